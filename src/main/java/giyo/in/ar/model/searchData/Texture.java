/*
 * Gson model for one texture of an object entry, mapping the JSON keys tex_id, object_id, tex_name
 * and textureurl onto four String fields with their own Java names.
 */
package giyo.in.ar.model.searchData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Texture implements Serializable {

    /**
     * These four keys are the ones UploadFileService writes for each TextureModel, so the texture
     * JSON built there maps back onto this class.
     */
    @SerializedName("tex_id")
    @Expose
    private String texId;
    @SerializedName("object_id")
    @Expose
    private String objectId;
    @SerializedName("tex_name")
    @Expose
    private String texName;
    @SerializedName("textureurl")
    @Expose
    private String textureurl;

    public String getObjectId() {
        return objectId;
    }

    public String getTexId() {
        return texId;
    }

    public String getTexName() {
        return texName;
    }

    public String getTextureurl() {
        return textureurl;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setTexId(String texId) {
        this.texId = texId;
    }

    public void setTexName(String texName) {
        this.texName = texName;
    }

    public void setTextureurl(String textureurl) {
        this.textureurl = textureurl;
    }
}
