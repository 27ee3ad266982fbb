/*
 * Renders one native ad from AdKleinNativeAdData into a container the caller supplies.
 * showNativeAd stores the container in adContainer and picks one of four renderers by ad type.
 * Each renderer inflates its layout against adContainer, fills in the title and description, and
 * wires the close button to destroy the ad. It then loads images with Glide and finally passes the
 * container, the view and the clickable views to the ad SDK through bindView. The renderers read
 * adContainer, so they depend on showNativeAd having set it first.
 */
package com.telrorix.draw.utils.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telrorix.draw.R;
import com.welvovio.adklein.ad.AdKleinNativeAdData;

import java.util.ArrayList;
import java.util.List;

//该类仅仅用来显示原生广告，具体使用请看相关方法
public class NativeAdUtils {

    /**
     * Set on every showNativeAd call and shared by the renderers as the inflate parent and the
     * bindView container. A later call replaces it.
     */
    public ViewGroup adContainer;

    public void showNativeAd(AdKleinNativeAdData nativeAdData, Activity activity, ViewGroup container) {
        // Returns without rendering when the activity or the container is missing.
        if (activity == null || container == null) {
            return;
        }
        adContainer = container;
        // Types other than the four handled ones fall to default and render nothing.
        switch (nativeAdData.getType()) {
            case IMAGE_SINGLE_SMALL:
                this.renderSmallImage(nativeAdData, activity);
                break;
            case IMAGE_SINGLE_LARGE:
                this.renderLargeImage(nativeAdData, activity);
                break;
            case IMAGE_THREE_SMALL:
                this.renderThreeImages(nativeAdData, activity);
                break;
            case VIDEO:
                loadVideo(nativeAdData, activity);
                break;
            default:
                break;
        }
    }

    public final void renderSmallImage(final AdKleinNativeAdData nativeAdData, Activity activity) {
        // Inflating with attachToRoot false uses adContainer only for layout parameters, so the
        // view is not added to the container here.
        View adView = activity.getLayoutInflater().inflate(R.layout.item_native_small_image, adContainer, false);
        TextView adTitle = adView.findViewById(R.id.ad_title);
        TextView adDesc = adView.findViewById(R.id.ad_desc);
        ImageView imageView = adView.findViewById(R.id.image);
        ImageView close = adView.findViewById(R.id.iv_close);
        // The close button only calls destroy on the ad data. This code does not remove adView
        // from the container itself.
        close.setOnClickListener(v -> {
            nativeAdData.destroy(nativeAdData);
        });
        adTitle.setText(nativeAdData.getTitle());
        adDesc.setText(nativeAdData.getDesc());

        // Only the first image is used, so getImages must hold at least one entry or get(0)
        // throws.
        Glide.with(adView).load(nativeAdData.getImages().get(0)).into(imageView);
        //添加要点击的View
        List<View> viewList = new ArrayList<>();
        // The whole ad view is the single view registered as clickable.
        viewList.add(adView);
        //绑定adView
        nativeAdData.bindView(nativeAdData, adContainer, adView, null, viewList);
    }

    /**
     * Same steps as renderSmallImage, but with the large-image layout.
     */
    public final void renderLargeImage(final AdKleinNativeAdData nativeAdData, Activity activity) {
        View adView = activity.getLayoutInflater().inflate(R.layout.item_native_large_image, adContainer, false);
        TextView adTitle = adView.findViewById(R.id.ad_title);
        TextView adDesc = adView.findViewById(R.id.ad_desc);
        ImageView imageView = adView.findViewById(R.id.image);
        ImageView close = adView.findViewById(R.id.iv_close);
        close.setOnClickListener(v -> {
            nativeAdData.destroy(nativeAdData);
        });
        adTitle.setText(nativeAdData.getTitle());
        adDesc.setText(nativeAdData.getDesc());

        Glide.with(adView).load(nativeAdData.getImages().get(0)).into(imageView);
        List<View> list = new ArrayList<>();
        list.add(adView);
        // The media-view argument is null because image layouts have no video wrapper, unlike
        // loadVideo.
        nativeAdData.bindView(nativeAdData, adContainer, adView, null, list);
    }


    public final void renderThreeImages(final AdKleinNativeAdData nativeAdData, Activity activity) {
        View adView = activity.getLayoutInflater().inflate(R.layout.item_native_three_image, adContainer, false);
        TextView adTitle = adView.findViewById(R.id.ad_title);
        TextView adDesc = adView.findViewById(R.id.ad_desc);
        ImageView iv1 = adView.findViewById(R.id.image1);
        ImageView iv2 = adView.findViewById(R.id.image2);
        ImageView iv3 = adView.findViewById(R.id.image3);
        ImageView close = adView.findViewById(R.id.iv_close);
        close.setOnClickListener(v -> {
            nativeAdData.destroy(nativeAdData);
        });
        adTitle.setText(nativeAdData.getTitle());
        adDesc.setText(nativeAdData.getDesc());

        // Needs at least three images. Indexes 0 to 2 fill image1 to image3 in order, and a
        // shorter list throws at get.
        Glide.with(adView).load(nativeAdData.getImages().get(0)).into(iv1);
        Glide.with(adView).load(nativeAdData.getImages().get(1)).into(iv2);
        Glide.with(adView).load(nativeAdData.getImages().get(2)).into(iv3);
        List<View> list = new ArrayList<>();
        list.add(adView);
        nativeAdData.bindView(nativeAdData, adContainer, adView, null, list);

    }

    /**
     * No image is loaded here. videoWrapper goes to bindView in the slot the image renderers leave
     * null.
     */
    public final void loadVideo(final AdKleinNativeAdData nativeAdData, Activity activity) {
        View adView = activity.getLayoutInflater().inflate(R.layout.item_native_video, adContainer, false);
        TextView adTitle = adView.findViewById(R.id.ad_title);
        TextView adDesc = adView.findViewById(R.id.ad_desc);
        ImageView close = adView.findViewById(R.id.iv_close);
        close.setOnClickListener(v -> {
            nativeAdData.destroy(nativeAdData);
        });
        adTitle.setText(nativeAdData.getTitle());
        adDesc.setText(nativeAdData.getDesc());
        ViewGroup videoWrapper = adView.findViewById(R.id.video_wrapper);
        List<View> list = new ArrayList<>();
        list.add(adView);
        nativeAdData.bindView(nativeAdData, adContainer, adView, videoWrapper, list);
    }
}
