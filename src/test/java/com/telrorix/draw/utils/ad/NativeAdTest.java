/*
 * Tests how the choice lists use native ads. One test opens both lists and checks that, when no ad
 * fills, each list still built its ad objects, left its ad container empty and did not close the
 * activity, and that the hot list still has data. The other test feeds NativeAdUtils.showNativeAd
 * a hand-built ad of every AdType and records, through a Network listener, what the app binds. It
 * then checks which text is shown, which images go to Glide, where video goes, and that the close
 * button destroys the ad.
 */
package com.telrorix.draw.utils.ad;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.Request;
import com.telrorix.draw.AppTestBase;
import com.telrorix.draw.R;
import com.telrorix.draw.ui.activity.ChooseActivity;
import com.telrorix.draw.ui.fragment.ChooseFragment;
import com.welvovio.adklein.ad.AdKleinNativeAdData;
import com.welvovio.adklein.ad.AdKleinNativeAdData.AdType;
import com.welvovio.adklein.ad.AdKleinNativeAdDataListener;
import com.welvovio.adklein.ad.impls.aggregate.base.NativeData;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class NativeAdTest extends AppTestBase {

    /** Stands where the ad network would: records what the app hands to bindView and destroy. */
    static class Network implements AdKleinNativeAdDataListener {
        /**
         * Each field keeps only the last value passed in, so a reused listener would mix results
         * from different ads.
         */
        ViewGroup observed, media;
        View adView;
        List<View> clickable;
        AdKleinNativeAdData destroyed;

        @Override
        public void bindView(AdKleinNativeAdData data, ViewGroup observeView, View clickOrButton,
                             ViewGroup container, List<View> clickOrButtonList) {
            observed = observeView;
            adView = clickOrButton;
            media = container;
            clickable = clickOrButtonList;
        }

        @Override
        public void destroy(AdKleinNativeAdData data) {
            destroyed = data;
        }
    }

    /** The image view was handed to Glide (its request sits in the view's tag). */
    static boolean loading(View view, int id) {
        return view.findViewById(id).getTag() instanceof Request;
    }

    @Test
    public void choiceListAdsFallBackQuietly() {
        ChooseActivity activity = openLists();
        for (ChooseFragment list : new ChooseFragment[]{hot(activity), own(activity)}) {
            // The express ad reported no fill, so the plain native ad was tried; it had none either.
            assertNotNull(list.nativeGG);
            assertNotNull(list.adKleinNativeAd);
            assertEquals(0, list.container.getChildCount());
        }
        assertFalse(hot(activity).adapter.getData().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nativeAdLaidOutForEachKind() {
        ChooseActivity activity = openLists();
        ViewGroup container = hot(activity).container;
        List<String> images = Arrays.asList("file:///ad/1.png", "file:///ad/2.png", "file:///ad/3.png");
        for (AdType type : AdType.values()) {
            // A fresh listener for each type means the assertions see only this ad's bindView and
            // destroy calls.
            Network network = new Network();
            NativeData<Object> fields = new NativeData<>("广告" + type, "说明" + type, images, network);
            fields.setType(type);
            AdKleinNativeAdData ad = new AdKleinNativeAdData();
            ad.nativeData = fields;
            // The same container is reused for every type, so the checks rely only on what
            // bindView received, not on the container's children.
            new NativeAdUtils().showNativeAd(ad, activity, container);

            View view = network.adView;
            // The list's container is passed as the observed view, and the inflated ad view is
            // both the click view and the only entry in the click list.
            assertSame(container, network.observed);
            assertEquals(Arrays.asList(view), network.clickable);
            assertEquals("广告" + type, text(view, R.id.ad_title));
            assertEquals("说明" + type, text(view, R.id.ad_desc));
            switch (type) {
                case IMAGE_SINGLE_SMALL:
                case IMAGE_SINGLE_LARGE:
                    assertTrue(loading(view, R.id.image));
                    // Image ads pass no media container; only the VIDEO case expects one.
                    assertNull(network.media);
                    // Small: a thumbnail beside the text; large: a full-width picture.
                    int width = view.findViewById(R.id.image).getLayoutParams().width;
                    // This compares two booleans: for IMAGE_SINGLE_LARGE the width must be
                    // MATCH_PARENT, and for IMAGE_SINGLE_SMALL it must be anything else.
                    assertEquals(type == AdType.IMAGE_SINGLE_LARGE, width == ViewGroup.LayoutParams.MATCH_PARENT);
                    break;
                case IMAGE_THREE_SMALL:
                    assertTrue(loading(view, R.id.image1) && loading(view, R.id.image2) && loading(view, R.id.image3));
                    assertNull(network.media);
                    break;
                case VIDEO:
                    // The video goes into the layout's own wrapper.
                    assertSame(view.findViewById(R.id.video_wrapper), network.media);
                    break;
            }
            // Tapping the close icon must hand this very ad object to destroy, compared with
            // assertSame.
            tap(view.findViewById(R.id.iv_close));
            assertSame(ad, network.destroyed);
        }
    }
}
