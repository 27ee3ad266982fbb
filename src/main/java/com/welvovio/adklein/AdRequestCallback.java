/*
 * Callback contract for an ad request: starts the request with an aggregate load listener, then
 * reports success or an AdKleinError failure.
 */
package com.welvovio.adklein;

import com.welvovio.adklein.ad.AdKleinError;
import com.welvovio.adklein.ad.impls.aggregate.base.IAggrLoadListener;

public interface AdRequestCallback {

    void request(AdRequest request, IAggrLoadListener listener);

    void onRequestSuccess();

    void onRequestFail(AdKleinError error);
}
