/*
 * Gson model for one video in search results. Most fields are Strings copied straight from the
 * JSON, counts such as likes and comments included; hashtag is a list of strings and objectids a
 * list of VideoObjectList, each carrying its own Texture list, so one parse fills the whole tree.
 * Accessors only read and write fields, and toString flattens everything into one line.
 */
package giyo.in.ar.model.searchData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoDataList implements Serializable {

    @SerializedName("videoid")
    @Expose
    private String videoid;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("videourl")
    @Expose
    private String videourl;
    /**
     * soundid and videostatus use the same key names that UploadFileService sends when it posts a
     * new video.
     */
    @SerializedName("soundid")
    @Expose
    private String soundid;
    @SerializedName("webpurl")
    @Expose
    private String webpurl;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Stays null when the JSON has no "hashtag" key, so callers must check before iterating; the
     * explicit null is the same as the field's default.
     */
    @SerializedName("hashtag")
    @Expose
    private List<String> hashtag = null;
    /**
     * Same null rule as hashtag; each element is parsed through the nested VideoObjectList
     * mapping.
     */
    @SerializedName("objectids")
    @Expose
    private List<VideoObjectList> objectids = null;
    @SerializedName("videostatus")
    @Expose
    private String videostatus;
    @SerializedName("videocreatorimage")
    @Expose
    private String videocreatorimage;
    @SerializedName("videocreator")
    @Expose
    private String videocreator;
    /**
     * likes and comments are counts held as text; a caller needing arithmetic has to parse them,
     * and a null or non-numeric value fails at that point.
     */
    @SerializedName("likes")
    @Expose
    private String likes;
    @SerializedName("comments")
    @Expose
    private String comments;
    /**
     * The only primitive field: a missing key leaves 0, and a value Gson cannot read as an int
     * fails the whole parse instead of yielding null.
     */
    @SerializedName("isliked")
    @Expose
    private int isliked;

    public String getComments() {
        return comments;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the field itself, not a copy, so changes made by the caller show up in this object.
     */
    public List<String> getHashtag() {
        return hashtag;
    }

    public int getIsliked() {
        return isliked;
    }

    public String getLikes() {
        return likes;
    }

    public List<VideoObjectList> getObjectids() {
        return objectids;
    }

    public String getSoundid() {
        return soundid;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getUserid() {
        return userid;
    }

    public String getVideocreator() {
        return videocreator;
    }

    public String getVideocreatorimage() {
        return videocreatorimage;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getVideostatus() {
        return videostatus;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getWebpurl() {
        return webpurl;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the given list by reference; later changes to it by the caller are seen here.
     */
    public void setHashtag(List<String> hashtag) {
        this.hashtag = hashtag;
    }

    public void setIsliked(int isliked) {
        this.isliked = isliked;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setObjectids(List<VideoObjectList> objectids) {
        this.objectids = objectids;
    }

    public void setSoundid(String soundid) {
        this.soundid = soundid;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVideocreator(String videocreator) {
        this.videocreator = videocreator;
    }

    public void setVideocreatorimage(String videocreatorimage) {
        this.videocreatorimage = videocreatorimage;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public void setVideostatus(String videostatus) {
        this.videostatus = videostatus;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public void setWebpurl(String webpurl) {
        this.webpurl = webpurl;
    }

    @Override
    public String toString() {
        // String fields print quoted, the lists and isliked bare, and a null prints as the word
        // null; videoid "12" with isliked 1 gives videoid='12' … isliked=1. Lists print through
        // each element's toString.
        return "VideoDataList{" +
                "videoid='" + videoid + '\'' +
                ", userid='" + userid + '\'' +
                ", videourl='" + videourl + '\'' +
                ", soundid='" + soundid + '\'' +
                ", webpurl='" + webpurl + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", hashtag=" + hashtag +
                ", objectids=" + objectids +
                ", videostatus='" + videostatus + '\'' +
                ", videocreatorimage='" + videocreatorimage + '\'' +
                ", videocreator='" + videocreator + '\'' +
                ", likes='" + likes + '\'' +
                ", comments='" + comments + '\'' +
                ", isliked=" + isliked +
                '}';
    }
}
