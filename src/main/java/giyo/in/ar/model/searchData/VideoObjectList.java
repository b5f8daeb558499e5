/*
 * Gson model for one object attached to a video: an id, two model file fields, two credit fields
 * and a nested list of Texture entries. Its keys match the ones UploadFileService writes for each
 * placed ObjectModel, so that JSON maps back onto this class.
 */
package giyo.in.ar.model.searchData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoObjectList implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("objfile")
    @Expose
    private String objfile;
    @SerializedName("objfileandroid")
    @Expose
    private String objfileandroid;
    @SerializedName("creditusername")
    @Expose
    private String creditusername;
    @SerializedName("creditwebsite")
    @Expose
    private String creditwebsite;
    /**
     * Null when the JSON has no "textures" key; an empty JSON array gives an empty list instead.
     */
    @SerializedName("textures")
    @Expose
    private List<Texture> textures = null;

    public String getCreditusername() {
        return creditusername;
    }

    public String getCreditwebsite() {
        return creditwebsite;
    }

    public String getId() {
        return id;
    }

    public String getObjfile() {
        return objfile;
    }

    public String getObjfileandroid() {
        return objfileandroid;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this object.
     */
    public List<Texture> getTextures() {
        return textures;
    }

    public void setCreditusername(String creditusername) {
        this.creditusername = creditusername;
    }

    public void setCreditwebsite(String creditwebsite) {
        this.creditwebsite = creditwebsite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setObjfile(String objfile) {
        this.objfile = objfile;
    }

    public void setObjfileandroid(String objfileandroid) {
        this.objfileandroid = objfileandroid;
    }

    public void setTextures(List<Texture> textures) {
        this.textures = textures;
    }
}
