/*
 * Base for the per-network native feed adapters, plus the factory that picks one by AdProvider.
 * The factory passes the same constructor arguments to whichever adapter it creates. Subclasses
 * implement load and read the shared fields stored here.
 */
package com.welvovio.adklein.ad.impls.aggregate.base;

import android.app.Activity;

import com.welvovio.adklein.ad.impls.aggregate.base.listener.IAggrNativeListener;
import com.welvovio.adklein.ad.impls.aggregate.base.listener.IAggrNativeLoadListener;
import com.welvovio.adklein.baidu.adapter.feed.BdAggrNativeAd;
import com.welvovio.adklein.gdt.adapter.feed.GDTAggrNativeAd;
import com.welvovio.adklein.MobiusAggrNativeAd;
import com.welvovio.adklein.ks.adapter.feed.KsAggrNativeAd;
import com.welvovio.adklein.mg.adapter.feed.MgAggrNativeAd;
import com.welvovio.adklein.mimo.adapter.feed.MimoAggrNativeAd;
import com.welvovio.adklein.sm.adapter.feed.SmAggrNativeAd;
import com.welvovio.adklein.toutiao.adapter.feed.TTAggrNativeAd;
import com.welvovio.adklein.AdProvider;

import java.lang.ref.WeakReference;

public abstract class BaseAggrNative {

    /**
     * Held weakly so an adapter does not keep the Activity alive; get() can return null once the
     * Activity is collected.
     */
    public WeakReference<Activity> activityRef;
    public String placeId;
    public IAggrNativeLoadListener loadListener;
    public IAggrNativeListener nativeListener;

    /**
     * adType and adCount are not constructor arguments. They stay 0 until setAdType and setAdCount
     * are called, and the factory calls neither.
     */
    public int adType;
    public int adCount;
    /**
     * width and height are stored as given; no unit or range is enforced here.
     */
    public float width;
    public float height;

    public BaseAggrNative(Activity activity, String placeId, IAggrNativeLoadListener loadListener, IAggrNativeListener nativeListener, float width, float height) {
        this.activityRef = new WeakReference<>(activity);
        this.placeId = placeId;
        this.loadListener = loadListener;
        this.nativeListener = nativeListener;
        this.width = width;
        this.height = height;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public abstract void load();

    /**
     * Returns null for AM, HW and any other constant without a case, so callers must check the
     * result. A null provider throws NullPointerException at the switch. For example,
     * AdProvider.GDT yields a GDTAggrNativeAd, while AdProvider.HW yields null.
     */
    public static BaseAggrNative getAggrNative(AdProvider provider, Activity activity, String placeId, IAggrNativeLoadListener loadListener, IAggrNativeListener nativeListener, float width, float height) {

        BaseAggrNative baseAggrNative = null;
        switch (provider) {
            case CSJ:
                baseAggrNative = new TTAggrNativeAd(activity, placeId, loadListener, nativeListener, width, height);
                break;
            case GDT:
                baseAggrNative = new GDTAggrNativeAd(activity, placeId, loadListener, nativeListener, width, height);
                break;
            case MOBIUS:
                baseAggrNative = new MobiusAggrNativeAd(activity, placeId, loadListener, nativeListener, width, height);
                break;
            case KS:
                baseAggrNative = new KsAggrNativeAd(activity, placeId, loadListener, nativeListener, width, height);
                break;
            case BD:
                baseAggrNative = new BdAggrNativeAd(activity, placeId, loadListener, nativeListener, width, height);
                break;
            case SM:
                baseAggrNative = new SmAggrNativeAd(activity, placeId, loadListener, nativeListener, width, height);
                break;
            case MG:
                baseAggrNative = new MgAggrNativeAd(activity, placeId, loadListener, nativeListener, width, height);
                break;
            case MIMO:
                baseAggrNative = new MimoAggrNativeAd(activity, placeId, loadListener, nativeListener, width, height);
                break;
            default:
                break;

        }

        return baseAggrNative;
    }

}
