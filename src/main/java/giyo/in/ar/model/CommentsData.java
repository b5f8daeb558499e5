/*
 * Comment record bound to JSON by Gson. Each field's SerializedName gives its JSON key, and Expose
 * marks it for inclusion when Gson skips unannotated fields. The class is also Serializable, so a
 * whole comment can be passed along.
 */
package giyo.in.ar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentsData implements Serializable{
    /**
     * Ids are boxed Integers, so they stay null when the key is absent from the JSON, where an int
     * would read as 0. Unboxing one without a null check throws NullPointerException.
     */
    @SerializedName("commentid")
    @Expose
    private Integer commentid;
    @SerializedName("userid")
    @Expose
    private Integer userid;
    @SerializedName("videoid")
    @Expose
    private Integer videoid;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * Kept as the raw string from the JSON, with no date parsing done here.
     */
    @SerializedName("hrdate")
    @Expose
    private String hrdate;
    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("name")
    @Expose
    private String name;

    public String getComment() {
        return comment;
    }

    public Integer getCommentid() {
        return commentid;
    }

    public String getHrdate() {
        return hrdate;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public Integer getUserid() {
        return userid;
    }

    public Integer getVideoid() {
        return videoid;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentid(Integer commentid) {
        this.commentid = commentid;
    }

    public void setHrdate(String hrdate) {
        this.hrdate = hrdate;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setVideoid(Integer videoid) {
        this.videoid = videoid;
    }
}
