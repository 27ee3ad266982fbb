/*
 * Wraps one NativeData and reads title, description, images, type and listener from it. The
 * no-argument constructor leaves nativeData null, so every getter except getNativeData throws
 * until copy or the other constructor sets it. copy shares the other wrapper's NativeData
 * reference rather than duplicating it.
 */
package com.welvovio.adklein.ad.impls.aggregate.base;

import com.welvovio.adklein.ad.AdKleinNativeAdData;
import com.welvovio.adklein.ad.AdKleinNativeAdDataListener;

import java.util.List;

/**
 * 信息流广告封装类
 */
public class AggrNativeData {

    public NativeData nativeData;

    public AggrNativeData() {
    }

    public AggrNativeData(NativeData nativeData) {
        this.nativeData = nativeData;
    }

    public void copy(AggrNativeData aggrNativeData) {
        this.nativeData = aggrNativeData.nativeData;
    }

    public NativeData getNativeData() {
        return nativeData;
    }

    public List<String> getImages() {
        return nativeData.getImageList();
    }

    public String getDesc() {
        return nativeData.getDesc();
    }

    public String getTitle() {
        return nativeData.getTitle();
    }

    public AdKleinNativeAdData.AdType getAdType() {
        return nativeData.getType();
    }

    public AdKleinNativeAdDataListener getNativeDataListener() {
        return nativeData.getNativeDataListener();
    }

}
