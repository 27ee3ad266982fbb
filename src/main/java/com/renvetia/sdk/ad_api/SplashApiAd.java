/*
 * Requests a splash ad for a container and drives a per-second countdown. start follows the shared
 * flow: it gets the AdUtils singleton, creates the presenter once, and sends the IP lookup reply
 * to the handler, which then calls requestSplashAd. Any transport error is reported as onTimeout,
 * and a nonzero response code as onNoAD. timerTask shares countdown and waiting with the UI
 * thread: it sleeps while waiting is set, then posts a tick, and once countdown reaches 1 it
 * cancels the timer and reports onADDismissed.
 */
package com.renvetia.sdk.ad_api;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.renvetia.sdk.bean.AdSlotBean;
import com.renvetia.sdk.contract.AdContract;
import com.renvetia.sdk.listener.SplashListener;
import com.renvetia.sdk.presenter.AdPresenter;
import com.renvetia.sdk.util.AdUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SplashApiAd implements AdContract.IView {
    public Activity activity;
    public SplashListener listener;
    public ViewGroup container;
    public AdUtils adUtils;
    public AdPresenter presenter;
    public View skipView;
    public SplashApiAd(Activity activity, ViewGroup container, SplashListener listener) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }
    public int unsetH = -999;
    public int unsetI = -999;
    public int unsetJ = -999;
    public int unsetK = -999;
    /**
     * Only what 0x0011 is acted on; obj is the IP string, and adUtils must already have been set
     * by start.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0x0011){
                String net_ip = (String) msg.obj;
                adUtils.requestSplashAd(net_ip,presenter);
            }
        }
    };

    @Override
    public void showToast(String msg) {
        // Every transport error, whatever its text, is surfaced as a timeout, and the message
        // itself is dropped.
        listener.onTimeout();
    }

    @Override
    public void result(AdSlotBean body) {
        WebView webView = new WebView(activity);
        webView.getSettings().getUserAgentString();
        if(body.getCode()==0){
            body.getData().getAds();
            // a successful response is not handled and ends in a NullPointerException
            throw null;
        }else {
            // A nonzero code is reported as no ad, together with the server's message.
            listener.onNoAD(body.getMsg());
        }
    }

    public void start() {
        adUtils = AdUtils.getInstance(activity);
        if(presenter==null){
            presenter = new AdPresenter(activity,SplashApiAd.this);
        }
        adUtils.getNetIp(0,handler);
    }

    /**
     * Only stores the view reference; this method does not attach it or give it a listener.
     */
    public void setSkipView(View skipView) {
        this.skipView = skipView;
    }

    /**
     * Set to true to pause the countdown. The timer thread polls it once a second, so a pause
     * takes effect within about a second.
     */
    public boolean waiting;//是否在等待中
    //倒计时
    public int countdown = 5;//广告持续时间
    public Timer timer;
    public TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // wait one second at a time until the countdown is no longer paused
            do {
                // The do-while sleeps at least once per run even when waiting is false, so ticks
                // are at least a second apart.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {}
            } while (waiting);
            // The decrement and the listener callbacks run on the UI thread, so listeners may
            // update views.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    --countdown;
                    listener.onADTick(countdown);
                    // Starting from 5, successive runs report 4, 3, 2 and then 1. The run that
                    // reaches 1 stops the timer, clears waiting and dismisses, so the listener
                    // never sees 0.
                    if( countdown <= 1){
                        timer.cancel();
                        timerTask.cancel();
                        waiting = false;
                        listener.onADDismissed();
                    }
                }
            });
        }
    };
    public int tickStep = 1;
}
