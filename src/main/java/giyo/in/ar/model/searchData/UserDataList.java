/*
 * Gson model for one person in the people results. PeopleAdapter reads the image, name and video
 * count from it. Every field stays a String, videocount included, and is handed as text to a
 * formatted string resource.
 */
package giyo.in.ar.model.searchData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one people search hit.
 */
public class UserDataList implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("videocount")
    @Expose
    private String videocount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getVideocount() {
        return videocount;
    }
}
