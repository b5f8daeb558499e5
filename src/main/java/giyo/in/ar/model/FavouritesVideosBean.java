/*
 * Plain record for a favourited video holding its counts, owner, file and URL strings, hashtag and
 * object id lists, and ObjectModel entries. Fields are public as well as behind getters and
 * setters, so both ways read and write the same state. Unlike the other models here, it has no
 * Gson annotations and is not Serializable.
 */
package giyo.in.ar.model;

import java.util.ArrayList;
import java.util.List;

public class FavouritesVideosBean {
    
    /**
     * Primitive counters default to 0, so a missing value cannot be told apart from a real zero.
     */
    public int comments;
    public int dislikes;
    public int userid;
    public int likes;
    public String fileName;
    public String image;
    public String name;
    /**
     * videoid is a String here, while CommentsData holds video ids as Integer, so comparing the
     * two needs a conversion.
     */
    public String videoid;
    public String videourl;
    /**
     * hashtag and objectids start null, unlike objectList, so they need a null check before
     * iterating.
     */
    public List<String> hashtag;
    public List<String> objectids;
    /**
     * Starts as an empty list and is replaced, not copied, by setObjectList.
     */
    public List<ObjectModel> objectList = new ArrayList<>();

    public int getComments() {
        return comments;
    }

    public int getDislikes() {
        return dislikes;
    }

    public String getFileName() {
        return fileName;
    }

    public List<String> getHashtag() {
        return hashtag;
    }

    public String getImage() {
        return image;
    }

    public int getLikes() {
        return likes;
    }

    public String getName() {
        return name;
    }

    public List<ObjectModel> getObjectList() {
        return objectList;
    }

    public List<String> getObjectids() {
        return objectids;
    }

    public int getUserid() {
        return userid;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setHashtag(List<String> hashtag) {
        this.hashtag = hashtag;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectList(List<ObjectModel> objectList) {
        this.objectList = objectList;
    }

    public void setObjectids(List<String> objectids) {
        this.objectids = objectids;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }
}
