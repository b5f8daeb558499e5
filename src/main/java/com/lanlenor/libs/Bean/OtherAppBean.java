package com.lanlenor.libs.Bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the "other apps" list: its name, icon and the link that opens it.
 */
public class OtherAppBean {
    @SerializedName("appName")
    @Expose
    private String name;
    @SerializedName("appIcon")
    @Expose
    private String image;
    @SerializedName("downloadLink")
    @Expose
    private String downloadLink;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDownloadLink() {
        return downloadLink;
    }
}
