/*
 * Public splash-ad type that adds nothing and passes activity, container, placeId, listener and
 * timeout unchanged to BaseSplashAd.
 */
package com.welvovio.adklein.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.welvovio.adklein.BaseSplashAd;

public class AdKleinSplashAd extends BaseSplashAd {

    public AdKleinSplashAd(Activity activity, ViewGroup adContainer, String placeId, AdKleinSplashAdListener splashAdListener, int timeout) {
        super(activity, adContainer, placeId, splashAdListener, timeout);
    }
}
