/*
 * Tests the square page's search against the server. One user makes three draws: two published,
 * one of them unnamed, and one unpublished. An empty search returns the two published draws, with
 * the unnamed one shown as a row of zero height. A search padded with spaces finds only the named
 * published draw, and its row is shown at full height.
 */
package com.telrorix.draw.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telrorix.draw.AppTestBase;
import com.telrorix.draw.MainActivity;
import com.telrorix.draw.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

public class SquareFragmentTest extends AppTestBase {

    @Test
    public void findsPublishedDrawByPartOfItsName() throws Exception {
        int userId = login();
        // The last argument publishes the draw. Only the draws made with true are expected in the
        // search results.
        draw(userId, "", 3, 1, true);
        draw(userId, "周末一起去爬山", 3, 1, true);
        draw(userId, "公司爬山名单", 3, 1, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second radio button switches the main screen to the square tab.
        main.radio2s.performClick();
        waitFor(() -> main.squareFragment != null && main.squareFragment.isVisible());
        SquareFragment square = main.squareFragment;

        // A draw with no name comes back as a collapsed row; its view shows the next search's name.
        tap(square.getView().findViewById(R.id.bt_search));
        // The search box is empty here, so the search returns both published draws.
        waitFor(() -> square.adapter.getItemCount() == 2);
        // The unnamed draw's row is collapsed to a height of 0.
        assertEquals(0, row(square.rvSearch, 0).findViewById(R.id.content).getLayoutParams().height);

        square.etSearch.setText(" 爬山 ");
        tap(square.getView().findViewById(R.id.bt_search));
        waitFor(() -> square.adapter.getItemCount() == 1);
        // Only the published draw is found, and its row shows the name.
        assertEquals(Collections.singletonList("周末一起去爬山"), square.adapter.getData());
        // The search replaces the data, and the new row's view holder is bound later, so the test
        // waits before reading it.
        waitFor(() -> square.rvSearch.findViewHolderForAdapterPosition(0) != null);
        View found = row(square.rvSearch, 0);
        assertEquals("周末一起去爬山", text(found, R.id.tv_search));
        assertEquals(View.VISIBLE, found.findViewById(R.id.content).getVisibility());
        assertTrue(found.findViewById(R.id.content).getLayoutParams().height > 0);
    }
}
