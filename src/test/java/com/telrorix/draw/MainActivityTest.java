/*
 * Drives MainActivity under Robolectric in two tests. The first clicks each bottom radio button
 * and checks that the chosen tab's fragment is visible while the one it replaced is hidden. The
 * second checks that a first back press only shows a toast, and a second one finishes every open
 * activity and exits the process. Both tests build the activity with setup(), which takes it
 * through create, start and resume before any click.
 */
package com.telrorix.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;

import com.telrorix.draw.ui.activity.AboutActivity;
import com.telrorix.draw.ui.fragment.HomePageFragment;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    @Test
    public void opensOnHomeAndSwitchesTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.homePageFragment.isVisible());
        assertTrue(activity.homePageFragment instanceof HomePageFragment);

        // The square fragment may not exist before its tab is first chosen, so the wait checks for
        // null before visibility.
        activity.radio2s.performClick();
        waitFor(() -> activity.squareFragment != null && activity.squareFragment.isVisible());
        assertTrue(activity.homePageFragment.isHidden());
        activity.radio3s.performClick();
        waitFor(() -> activity.activityFragment != null && activity.activityFragment.isVisible());
        activity.radio4s.performClick();
        waitFor(() -> activity.myFragment != null && activity.myFragment.isVisible());
        assertTrue(activity.activityFragment.isHidden());
        activity.radio1s.performClick();
        waitFor(() -> activity.homePageFragment.isVisible());
        assertTrue(activity.myFragment.isHidden());
        // Each of the four tabs was chosen, and home was visited twice. The activity must still
        // hold exactly four fragments, so going back to home reuses the one it has.
        assertEquals(4, activity.fragments.size());
    }

    @Test
    public void backTwiceExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second, unrelated activity is opened so the test can check that the exit path finishes
        // other open activities too, not only MainActivity.
        AboutActivity other = Robolectric.buildActivity(AboutActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The second press ends the process: catch System.exit instead of letting it stop the tests.
        SecurityManager old = System.getSecurityManager();
        // checkPermission allows everything, so installing this manager and putting the old one
        // back are not refused themselves; only checkExit throws.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("no exit");
        } catch (SecurityException e) {
            // Status 0 in the message shows that the second press exits normally.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restoring the old manager in finally keeps later tests from having their exits
            // blocked, even when an assertion above fails.
            System.setSecurityManager(old);
        }
        assertTrue(activity.isFinishing());
        assertTrue(other.isFinishing());
    }
}
