/*
 * Adds the activity fragment, built with a size of 3, to the main screen. It checks that three
 * cards appear, each with a ShadowDrawable background, and that a pull starts the refresh spinner
 * while leaving the card count unchanged.
 */
package com.telrorix.draw.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sxu.shadowdrawable.ShadowDrawable;
import com.telrorix.draw.AppTestBase;
import com.telrorix.draw.MainActivity;
import com.telrorix.draw.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ActivityFragmentTest extends AppTestBase {

    @Test
    public void showsOneCardPerUnitOfSizeAndTakesAPull() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityFragment fragment = ActivityFragment.getInstance(3);
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_container_content, fragment).commitNow();
        // Child views exist only after layout, so the test waits until all three cards are
        // attached.
        waitFor(() -> fragment.rvContent.getChildCount() == 3);
        assertEquals(3, fragment.rvContent.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(fragment.rvContent.getChildAt(i).findViewById(R.id.ll_item).getBackground() instanceof ShadowDrawable);
        }
        // The pull reaches the (empty) refresh listener: the spinner starts and nothing breaks.
        pull(fragment.refresh);
        assertTrue(fragment.refresh.isRefreshing());
        assertEquals(3, fragment.rvContent.getAdapter().getItemCount());
    }
}
