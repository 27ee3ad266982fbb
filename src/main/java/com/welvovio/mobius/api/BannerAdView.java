/*
 * Shows a banner ad in a host container and schedules the caller's timeoutTask on the shared
 * background thread. The constructor registers Application lifecycle callbacks. On resume, once a
 * banner has rendered, they post timeoutTask refreshInterval seconds later, and on pause they
 * cancel it. renderAd picks a layout by render style and fills in the title and description. It
 * then either attaches the view at once or passes the image URL to NetworkClient, and
 * ImageLoadCallback attaches the view once the bitmap decodes. The close button clears the
 * container, and so does destruction of the activity.
 */
package com.welvovio.mobius.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvovio.mobius.api.ad.MobiusAdBannerListener;
import com.welvovio.mobius.api.ad.MobiusAdResponse;
import com.welvovio.mobius.api.ad.R;

public class BannerAdView extends BaseAdView {

    /**
     * Gets onAdClose when the close button is tapped; the same object is also handed to the base
     * class.
     */
    public MobiusAdBannerListener listener;
    /**
     * Each error path and the close button remove it with removeCallbacks, which matches by
     * identity, so the same Runnable instance must be used throughout.
     */
    public Runnable timeoutTask;
    /**
     * Delay in seconds, multiplied by 1000 on resume: a value of 30 posts timeoutTask 30000 ms
     * after the activity resumes.
     */
    public long refreshInterval;
    /**
     * Set by the first renderAd that gets past the null checks and cleared by the close button;
     * while true, resumes schedule timeoutTask and a new render first clears the old views.
     */
    public boolean rendered = false;
    public Application.ActivityLifecycleCallbacks activityCallbacks;

    public BannerAdView(Context context, ViewGroup container, long refreshInterval,
                 MobiusAdBannerListener listener, Runnable timeoutTask) {
        super(context, container, listener, true);
        this.listener = listener;
        this.timeoutTask = timeoutTask;
        this.refreshInterval = refreshInterval;

        registerActivityCallbacks();
    }

    public final void registerActivityCallbacks() {
        if (getContext() == null) {
            return;
        }

        // The context must be an Activity, or this cast throws. The callbacks are registered on
        // the Application, so they fire for every activity in the app, but only this one's events
        // are acted on. They are removed when this activity is destroyed or the banner released.
        Activity activity = (Activity) getContext();
        Application application = activity.getApplication();

        activityCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity != getContext()) return;
                if (rendered) {
                    // Each resume posts timeoutTask again, and the removal in onActivityPaused
                    // keeps a pause/resume cycle from queuing a second copy.
                    BackgroundExecutor.getInstance().postDelayed(timeoutTask,
                            refreshInterval * 1000L);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity != getContext()) return;
                BackgroundExecutor.getInstance().removeTask(timeoutTask);
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity != getContext()) return;
                // The banner views go with the activity, and the callback then unregisters itself
                // because the activity it watches is gone.
                container.removeAllViews();
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        };
        application.registerActivityLifecycleCallbacks(activityCallbacks);
    }

    /**
     * Only unregisters the lifecycle callbacks; it does not cancel timeoutTask or clear the
     * container.
     */
    @Override
    public void release() {
        ((Activity) getContext()).getApplication().unregisterActivityLifecycleCallbacks(activityCallbacks);
    }

    @Override
    public void renderAd(@NonNull final MobiusAdResponse response) {
        super.renderAd(response);
        // Error 1001 is reported when the container or context is missing, after timeoutTask is
        // cancelled so nothing stays pending for this banner.
        if (container == null || getContext() == null) {
            BackgroundExecutor.getInstance().removeTask(timeoutTask);
            notifyError(1001, "广告视图不存在");
            return;
        }

        // A later render replaces the previous banner's views; the first render only marks the
        // banner as rendered so that resumes start scheduling timeoutTask.
        if (rendered) {
            container.removeAllViews();
        } else {
            rendered = true;
        }
        // Style 9 picks the layout named for a left image and style 10 the one named for a right
        // image; any other style, 11 included, keeps this backup layout.
        int layoutId = R.layout.mobius_backup_banner_layout;

        switch (request.getRenderStyle()) {
            case 9: {
                layoutId = R.layout.mobius_banner_left_image;
                break;
            }

            case 10: {
                layoutId = R.layout.mobius_banner_right_image;
                break;
            }
        }

        View rootView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        ImageView ivContent = rootView.findViewById(R.id.mobius_iv_content);
        ImageView ivClose = rootView.findViewById(R.id.mobius_iv_close);
        TextView tvTitle = rootView.findViewById(R.id.mobius_tv_title);
        TextView tvDesc = rootView.findViewById(R.id.mobius_tv_desc);

        tvTitle.setText(response.getTitle() == null ? "" : response.getTitle());

        tvDesc.setText(response.getDesc() == null ? "" : response.getDesc());

        // render style 11 shows the icon instead of the main image
        if (request.getRenderStyle() == 11) {
            // Without a usable icon (or, for other styles, image), the view is attached right away
            // with the image hidden. Otherwise attaching waits for the image callback.
            if (response.getIcons() != null && !response.getIcons().isEmpty() && !response.getIcons().get(0).isEmpty()) {
                loadImage(ivContent, response.getIcons().get(0), rootView);
            } else {
                ivContent.setVisibility(View.GONE);
                container.removeAllViews();
                container.addView(rootView);
            }
        } else {
            if (response.getImages() != null && !response.getImages().isEmpty() && !response.getImages().get(0).isEmpty()) {
                loadImage(ivContent, response.getImages().get(0), rootView);
            } else {
                ivContent.setVisibility(View.GONE);
                container.removeAllViews();
                container.addView(rootView);
            }
        }

        // Closing resets rendered so later resumes stop scheduling timeoutTask, clears the
        // container, tells the listener and cancels any pending run.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rendered = false;
                container.removeAllViews();
                listener.onAdClose();

                BackgroundExecutor.getInstance().removeTask(timeoutTask);
            }
        });
    }

    /**
     * NetworkClient is called with an empty second argument; ImageLoadCallback attaches rootView
     * only if the bytes decode, and otherwise reports error 1003.
     */
    public final void loadImage(final ImageView ivContent, String url, View rootView) {
        NetworkClient.request(url, "", new ImageLoadCallback(this, ivContent, rootView));
    }
}
