/*
 * Holds one native feed ad's content for AggrNativeData: title, description, image URLs, the
 * listener that binds and destroys it, the layout type, and the provider's own ad object as T.
 */
package com.welvovio.adklein.ad.impls.aggregate.base;

import com.welvovio.adklein.ad.AdKleinNativeAdData;
import com.welvovio.adklein.ad.AdKleinNativeAdDataListener;

import java.util.List;

public class NativeData<T> {

    public String title;
    public String desc;
    /**
     * type and clazz are not constructor arguments and stay null until setType and setClazz run,
     * so AdKleinNativeAdData.getType returns null before then.
     */
    public AdKleinNativeAdData.AdType type;
    /**
     * The list is kept by reference, so later changes to the caller's list show through getImages.
     */
    public List<String> imageList;
    public AdKleinNativeAdDataListener nativeDataListener;
    public T clazz;

    public NativeData(String title, String desc, List<String> imageList, AdKleinNativeAdDataListener nativeDataListener) {
        this.title = title;
        this.desc = desc;
        this.imageList = imageList;
        this.nativeDataListener = nativeDataListener;
    }

    // imageUrl is accepted but not stored
    public NativeData(String title, String desc, String imageUrl, List<String> imageList, AdKleinNativeAdDataListener nativeDataListener) {
        this.title = title;
        this.desc = desc;
        this.imageList = imageList;
        this.nativeDataListener = nativeDataListener;
    }

    public void setType(AdKleinNativeAdData.AdType type) {
        this.type = type;
    }

    public void setClazz(T clazz) {
        this.clazz = clazz;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public AdKleinNativeAdData.AdType getType() {
        return type;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public AdKleinNativeAdDataListener getNativeDataListener() {
        return nativeDataListener;
    }

    public T getClazz() {
        return clazz;
    }

}
