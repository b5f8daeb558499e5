/*
 * Maps one texture entry from JSON with Gson, where each SerializedName ties a field to its JSON
 * key. Expose only matters if the Gson instance excludes fields without it.
 */
package giyo.in.ar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TextureModel implements Serializable {
    @SerializedName("object_id")
    @Expose
    private Integer objectId;
    @SerializedName("tex_id")
    @Expose
    private String texId;
    @SerializedName("tex_name")
    @Expose
    private String texName;
    @SerializedName("textureurl")
    @Expose
    private String textureurl;

    public Integer getObjectId() {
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

    public void setObjectId(Integer objectId) {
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
