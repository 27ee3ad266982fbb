// A small stand-in for the AdKlein ad SDK (com.welvovio.adklein), written from the app's callers:
// only the members the app uses. No ad service is reached: every load reports no fill.
package com.welvovio.adklein.ad;

/**
 * Why an ad did not come.
 */
public class AdKleinError {

    /**
     * What every load of this stand-in reports.
     */
    public static final AdKleinError ERROR_NOAD = new AdKleinError();
}
