/*
 * Robolectric tests for the spinning-wheel screen, run against the server. They drive the
 * activity's animator one frame at a time: start pauses the Choreographer and taps a button,
 * frames steps the main looper 20 ms at a time until the animator stops, and resume turns normal
 * frame delivery back on. landedIndex works out, from the view's geometry, which sector sits under
 * the top pointer, so each test can check the activity's chosen position against where the wheel
 * really stopped. The cases are a spin saved to the server alongside a friend's, a wheel with
 * built-in titles and no choice, leaving during a spin, and a seven-option choice that the server
 * refuses.
 */
package com.telrorix.draw.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telrorix.draw.AppTestBase;
import com.telrorix.draw.R;
import com.telrorix.draw.ui.bean.ChooseBean;
import com.telrorix.draw.view.TurntableView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class TurntableActivityTest extends AppTestBase {

    /** Starts a spin; frames then come only as the clock advances (else one idle() plays it all). */
    static void start(TurntableActivity wheel, int button) {
        ShadowChoreographer.setPaused(true);
        tap(wheel.findViewById(button));
        // The tap must have started the animator. Otherwise the frame stepping below would end at
        // once and prove nothing.
        assertTrue(wheel.objectAnimator.isRunning());
    }

    static void frames(TurntableActivity wheel, int millis) {
        // The loop takes at most millis/20 steps, so 8000 gives 400. It stops early as soon as the
        // animator finishes, which means a short spin does not use the whole budget.
        for (int t = 0; t < millis && wheel.objectAnimator.isRunning(); t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    static void spin(TurntableActivity wheel, int button) {
        start(wheel, button);
        // 8000 ms is the most time a spin is given. If the animator is still running after that,
        // the assertion below fails.
        frames(wheel, 8000);
        assertFalse(wheel.objectAnimator.isRunning());
        // The paused flag on ShadowChoreographer is static, so it must be cleared before later
        // code idles the looper. Otherwise frames would stay held back.
        resume();
    }

    /** Frames on every idle again; one more step delivers the frame already due. */
    static void resume() {
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * The option under the pointer at the top of the wheel: the view draws option y's sector from
     * its first start angle onwards, then the whole view is turned by its rotation.
     */
    static int landedIndex(TurntableView view) {
        // Drawing once brings the view's angle up to date. The step below treats that angle as the
        // first start angle plus one addAngle per option.
        view.draw(new Canvas(Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888)));
        float firstStart = view.angle - view.mCount * view.addAngle;
        int best = -1;
        // The start value of 360 is more than any distance the fold can give, which is at most
        // 180. So the first sector always becomes the first best.
        double bestDistance = 360;
        for (int y = 0; y < view.mCount; y++) {
            // This is the centre of sector y in canvas degrees, turned further by the view's own
            // rotation.
            double centre = firstStart + (y + 0.5) * view.addAngle + view.getRotation();
            // Java % keeps the sign, so adding 540 makes the value positive before the second
            // fold. For example, a centre of 280 gives 10, then 190, then 10: it is 10 degrees
            // from the top. A centre of -200 gives -110, then 70, then -110, and abs gives 110.
            double distance = Math.abs(((centre + 90) % 360 + 540) % 360 - 180); // from -90 (top)
            if (distance < bestDistance) {
                bestDistance = distance;
                best = y;
            }
        }
        // The pointer must fall strictly less than half a sector from the centre. A stop exactly
        // on a border fails here.
        assertTrue("stops inside the sector", bestDistance < view.addAngle / 2f);
        return best;
    }

    @Test
    public void spinIsSavedAndFriendsResultsShown() throws Exception {
        // The friend's id comes from the first login. The screens below act for the later user,
        // whose own answer is shown apart from the friend's.
        int friend = login();
        login();
        ChooseActivity lists = openLists();
        ChooseBean.DataBean choice = hot(lists).adapter.getItem(0);
        // Another user's spin on the same choice.
        ChooseBean.DataBean.OptionsListDtosBean friendsOption = choice.getOptionsListDtos().get(1);
        JsonObject body = new JsonObject();
        body.addProperty("titleId", choice.getTitleId());
        body.addProperty("id", friendsOption.getId());
        body.addProperty("userId", friend);
        body.addProperty("choiceType", "0");
        // A code of 0 means the server stored the friend's spin.
        assertEquals(0, post("choice/rotary", body).get("code").getAsInt());

        // Tapping choose on the first hot row starts the wheel with that choice. The started
        // intent is then used to build the wheel activity.
        tap(row(hot(lists).rvContent, 0).findViewById(R.id.tv_choose));
        TurntableActivity wheel = Robolectric.buildActivity(TurntableActivity.class,
                shadowOf(lists).getNextStartedActivity()).setup().get();
        assertEquals(choice.getChoiceTitle(), wheel.tvTitle.getText().toString());
        spin(wheel, R.id.bt_start);
        // Once the spin stops, the result is saved and the wheel closes itself, so the test waits
        // for finishing.
        waitFor(wheel::isFinishing);
        // wheel.position indexes this same options list, so the landed name is read from it.
        String landed = choice.getOptionsListDtos().get(wheel.position).getOptions();
        assertEquals(landed, wheel.tvName.getText().toString());

        Intent toResult = shadowOf(wheel).getNextStartedActivity();
        assertEquals(ChooseResultActivity.class.getName(), toResult.getComponent().getClassName());
        ChooseResultActivity result = Robolectric.buildActivity(ChooseResultActivity.class, toResult).setup().get();
        assertEquals("哇！是" + landed, result.tvChooseResult.getText().toString());
        assertEquals(choice.getChoiceTitle(), result.tvChooseTitle.getText().toString());

        tap(result.findViewById(R.id.tv_result));
        AllResultActivity all = Robolectric.buildActivity(AllResultActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        // The adapter is set only once the results have arrived from the server.
        waitFor(() -> all.adapter != null);
        // The server holds both spins; the user's own answer sits in its own row, the friend's in the list.
        assertEquals(landed, all.tvChoose.getText().toString());
        // Only the friend's spin is in the list. The user's own spin goes to tvChoose instead.
        assertEquals(1, all.adapter.getItemCount());
        assertEquals(friend, all.adapter.getItem(0).getUserId());
        assertEquals(friendsOption.getOptions(), text(row(all.rvResult, 0), R.id.tv_choose));
    }

    @Test
    public void foodWheelWithoutChoice() {
        // No extras are given, so the wheel shows its built-in titles and has no choice to save.
        TurntableActivity wheel = Robolectric.buildActivity(TurntableActivity.class).setup().get();
        assertEquals(Arrays.asList(wheel.titles), wheel.turntableView.titleList);
        start(wheel, R.id.iv_go);
        // A second tap while spinning does not start another spin.
        Object running = wheel.objectAnimator;
        frames(wheel, 1000);
        tap(wheel.findViewById(R.id.bt_start));
        assertSame(running, wheel.objectAnimator);
        frames(wheel, 8000);
        // Resuming delivers the final frame that is already due. That frame sets the landed name
        // checked below.
        resume();
        assertEquals(wheel.position, landedIndex(wheel.turntableView));
        assertEquals(wheel.titles[wheel.position], wheel.tvName.getText().toString());
        // Nothing to save: no request, no next screen.
        assertNull(shadowOf(wheel).getNextStartedActivity());
        assertFalse(wheel.isFinishing());
    }

    @Test
    public void leavingMidSpinStopsTheWheelAndReleasesTheSound() {
        ActivityController<TurntableActivity> controller = Robolectric.buildActivity(TurntableActivity.class).setup();
        TurntableActivity wheel = controller.get();
        start(wheel, R.id.bt_start);
        frames(wheel, 1000);
        // Stopping and destroying the activity must cancel the animator and release the player. A
        // released ShadowMediaPlayer reports the END state.
        controller.pause().stop().destroy();
        assertFalse(wheel.objectAnimator.isRunning());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(wheel.mediaPlayer).getState());
        // The clock is run well past a spin's length. Since the spin was cancelled, its end never
        // sets a name.
        frames(wheel, 8000);
        resume();
        assertEquals("", wheel.tvName.getText().toString());
    }

    @Test
    public void wheelStopsOnTheChosenOption() {
        // Seven options do not divide 360; this choice is unknown to the server, so each save is
        // refused with the server's message and the wheel stays.
        StringBuilder json = new StringBuilder("{\"titleId\":987654,\"choiceTitle\":\"七选一\",\"optionsListDtos\":[");
        // This builds seven options with ids 900 to 906, named 第0项 to 第6项.
        for (int i = 0; i < 7; i++) json.append(i == 0 ? "" : ",").append("{\"id\":").append(900 + i)
                .append(",\"options\":\"第").append(i).append("项\"}");
        ChooseBean.DataBean seven = new Gson().fromJson(json + "]}", ChooseBean.DataBean.class);
        TurntableActivity wheel = Robolectric.buildActivity(TurntableActivity.class,
                new Intent(app(), TurntableActivity.class).putExtra("data", seven).putExtra("type", "1")).setup().get();
        // Five spins give several different stops. Each one must land inside its sector and name
        // the matching option.
        for (int k = 0; k < 5; k++) {
            // Toasts are cleared so that the wait below sees this spin's toast, not the one from
            // the previous spin.
            ShadowToast.reset();
            spin(wheel, R.id.bt_start);
            assertEquals(wheel.position, landedIndex(wheel.turntableView));
            assertEquals("第" + wheel.position + "项", wheel.tvName.getText().toString());
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("选项不存在", ShadowToast.getTextOfLatestToast());
            assertFalse(wheel.isFinishing());
        }
        // Every save was refused, so no result screen was ever started.
        assertNull(shadowOf(wheel).getNextStartedActivity());
    }
}
