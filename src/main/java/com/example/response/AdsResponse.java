/*
 * Gson target for the ad settings JSON that BaseActivity.loadAds fetches. Each field is filled
 * from the key named in its SerializedName and returned unchanged by its getter. Wrapper types are
 * used, so a key absent from the JSON leaves its getter returning null rather than false or 0.
 */
package com.example.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsResponse {

    /**
     * Expose takes effect only on a Gson built with excludeFieldsWithoutExposeAnnotation; loadAds
     * uses a plain new Gson(), which fills these fields regardless.
     */
    @Expose
    @SerializedName("showFacebookFullscreenAds")
    private Boolean showFacebookFullscreenAds;
    @Expose
    @SerializedName("showFacebookNativeAds")
    private Boolean showFacebookNativeAds;

    @Expose
    @SerializedName("showPrivateAds")
    private Boolean showPrivateAds;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("logo")
    private String logo;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * loadAds stores this under AdKeys.PRIORITY, and AdManager.getPriority later uses it as the
     * bound of its random draw, so it must be positive.
     */
    @Expose
    @SerializedName("priority")
    private Integer priority;

    @Expose
    @SerializedName("privatePpriority")
    private Integer privatePriority;


    public Boolean getShowFacebookFullscreenAds() {
        return showFacebookFullscreenAds;
    }

    public Boolean getShowFacebookNativeAds() {
        return showFacebookNativeAds;
    }

    public Boolean getShowPrivateAds() {
        return showPrivateAds;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescription() {
        return description;
    }

    public Integer getPriority() {
        return priority;
    }

    public Integer getPrivatePriority() {
        return privatePriority;
    }
}
