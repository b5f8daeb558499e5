/*
 * Gson model of a sound category. The @SerializedName keys map the JSON fields id, name and
 * thumbnailurl onto private fields, which are read only through getters.
 */
package giyo.in.ar.videoEdit.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A category of sounds.
 */
public class CategoryData implements Serializable {

    /**
     * Integer rather than int, so a category whose JSON lacks an id keeps null here.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("thumbnailurl")
    @Expose
    private String thumbnailurl;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnailurl() {
        return thumbnailurl;
    }
}
