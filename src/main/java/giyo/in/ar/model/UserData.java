/*
 * Gson fills the fields from one JSON object and reads the nested videos key as a Videos object.
 * With getters only, the model is read-only after parsing. The three totals are boxed Integers
 * that stay null when their key is missing and throw NullPointerException if unboxed to int. No
 * code here ties totalvideos to how many entries videos holds.
 */
package giyo.in.ar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import giyo.in.ar.model.searchData.Videos;
import java.io.Serializable;

/**
 * Gson model of a profile: the user, the counts and a page of the user's videos.
 */
public class UserData implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("bio")
    @Expose
    private String bio;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("totalfollower")
    @Expose
    private Integer totalfollower;
    @SerializedName("totalfollowing")
    @Expose
    private Integer totalfollowing;
    @SerializedName("totalvideos")
    @Expose
    private Integer totalvideos;
    /**
     * Null when the key is absent, so callers must check before reading from it.
     */
    @SerializedName("videos")
    @Expose
    private Videos videos;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBio() {
        return bio;
    }

    public String getImage() {
        return image;
    }

    public Integer getTotalfollower() {
        return totalfollower;
    }

    public Integer getTotalfollowing() {
        return totalfollowing;
    }

    public Integer getTotalvideos() {
        return totalvideos;
    }

    public Videos getVideos() {
        return videos;
    }
}
