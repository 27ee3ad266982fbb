/*
 * Holds the video part of an ad as read by Gson, with each field bound to the JSON key of the same
 * name.
 */
package com.welvovio.mobius.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoAdInfo implements Serializable {

    @SerializedName("videoUrl")
    public String videoUrl;

    @SerializedName("videoDuration")
    public int videoDuration;

    @SerializedName("buttonText")
    public String buttonText;

    /**
     * These three flags stay false when the JSON omits them, because Gson builds the object
     * through its no-argument constructor, which runs these initializers.
     */
    @SerializedName("autoLanding")
    public boolean autoLanding = false;

    @SerializedName("prefetch")
    public boolean prefetch = false;

    @SerializedName("clickAble")
    public boolean clickAble = false;

    @SerializedName("coverUrls")
    public List<String> coverUrls;

    @SerializedName("endImgUrls")
    public List<String> endImgUrls;

    @SerializedName("endHtml")
    public String endHtml;

    /**
     * Getters exist for six of the nine fields; videoDuration, prefetch and clickAble have no
     * getter here and are read through their public fields.
     */
    public String getButtonText() {
        return buttonText;
    }

    public List<String> getCoverUrls() {
        return coverUrls;
    }

    public String getEndHtml() {
        return endHtml;
    }

    public List<String> getEndImgUrls() {
        return endImgUrls;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean getAutoLanding() {
        return autoLanding;
    }
}
