/*
 * Host callbacks for a banner: the loaded view, an error text, or a click.
 */
package com.renvetia.sdk.listener;

import android.view.View;

public interface BannerListener {

    void onBannerLoad(View view);

    void onBannerError(String message);

    void onBannerClick();
}
