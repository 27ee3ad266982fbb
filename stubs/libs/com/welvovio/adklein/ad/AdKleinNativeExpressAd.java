// A small stand-in for the AdKlein ad SDK (com.welvovio.adklein), written from the app's callers:
// only the members the app uses. No ad service is reached: every load reports no fill.
package com.welvovio.adklein.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * An express ad slot. The activity, slot id and size are accepted and not used.
 */
public class AdKleinNativeExpressAd {

    public AdKleinNativeExpressAdListener listener;
    public Handler handler = new Handler(Looper.getMainLooper());

    public AdKleinNativeExpressAd(Activity activity, String placeId, AdKleinNativeExpressAdListener listener, float width, float height) {
        this.listener = listener;
    }

    /**
     * Reports no fill to onError, posted to the main thread.
     */
    public void load(int count) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(AdKleinError.ERROR_NOAD);
            }
        });
    }
}
