/*
 * Base for the per-network splash adapters, plus the factory that builds one for an AdProvider. It
 * stores the container, placeId, two listeners, the timeout and a skip view for subclasses, which
 * implement load and show.
 */
package com.welvovio.adklein.ad.impls.aggregate.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.welvovio.adklein.ad.impls.aggregate.base.listener.IAggrSplashListener;
import com.welvovio.adklein.am.adapter.splash.AmAggrSplash;
import com.welvovio.adklein.baidu.adapter.splash.BdAggrSplash;
import com.welvovio.adklein.gdt.adapter.splash.GDTAggrSplash;
import com.welvovio.adklein.hw.adapter.splash.HwAggrSplash;
import com.welvovio.adklein.ks.adapter.splash.KsAggrSplash;
import com.welvovio.adklein.mg.adapter.splash.MgAggrSplash;
import com.welvovio.adklein.MobiusAggrSplashAd;
import com.welvovio.adklein.toutiao.adapter.splash.TTAggrSplash;
import com.welvovio.adklein.AdProvider;

import java.lang.ref.WeakReference;

public abstract class BaseAggrSplash {

    /**
     * Weak reference, so get() returns null once the Activity has been collected.
     */
    public WeakReference<Activity> activityRef;
    public ViewGroup adContainer;
    public String placeId;
    /**
     * The two listeners are kept apart: adListener is an IAggrLoadListener and splashListener is
     * an IAggrSplashListener. The factory passes each through in the same position.
     */
    public IAggrSplashListener splashListener;
    public IAggrLoadListener adListener;
    public int timeout;
    public View skipView;

    /**
     * adType has no setter here and stays 0 unless assigned directly. splashLimitClickArea and
     * finishingConfig stay 0 until their setters run, and the factory calls neither.
     */
    public int adType;
    public int splashLimitClickArea;
    public int finishingConfig;

    public BaseAggrSplash(Activity activity, ViewGroup adContainer, String placeId, IAggrLoadListener adListener, IAggrSplashListener splashListener, int timeout, View skipView) {
        this.activityRef = new WeakReference<>(activity);
        this.adContainer = adContainer;
        this.placeId = placeId;
        this.adListener = adListener;
        this.splashListener = splashListener;
        this.timeout = timeout;
        this.skipView = skipView;
    }

    public abstract void load();

    public abstract void show();

    /**
     * Covers a different set of providers than BaseAggrNative.getAggrNative. AM and HW get
     * adapters here, while SM, MIMO and any unlisted constant return null, so a provider usable
     * for feeds may still give no splash adapter. A null provider throws NullPointerException at
     * the switch.
     */
    public static BaseAggrSplash getAggrSplash(AdProvider provider, Activity activity, ViewGroup adContainer, String placeId, IAggrLoadListener adListener, IAggrSplashListener splashListener, int timeout, View skipView) {

        BaseAggrSplash baseAggrSplash = null;

        switch (provider) {
            case CSJ:
                baseAggrSplash = new TTAggrSplash(activity, adContainer, placeId, adListener, splashListener, timeout, skipView);
                break;
            case GDT:
                baseAggrSplash = new GDTAggrSplash(activity, adContainer, placeId, adListener, splashListener, timeout, skipView);
                break;
            case MOBIUS:
                baseAggrSplash = new MobiusAggrSplashAd(activity, adContainer, placeId, adListener, splashListener, timeout, skipView);
                break;
            case KS:
                baseAggrSplash = new KsAggrSplash(activity, adContainer, placeId, adListener, splashListener, timeout, skipView);
                break;
            case BD:
                baseAggrSplash = new BdAggrSplash(activity, adContainer, placeId, adListener, splashListener, timeout, skipView);
                break;
            case MG:
                baseAggrSplash = new MgAggrSplash(activity, adContainer, placeId, adListener, splashListener, timeout, skipView);
                break;
            case HW:
                baseAggrSplash = new HwAggrSplash(activity, adContainer, placeId, adListener, splashListener, timeout, skipView);
                break;
            case AM:
                baseAggrSplash = new AmAggrSplash(activity, adContainer, placeId, adListener, splashListener, timeout, skipView);
                break;
            default:
                break;
        }

        return baseAggrSplash;
    }

    /**
     * Only stores the value. AdRequest carries a field of the same name, read with optInt, so it
     * is 0 when absent from the JSON.
     */
    public void setSplashLimitClickArea(int splashLimitClickArea) {
        this.splashLimitClickArea = splashLimitClickArea;
    }

    public void setFinishingConfig(int finishingConfig) {
        this.finishingConfig = finishingConfig;
    }
}
