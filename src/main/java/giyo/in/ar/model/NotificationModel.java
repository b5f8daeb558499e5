/*
 * Gson copies five string keys into fields, mapping the lowercase key userimage to the userImage
 * field. With no setters, values change only through parsing, and a missing key leaves null. type
 * and time stay raw strings that nothing here parses or checks.
 */
package giyo.in.ar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One notification: who did what (type like, comment or follow) and when.
 */
public class NotificationModel implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("userimage")
    @Expose
    private String userImage;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getUserImage() {
        return userImage;
    }
}
