/*
 * Gson model of one sound. The JSON keys id, soundname, thumbnailurl and file fill its private
 * fields, and the class exposes only getters. Being Serializable, it can be put into an Intent or
 * Bundle as an extra.
 */
package giyo.in.ar.videoEdit.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A sound that a video can use: its name, thumbnail and audio file.
 */
public class Sound implements Serializable {

    /**
     * Boxed Integer, so a missing id stays null instead of defaulting to 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("soundname")
    @Expose
    private String soundname;
    @SerializedName("thumbnailurl")
    @Expose
    private String thumbnailurl;
    @SerializedName("file")
    @Expose
    private String file;

    public Integer getId() {
        return id;
    }

    public String getSoundname() {
        return soundname;
    }

    public String getThumbnailurl() {
        return thumbnailurl;
    }

    public String getFile() {
        return file;
    }
}
