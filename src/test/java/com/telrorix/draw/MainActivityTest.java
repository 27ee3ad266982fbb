package com.telrorix.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.telrorix.draw.ui.fragment.ActivityFragment;
import com.telrorix.draw.ui.fragment.HomePageFragment;
import com.telrorix.draw.ui.fragment.MyFragment;
import com.telrorix.draw.ui.fragment.SquareFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    @Test
    public void opensOnHomeAndSwitchesTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.homePageFragment.isVisible());
        assertTrue(activity.homePageFragment instanceof HomePageFragment);

        activity.radio2s.performClick();
        waitFor(() -> activity.sortFragment != null && activity.sortFragment.isVisible());
        assertTrue(activity.homePageFragment.isHidden());
        activity.radio3s.performClick();
        waitFor(() -> activity.menuFragment != null && activity.menuFragment.isVisible());
        activity.radio4s.performClick();
        waitFor(() -> activity.myFragment != null && activity.myFragment.isVisible());
        assertTrue(activity.menuFragment.isHidden());
        activity.radio1s.performClick();
        waitFor(() -> activity.homePageFragment.isVisible());
        assertTrue(activity.myFragment.isHidden());
        assertEquals(4, activity.fragments.size());
    }

    @Test
    public void firstBackOnlyWarns() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
