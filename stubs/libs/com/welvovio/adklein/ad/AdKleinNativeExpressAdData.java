// A small stand-in for the AdKlein ad SDK (com.welvovio.adklein), written from the app's callers:
// only the members the app uses. No ad service is reached: every load reports no fill.
package com.welvovio.adklein.ad;

import com.welvovio.adklein.ad.impls.aggregate.base.AggrNativeExpressData;

/**
 * One express ad: its view (getView) and render(), both from AggrNativeExpressData.
 */
public class AdKleinNativeExpressAdData extends AggrNativeExpressData<Object> {
}
