/*
 * Gson fills both fields from a reply by their serialized names. There are no setters, so each
 * getter returns what the parsed JSON held, or null when its key was absent.
 */
package giyo.in.ar.model.searchData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.io.Serializable;

/**
 * One page of hashtags; next_page_url is null on the last page.
 */
public class Hashtags implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<HashtagsDataList> data;
    @SerializedName("next_page_url")
    @Expose
    private String nextPageUrl;

    public ArrayList<HashtagsDataList> getData() {
        return data;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }
}
