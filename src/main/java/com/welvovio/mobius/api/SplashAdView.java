/*
 * Splash ad view that, when no custom view is supplied, adds a top-right skip label with a
 * five-second countdown. SkipCountdown ticks once per second on the background executor and posts
 * label updates to the UI thread. The label shows 5 down to 1; the tick after the 1-second tick
 * sends onTimeOver. Tapping the label stops the countdown and sends onAdSkip.
 */
package com.welvovio.mobius.api;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovio.mobius.api.ad.MobiusAdSplashListener;
import com.welvovio.mobius.api.ad.R;

public class SplashAdView extends BaseAdView {

  public TextView skipView;

  public MobiusAdSplashListener listener;

  public SkipCountdown countdown;

  public SplashAdView(Context context, ViewGroup container, MobiusAdSplashListener listener, View customView) {
    super(context,container,listener);
    this.listener = listener;
    // With a custom view, skipView and countdown stay null, so addSkipView returns early.
    if(customView==null) {
      skipView = new TextView(context);
      countdown = new SkipCountdown(5000,1000);
    }
  }


  public final void notifyTimeOver(){
    // Posting through the label delivers the listener call on the UI thread.
    skipView.post(new Runnable() {
      @Override
      public void run() {
        if(listener!=null){
          listener.onTimeOver();
        }
      }
    });
  }

  public final void notifySkip(){
    if(listener!=null){
      listener.onAdSkip();
    }
  }

  public final void updateTick(final int leftTime){
    skipView.post(new Runnable() {
      @Override
      public void run() {
        // Integer division shows whole seconds, so 3000 ms gives "跳过 3秒"; onAdTick receives 5000
        // down to 1000 and never 0.
        skipView.setText(String.format("跳过 %d秒",leftTime/1000));
        if(leftTime>0 && listener!=null){
          listener.onAdTick(leftTime);
        }
      }
    });
  }

  @Override
  public void addSkipView() {
    try {
      if (contextRef == null) {
        return;
      }
      if (getAdContext() == null) {
        return;
      }
      if (this.skipView == null) {
        return ;
      }
      skipView.setText("跳过");
      skipView.setTextColor(Color.parseColor("#FFFFFF"));
      skipView.setGravity(Gravity.CENTER);
      skipView.setBackground(ContextCompat.getDrawable(getAdContext(), R.drawable.splash_skip_bg));
      skipView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The countdown is stopped before the skip is reported, so no later tick or time-over
          // follows.
          countdown.stop();
          notifySkip();
        }
      });
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      // The label sits 16 dp from the container's top and right edges.
      layoutParams.topMargin = DpUtil.dpToPx(getAdContext(), 16);
      layoutParams.rightMargin = DpUtil.dpToPx(getAdContext(), 16);
      this.container.addView(skipView, layoutParams);
      // The countdown starts only after the label has been added.
      countdown.start();
    } catch (Throwable throwable) {
      MobiusLog.error("MobiusAd", "MobiusSplashAdView add CustomView failed", throwable);
    }
  }


  public class SkipCountdown {
    public int remaining;
    public int interval;
    public int state; //0=init 1=running 2=stop

    public SkipCountdown(int remaining, int interval) {
      this.remaining = remaining;
      this.interval = interval;
      this.state = 0;
    }

    /**
     * A tick already scheduled will see this state and do nothing, which ends the chain.
     */
    synchronized public void stop(){
      state = 2;
    }

    /**
     * synchronized because ticks run on the background executor while stop comes from the UI
     * click. Starting at 5000 with a 1000 interval, five updates run, and the sixth tick, at 0,
     * sends onTimeOver.
     */
    synchronized public void tick(){
      if(state==1) {
        if (remaining == 0) {
          notifyTimeOver();
        } else {
          updateTick(remaining);
          remaining = remaining - interval;
          BackgroundExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
              SkipCountdown.this.tick();
            }
          }, interval);
        }
      }
    }

    /**
     * Only the first start from state 0 runs, so repeated calls or a start after stop do nothing.
     */
    synchronized public void start() {
      if (state == 0) {
        state = 1;
        tick();
      }
    }
  }
}
