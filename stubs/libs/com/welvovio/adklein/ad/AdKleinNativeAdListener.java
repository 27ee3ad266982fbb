// A small stand-in for the AdKlein ad SDK (com.welvovio.adklein), written from the app's callers:
// only the members the app uses. No ad service is reached: every load reports no fill.
package com.welvovio.adklein.ad;

import java.util.List;

/**
 * Callbacks of a native (self-rendered) ad, as ChooseFragment overrides them.
 */
public interface AdKleinNativeAdListener {

    void onAdLoaded(List<AdKleinNativeAdData> list);

    void onError(AdKleinError error);

    void onAdShow();

    void onAdClicked();

    void onAdClose(AdKleinNativeAdData data);
}
