/*
 * Top-level Gson target for the search reply. HashTagVideoListActivity parses the whole result
 * into it, checks that success is true, and then reads the videos page from data.
 */
package giyo.in.ar.model.searchData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The search reply: success and the three result sections.
 */
public class SearchResponse implements Serializable {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private SearchData data;

    public Boolean getSuccess() {
        return success;
    }

    public SearchData getData() {
        return data;
    }
}
