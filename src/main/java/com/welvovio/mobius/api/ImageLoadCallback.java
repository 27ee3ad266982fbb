/*
 * Finishes loading a banner image. When NetworkClient reports an OK status, it decodes the bytes
 * on the container's UI thread. It then either shows the bitmap and attaches the prepared root
 * view, or cancels the banner's timeoutTask and reports error 1003. Any other status is ignored,
 * so the banner is neither attached nor reported as an error.
 */
package com.welvovio.mobius.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

public class ImageLoadCallback implements ResponseCallback {

    private final BannerAdView banner;
    private final ImageView imageView;
    private final View root;

    public ImageLoadCallback(BannerAdView banner, ImageView imageView, View root) {
        this.banner = banner;
        this.imageView = imageView;
        this.root = root;
    }

    @Override
    public void onResponse(final HttpResponse response) {
        if (HttpResponse.ResultStatus.OK == response.getStatus()) {
            // View.post runs the decoding and view updates on the UI thread, where the ImageView
            // and the container can be changed.
            banner.container.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        byte[] bytes = response.getBytes();
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (bitmap != null) {
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageBitmap(bitmap);
                            // FIT_XY stretches the bitmap to fill the view without keeping its
                            // aspect ratio.
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else {
                            // Bytes that do not decode are reported as error 1003, with no view
                            // attached.
                            BackgroundExecutor.getInstance().removeTask(banner.timeoutTask);
                            banner.notifyError(1003, "广告资源图片加载失败");
                            return;
                        }

                        // Replacing the container's children keeps at most one banner root
                        // attached.
                        banner.container.removeAllViews();
                        banner.container.addView(root);
                    } catch (Throwable t) {
                        MobiusLog.log("MobiusAd", "加载图片错误", t);
                        // A thrown error also cancels the refresh timer and reports error 1003.
                        BackgroundExecutor.getInstance().removeTask(banner.timeoutTask);
                        banner.notifyError(1003, "广告资源图片加载失败");
                    }
                }
            });
        }
    }
}
