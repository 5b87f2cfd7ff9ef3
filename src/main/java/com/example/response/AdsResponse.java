package com.example.response;

import com.google.a.a.a_2;
import com.google.a.a.c;

/**
 * Holds the ad settings that BaseActivity.loadAds copies into PrefManager. Every getter returns a
 * boxed value that may be null.
 */
public class AdsResponse {

    @a_2
    @c(a = "showFacebookFullscreenAds")
    private Boolean showFacebookFullscreenAds;
    @a_2
    @c(a = "showFacebookNativeAds")
    private Boolean showFacebookNativeAds;

    @a_2
    @c(a = "showPrivateAds")
    private Boolean showPrivateAds;

    @a_2
    @c(a = "url")
    private String url;

    @a_2
    @c(a = "name")
    private String name;

    @a_2
    @c(a = "logo")
    private String logo;

    @a_2
    @c(a = "description")
    private String description;

    /**
     * Saved as AdKeys.PRIORITY and later used as the upper bound in AdManager.getPriority, so it
     * must be at least 1.
     */
    @a_2
    @c(a = "priority")
    private Integer priority;

    @a_2
    @c(a = "privatePpriority")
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
