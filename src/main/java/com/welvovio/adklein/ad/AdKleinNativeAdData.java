/*
 * Public face of one native feed ad. Its getters read title, description, images and layout type
 * from the wrapped NativeData, and bindView and destroy hand work to that data's listener.
 */
package com.welvovio.adklein.ad;

import android.view.View;
import android.view.ViewGroup;

import com.welvovio.adklein.ad.impls.aggregate.base.AggrNativeData;

import java.util.List;

public class AdKleinNativeAdData extends AggrNativeData {

    /*文字视频信息流广告类型：
     *  1.图片--（sigle）--小图,
     *  2.图片--（sigle）--大图,
     *  3.图片组合--（three）--组图,
     *  4.视频*/
    public enum AdType {
        IMAGE_SINGLE_SMALL,
        IMAGE_SINGLE_LARGE,
        IMAGE_THREE_SMALL,
        VIDEO
    }

    /**
     * Forwards the ad object passed in, not necessarily this one, together with the views, and
     * does nothing when no listener is set. The wrapped NativeData must be present, or
     * getNativeDataListener throws.
     */
    public void bindView(AdKleinNativeAdData adKleinNativeAdData, ViewGroup observeView, View clickOrButton, ViewGroup container, List<View> clickOrButtonList) {
        if (super.getNativeDataListener() != null) {
            super.getNativeDataListener().bindView(adKleinNativeAdData, observeView, clickOrButton, container, clickOrButtonList);
        }
    }

    @Override
    public List<String> getImages() {
        return super.getImages();
    }

    @Override
    public String getDesc() {
        return super.getDesc();
    }

    @Override
    public String getTitle() {
        return super.getTitle();
    }

    public AdType getType() {
        return super.getAdType();
    }

    public void destroy(AdKleinNativeAdData adKleinNativeAdData) {
        if (super.getNativeDataListener() != null) {
            super.getNativeDataListener().destroy(adKleinNativeAdData);
        }
    }

}
