/*
 * Gson fills the four annotated fields by their JSON keys, and a missing key leaves its field
 * null. With getters only, nothing outside the class changes a row after parsing. Being
 * Serializable, a row can travel as an Intent extra.
 */
package giyo.in.ar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one row of a followers or following list.
 */
public class FollowersData implements Serializable {

    /**
     * Boxed, so a missing id stays null, and unboxing it to int throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("image")
    @Expose
    private String image;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getImage() {
        return image;
    }
}
