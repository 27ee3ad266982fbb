/*
 * Carries the width that NativeAdView.render assigns to its inflated layout.
 */
package com.welvovio.mobius.api;

public class AdSize {

  public int width;

  public AdSize(int width, int height) {
    this.width = width;
  }

  public int getWidth() {
    return width;
  }
}
