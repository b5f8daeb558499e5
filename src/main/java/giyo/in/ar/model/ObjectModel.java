/*
 * Describes one placeable object read from JSON by Gson. It holds its id and category, display
 * name and image, credit fields, animation name, model file and URL strings, thumbnail and GIF
 * links, and a list of textures. Each field is bound to the JSON key named in its SerializedName
 * and flagged by Expose. Java serialization of an instance also requires every TextureModel in the
 * list to be Serializable.
 */
package giyo.in.ar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ObjectModel implements Serializable {
    /**
     * id is a String while categoryid is an Integer, so matching against CategoryModel's String id
     * needs a conversion.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Boxed, so an absent key leaves null rather than 0, and unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("categoryid")
    @Expose
    private Integer categoryid;
    @SerializedName("objname")
    @Expose
    private String objname;
    @SerializedName("objimage")
    @Expose
    private String objimage;
    @SerializedName("credit")
    @Expose
    private String credit;
    @SerializedName("creditusername")
    @Expose
    private String creditusername;
    @SerializedName("creditwebsite")
    @Expose
    private String creditwebsite;
    @SerializedName("animation")
    @Expose
    private String animation;
    @SerializedName("objurl")
    @Expose
    private String objurl;
    /**
     * objfile and objfileandroid come from separate keys, and nothing in this class picks between
     * them.
     */
    @SerializedName("objfile")
    @Expose
    private String objfile;
    @SerializedName("objfileandroid")
    @Expose
    private String objfileandroid;
    @SerializedName("thumbnailurl")
    @Expose
    private String thumbnailurl;
    @SerializedName("gifurl")
    @Expose
    private String gifurl;
    /**
     * Null until set or filled by Gson, so an absent or null textures key makes getTextures return
     * null, not an empty list.
     */
    @SerializedName("textures")
    @Expose
    private List<TextureModel> textures = null;

    public String getAnimation() {
        return animation;
    }

    public Integer getCategoryid() {
        return categoryid;
    }

    public String getCredit() {
        return credit;
    }

    public String getCreditusername() {
        return creditusername;
    }

    public String getCreditwebsite() {
        return creditwebsite;
    }

    public String getGifurl() {
        return gifurl;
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

    public String getObjimage() {
        return objimage;
    }

    public String getObjname() {
        return objname;
    }

    public String getObjurl() {
        return objurl;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<TextureModel> getTextures() {
        return textures;
    }

    public String getThumbnailurl() {
        return thumbnailurl;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    public void setCategoryid(Integer categoryid) {
        this.categoryid = categoryid;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setCreditusername(String creditusername) {
        this.creditusername = creditusername;
    }

    public void setCreditwebsite(String creditwebsite) {
        this.creditwebsite = creditwebsite;
    }

    public void setGifurl(String gifurl) {
        this.gifurl = gifurl;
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

    public void setObjimage(String objimage) {
        this.objimage = objimage;
    }

    public void setObjname(String objname) {
        this.objname = objname;
    }

    public void setObjurl(String objurl) {
        this.objurl = objurl;
    }

    /**
     * Stores the given reference as is, including null.
     */
    public void setTextures(List<TextureModel> textures) {
        this.textures = textures;
    }

    public void setThumbnailurl(String thumbnailurl) {
        this.thumbnailurl = thumbnailurl;
    }
}
