/*
 * Host callbacks reporting a splash ad's show, exposure, click, dismissal, countdown in seconds,
 * timeout or failure.
 */
package com.renvetia.sdk.listener;

public interface SplashListener {

    void onADShow();

    void onTimeout();

    void onADExposured();

    void onADDismissed();

    void onADClicked();

    void onNoAD(String msg);

    void onADTick(long timer);

}
