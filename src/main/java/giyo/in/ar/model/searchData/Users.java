/*
 * Gson maps one page of people results onto this class. Its UserDataList entries are the rows
 * PeopleAdapter shows. Either field is null when the reply lacks its key.
 */
package giyo.in.ar.model.searchData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.io.Serializable;

/**
 * One page of people; next_page_url is null on the last page.
 */
public class Users implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<UserDataList> data;
    @SerializedName("next_page_url")
    @Expose
    private String nextPageUrl;

    public ArrayList<UserDataList> getData() {
        return data;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }
}
