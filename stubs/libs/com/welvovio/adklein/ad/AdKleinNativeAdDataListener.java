// A small stand-in for the AdKlein ad SDK (com.welvovio.adklein), written from the app's callers:
// only the members the app uses. No ad service is reached: every load reports no fill.
package com.welvovio.adklein.ad;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * What AdKleinNativeAdData hands bindView and destroy on to.
 */
public interface AdKleinNativeAdDataListener {

    void bindView(AdKleinNativeAdData data, ViewGroup observeView, View clickOrButton, ViewGroup container, List<View> clickOrButtonList);

    void destroy(AdKleinNativeAdData data);
}
