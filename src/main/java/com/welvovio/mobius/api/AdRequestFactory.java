/*
 * Builds an AdRequest from the caller's ad id, size and render style, and sets ad type 3, source 1
 * and platform 1 on every request.
 */
package com.welvovio.mobius.api;

public class AdRequestFactory {
    public static AdRequest createAdRequest(String adId, int width, int height, int renderStyle) {
        AdRequest adRequest = new AdRequest();

        adRequest.setAdId(adId);
        adRequest.setRenderStyle(renderStyle);
        adRequest.setAdType(3);
        adRequest.setSource(1);
        adRequest.setHeight(height);
        adRequest.setWidth(width);
        adRequest.setPlatform(1);

        return adRequest;
    }
}
