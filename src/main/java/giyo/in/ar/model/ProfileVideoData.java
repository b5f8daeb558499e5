/*
 * Gson fills each @SerializedName field from its key, and a missing key leaves the field at its
 * initial value: null for most, including hashtag and objectids. The class has only the implicit
 * no-arg constructor, so Gson runs the field initializers and objectList starts as an empty
 * ArrayList. objectList has no @Expose: a Gson built with excludeFieldsWithoutExposeAnnotation
 * skips it, while a default Gson maps it to the key objectList. Every field has a plain setter
 * that replaces the stored value with no copy or check, so callers can change a parsed entry in
 * place.
 */
package giyo.in.ar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for one video entry with the same JSON keys as VideosData, plus a separate
 * objectList.
 */
public class ProfileVideoData implements Serializable {

    /**
     * Counters are boxed Integers and stay null when their key is missing. Unboxing them into int
     * throws NullPointerException.
     */
    @SerializedName("comments")
    @Expose
    private Integer comments;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null, not empty, when the key is absent, so callers must check before iterating.
     */
    @SerializedName("hashtag")
    @Expose
    private List<String> hashtag = null;
    /**
     * Boxed like isliked, so a missing key leaves null.
     */
    @SerializedName("isbookmarked")
    @Expose
    private Boolean isbookmarked;
    /**
     * Boolean, so it can be true, false or null. A null value throws NullPointerException when
     * unboxed into boolean.
     */
    @SerializedName("isliked")
    @Expose
    private Boolean isliked;
    @SerializedName("likes")
    @Expose
    private Integer likes;
    /**
     * Independent of objectList: setObjectids leaves objectList as it was, and the reverse holds
     * too.
     */
    @SerializedName("objectids")
    @Expose
    private List<ObjectModel> objectids = null;
    /**
     * Public, so code can reach it directly as well as through getObjectList and setObjectList.
     */
    public List<ObjectModel> objectList = new ArrayList<>();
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
    /**
     * Stored as sent; no code here ties it to any other count.
     */
    @SerializedName("videocreatortotalfollower")
    @Expose
    private Integer videocreatortotalfollower;
    /**
     * Boxed; a missing videoid stays null, and unboxing it throws NullPointerException.
     */
    @SerializedName("videoid")
    @Expose
    private Integer videoid;
    /**
     * Held as raw strings, with no parsing or URL checks in this class.
     */
    @SerializedName("videourl")
    @Expose
    private String videourl;
    @SerializedName("webpurl")
    @Expose
    private String webpurl;

    /**
     * May return null for the reason given on the field.
     */
    public Integer getComments() {
        return comments;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the stored list itself, so changes to it change this object.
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
     * Returns the live list, so callers that modify it change this object.
     */
    public List<ObjectModel> getObjectList() {
        return objectList;
    }

    /**
     * Returns the parsed list itself, or null when the key was missing.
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

    /**
     * Null when the key was absent; the value is not recomputed from any other field.
     */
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

    /**
     * Accepts null, which puts hashtag back in its missing-key state.
     */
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

    /**
     * Stores the given reference without copying and can replace the empty default with null.
     */
    public void setObjectList(List<ObjectModel> objectList) {
        this.objectList = objectList;
    }

    public void setObjectids(List<ObjectModel> objectids) {
        this.objectids = objectids;
    }

    /**
     * Setting a counter to null brings back the unboxing risk described on comments.
     */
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
