/*
 * Gson model for one hashtag search hit, mapping the JSON keys "hashtag" and "videocount" onto two
 * String fields; being Serializable, an instance can go through Java serialization as it is.
 */
package giyo.in.ar.model.searchData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HashtagsDataList implements Serializable {

    @SerializedName("hashtag")
    @Expose
    private String hashtag;
    @SerializedName("videocount")
    @Expose
    private String videocount;

    public String getHashtag() {
        return hashtag;
    }

    public String getVideocount() {
        return videocount;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public void setVideocount(String videocount) {
        this.videocount = videocount;
    }
}
