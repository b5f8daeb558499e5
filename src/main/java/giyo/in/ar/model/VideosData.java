/*
 * Gson binds each field to the JSON key in its SerializedName during parsing. The setters let code
 * build or change an entry by hand. There is no validation, so every field can be null when its
 * key is missing.
 */
package giyo.in.ar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for one video entry in a VideosMainObject list. It has the same JSON keys as
 * ProfileVideoData but no objectList.
 */
public class VideosData implements Serializable {

    @SerializedName("comments")
    @Expose
    private Integer comments;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("hashtag")
    @Expose
    private List<String> hashtag = null;
    @SerializedName("isbookmarked")
    @Expose
    private Boolean isbookmarked;
    @SerializedName("isliked")
    @Expose
    private Boolean isliked;
    @SerializedName("likes")
    @Expose
    private Integer likes;
    @SerializedName("objectids")
    @Expose
    private List<ObjectModel> objectids = null;
    @SerializedName("sharecount")
    @Expose
    private Integer sharecount;
    @SerializedName("soundid")
    @Expose
    private String soundid;
    @SerializedName("soundurl")
    @Expose
    private String soundurl;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("userid")
    @Expose
    private Integer userid;
    @SerializedName("videocreator")
    @Expose
    private String videocreator;
    @SerializedName("videocreatorimage")
    @Expose
    private String videocreatorimage;
    @SerializedName("videocreatortotalfollower")
    @Expose
    private Integer videocreatortotalfollower;
    @SerializedName("videoid")
    @Expose
    private Integer videoid;
    @SerializedName("videourl")
    @Expose
    private String videourl;
    @SerializedName("webpurl")
    @Expose
    private String webpurl;

    public Integer getComments() {
        return comments;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the stored list itself, so changes by a caller show up in this object.
     */
    public List<String> getHashtag() {
        return hashtag;
    }

    public Boolean getIsbookmarked() {
        return isbookmarked;
    }

    public Boolean getIsliked() {
        return isliked;
    }

    public Integer getLikes() {
        return likes;
    }

    /**
     * Returns the list Gson built or the one passed to setObjectids, without copying it.
     */
    public List<ObjectModel> getObjectids() {
        return objectids;
    }

    public Integer getSharecount() {
        return sharecount;
    }

    public String getSoundid() {
        return soundid;
    }

    public String getSoundurl() {
        return soundurl;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUserid() {
        return userid;
    }

    public String getVideocreator() {
        return videocreator;
    }

    public String getVideocreatorimage() {
        return videocreatorimage;
    }

    public Integer getVideocreatortotalfollower() {
        return videocreatortotalfollower;
    }

    public Integer getVideoid() {
        return videoid;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getWebpurl() {
        return webpurl;
    }

    public void setComments(Integer comments) {
        this.comments = comments;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHashtag(List<String> hashtag) {
        this.hashtag = hashtag;
    }

    public void setIsbookmarked(Boolean isbookmarked) {
        this.isbookmarked = isbookmarked;
    }

    public void setIsliked(Boolean isliked) {
        this.isliked = isliked;
    }

    public void setLikes(Integer likes) {
        this.likes = likes;
    }

    public void setObjectids(List<ObjectModel> objectids) {
        this.objectids = objectids;
    }

    public void setSharecount(Integer sharecount) {
        this.sharecount = sharecount;
    }

    public void setSoundid(String soundid) {
        this.soundid = soundid;
    }

    public void setSoundurl(String soundurl) {
        this.soundurl = soundurl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setVideocreator(String videocreator) {
        this.videocreator = videocreator;
    }

    public void setVideocreatorimage(String videocreatorimage) {
        this.videocreatorimage = videocreatorimage;
    }

    public void setVideocreatortotalfollower(Integer videocreatortotalfollower) {
        this.videocreatortotalfollower = videocreatortotalfollower;
    }

    public void setVideoid(Integer videoid) {
        this.videoid = videoid;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public void setWebpurl(String webpurl) {
        this.webpurl = webpurl;
    }
}
