/*
 * Tests the draw flow. DrawActivity sets up a draw with a title and join and select counts,
 * FilpCardActivity flips a card to join it, and DrawResultActivity lists who joined. Each screen
 * is built from the intent the previous one started, so extras pass along the real path. Other
 * tests check that both counters stay within 1 to 100 and select never exceeds join. They also
 * check that blank titles and a missing login stop the submit, and that results stay hidden until
 * the user has joined.
 */
package com.telrorix.draw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.telrorix.draw.AppTestBase;
import com.telrorix.draw.R;
import com.telrorix.draw.utils.SharepreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DrawActivityTest extends AppTestBase {

    @Test
    public void createFlipAndSeeResult() throws Exception {
        login();
        String name = SharepreferenceUtils.getInfo("userName", app());
        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class).setup().get();
        // The spaces around the title check that it is trimmed before it is passed on.
        draw.etDrawTitle.setText("  谁去买饭 ");
        tap(draw.findViewById(R.id.fl_add_peo));
        tap(draw.findViewById(R.id.fl_add_peo));
        // Two taps on the add button take the join count from 1 to 3.
        assertEquals("3", draw.tvJoinPeo.getText().toString());
        tap(draw.findViewById(R.id.bt_draw));
        waitFor(draw::isFinishing);

        Intent flip = shadowOf(draw).getNextStartedActivity();
        assertEquals(FilpCardActivity.class.getName(), flip.getComponent().getClassName());
        assertEquals("谁去买饭", flip.getStringExtra("drawTitle"));
        // Using true as the default proves the extra was put and set to false, not merely absent.
        assertFalse(flip.getBooleanExtra("drawResult", true));
        FilpCardActivity card = Robolectric.buildActivity(FilpCardActivity.class, flip).setup().get();
        assertEquals("谁去买饭", card.tvDrawTitle.getText().toString());
        tap(card.ivCard);
        waitFor(() -> card.isFlip);
        // The outcome can be either, so the test accepts both messages and then checks that the
        // image and the server's recorded role agree with the one shown.
        boolean lucky = card.tvResult.getText().toString().equals("恭喜你，抽中了！");
        assertTrue(lucky || card.tvResult.getText().toString().equals("很遗憾，没有抽中"));
        // getCreatedFromResId tells which drawable resource the card image was loaded from.
        assertEquals(lucky ? R.drawable.lucky : R.drawable.unlucky, shadowOf(card.ivCard.getDrawable()).getCreatedFromResId());

        tap(card.findViewById(R.id.bt_result));
        Intent result = shadowOf(card).getNextStartedActivity();
        assertEquals(DrawResultActivity.class.getName(), result.getComponent().getClassName());
        DrawResultActivity page = Robolectric.buildActivity(DrawResultActivity.class, result).setup().get();
        // Only the creator has joined, so the result list holds one row.
        waitFor(() -> page.adapter.getData().size() == 1);
        assertEquals("谁去买饭", page.tvTheme.getText().toString());
        View row = row(page.rvResult, 0);
        assertEquals(name, text(row, R.id.tv_name));
        // The role the server recorded matches what the card showed.
        assertEquals(lucky ? "幸运儿" : "未抽中", text(row, R.id.tv_lucky));
    }

    @Test
    public void notLoggedInOpensLoginAndSendsNothing() throws Exception {
        // A draw is created through the backend to learn the current id before the screen is
        // tried.
        int before = draw(1, "别人的抽签", 2, 1, false);
        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class).setup().get();
        draw.etDrawTitle.setText("主题");
        tap(draw.findViewById(R.id.bt_draw));
        // The trivial condition gives pending work a turn before nothing further is expected.
        waitFor(() -> true);
        assertEquals(LoginActivity.class.getName(), shadowOf(draw).getNextStartedActivity().getComponent().getClassName());
        // The login intent is the only one started; no flip screen follows it.
        assertNull(shadowOf(draw).getNextStartedActivity());
        assertFalse(draw.isFinishing());
        // No draw was inserted in between: ids are handed out one after another.
        assertEquals(before + 1, draw(1, "别人的抽签", 2, 1, false));
    }

    @Test
    public void countersStayInRangeAndSelectNeverExceedsJoin() {
        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class).setup().get();
        View addJoin = draw.findViewById(R.id.fl_add_peo), reduceJoin = draw.findViewById(R.id.fl_reduce_peo);
        View addSelect = draw.findViewById(R.id.fl_add_select_p), reduceSelect = draw.findViewById(R.id.fl_reduce_select_p);

        // Both counters are at their floor of 1, so reducing changes nothing and shows no tip.
        tap(reduceJoin);
        tap(reduceSelect);
        assertEquals("1", draw.tvJoinPeo.getText().toString());
        assertEquals("1", draw.tvSelectP.getText().toString());
        assertNull(dialogText());

        // With join at 1, raising select to 2 would exceed join, so the tip shows and select stays
        // at 1.
        tap(addSelect);
        assertEquals("选中人数不超过参与人数", dialogText());
        assertEquals("1", draw.tvSelectP.getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));

        tap(addJoin);
        tap(addJoin);
        tap(addSelect);
        tap(addSelect);
        assertEquals("3", draw.tvSelectP.getText().toString());
        // Join and select are both 3, and lowering join to 2 would go below select. The change is
        // refused, so both the label and joinNum stay at 3.
        tap(reduceJoin);
        assertEquals("参与人数不可小于选中人数", dialogText());
        assertEquals("3", draw.tvJoinPeo.getText().toString());
        assertEquals(3, draw.joinNum);

        // 105 taps overshoot the cap, and both the field and the label must stop at 100.
        for (int k = 0; k < 105; k++) tap(addJoin);
        assertEquals("100", draw.tvJoinPeo.getText().toString());
        assertEquals(100, draw.joinNum);
        // Select can reach 100 only because join is already 100.
        for (int k = 0; k < 105; k++) tap(addSelect);
        assertEquals("100", draw.tvSelectP.getText().toString());
        assertEquals(100, draw.selectNum);
    }

    @Test
    public void emptyOrBlankTitleIsRefused() throws Exception {
        login();
        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class).setup().get();
        // Both the empty title and the spaces-only title must be refused, which shows the check
        // trims first.
        for (String title : new String[]{"", "   "}) {
            draw.etDrawTitle.setText(title);
            tap(draw.findViewById(R.id.bt_draw));
            waitFor(() -> true);
            assertEquals("抽签主题不能为空", dialogText());
            // Dismissing the dialog makes the next pass read its own dialog, not this one.
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertNull(shadowOf(draw).getNextStartedActivity());
        assertFalse(draw.isFinishing());
    }

    @Test
    public void resultGateAndFullDraw() throws Exception {
        int other = login();
        // The second login makes the current user different from the draw's creator.
        login(); // the current user
        // Results hidden until joined: the result button asks to flip first.
        int id = draw(other, "别人的抽签", 1, 1, false);
        Intent intent = new Intent(app(), FilpCardActivity.class).putExtra("id", id)
                .putExtra("drawTitle", "别人的抽签").putExtra("drawResult", true);
        FilpCardActivity card = Robolectric.buildActivity(FilpCardActivity.class, intent).setup().get();
        tap(card.findViewById(R.id.bt_result));
        assertEquals("参与抽签后才可以查看抽签结果", dialogText());
        assertNull(shadowOf(card).getNextStartedActivity());

        // The only place is taken by the other user: the server refuses and the card stays closed.
        post("draw/part_in", json("{id:%d,userId:%d}", id, other));
        tap(card.ivCard);
        waitFor(() -> "人数已满".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(card.isFlip);
        assertEquals("点击卡片翻牌", card.tvResult.getText().toString());
    }
}
