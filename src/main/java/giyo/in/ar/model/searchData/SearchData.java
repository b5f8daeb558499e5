/*
 * Gson model for the top level of a search response, holding the objects under the "hashtags",
 * "users" and "videos" keys; each field stays null when its key is missing from the JSON.
 */
package giyo.in.ar.model.searchData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchData implements Serializable {

    @SerializedName("hashtags")
    @Expose
    private Hashtags hashtags;
    @SerializedName("users")
    @Expose
    private Users users;
    @SerializedName("videos")
    @Expose
    private Videos videos;

    public Hashtags getHashtags() {
        return hashtags;
    }

    public Users getUsers() {
        return users;
    }

    public Videos getVideos() {
        return videos;
    }

    public void setHashtags(Hashtags hashtags) {
        this.hashtags = hashtags;
    }

    public void setUsers(Users users) {
        this.users = users;
    }

    public void setVideos(Videos videos) {
        this.videos = videos;
    }
}
