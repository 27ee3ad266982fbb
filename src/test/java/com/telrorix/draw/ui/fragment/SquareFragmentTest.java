package com.telrorix.draw.ui.fragment;

import static org.junit.Assert.assertEquals;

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
        draw(userId, "周末一起去爬山", 3, 1, true);
        draw(userId, "公司爬山名单", 3, 1, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.radio2s.performClick();
        waitFor(() -> main.sortFragment != null && main.sortFragment.isVisible());
        SquareFragment square = main.sortFragment;

        square.etSearch.setText(" 爬山 ");
        tap(square.getView().findViewById(R.id.bt_search));
        waitFor(() -> square.adapter.getItemCount() > 0);
        // Only the published draw is found, and its row shows the name.
        assertEquals(Collections.singletonList("周末一起去爬山"), square.adapter.getData());
        waitFor(() -> square.rvSearch.findViewHolderForAdapterPosition(0) != null);
        assertEquals("周末一起去爬山", text(square.rvSearch.findViewHolderForAdapterPosition(0).itemView, R.id.tv_search));
    }
}
