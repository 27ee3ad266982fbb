/*
 * Tests the my page's initiated and joined lists against the server. Each test sets up draws,
 * tasks and choice spins for two users through the API, opens the page and waits for the adapters
 * to load. A row opens a screen chosen by its activity type: "0" opens the draw result, "1" the
 * choice results and "3" the task result. A row's delete button asks in a dialog before deleting
 * or leaving. The tests also cover reloading on a type 5 event and on a pull, the tip for an ended
 * activity, and dice rows that open nothing. The helpers create a task, find the first row of a
 * type, click it and return the intent it started, and click a view in the latest dialog.
 */
package com.telrorix.draw.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telrorix.draw.AppTestBase;
import com.telrorix.draw.MainActivity;
import com.telrorix.draw.R;
import com.telrorix.draw.event.MessageEvent;
import com.telrorix.draw.ui.activity.AllResultActivity;
import com.telrorix.draw.ui.activity.DrawResultActivity;
import com.telrorix.draw.ui.activity.TaskResultActivity;
import com.telrorix.draw.ui.bean.PartBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyFragmentTest extends AppTestBase {

    static int task(int userId, String topic) throws Exception {
        // The task has a total of 4 and two items. The id returned in data is the new task's id.
        return post("task/insert", json("{userId:%d,taskTopic:'%s',totalNum:4,taskList:['扫地','买菜']}", userId, topic))
                .get("data").getAsInt();
    }

    static int indexOf(ContentFragment page, String type) {
        List<PartBean> rows = page.joinActivityAdapter.getData();
        // This returns the first row with a matching type. If no row matches, the test fails and
        // the message names the missing type.
        for (int i = 0; i < rows.size(); i++) if (type.equals(rows.get(i).getActivityType())) return i;
        throw new AssertionError("no row of type " + type);
    }

    static Intent open(MainActivity main, ContentFragment page, String type) {
        row(page.rvContent, indexOf(page, type)).performClick();
        // Robolectric removes the intent it returns from its queue, so each open sees only the
        // screen its own click started.
        return shadowOf(main).getNextStartedActivity();
    }

    static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void listsFromServerOpenEachKindDeleteAndLeave() throws Exception {
        int other = login();
        int me = login();
        int otherDraw = draw(other, "年会抽奖", 5, 1, false);
        // The current user joins the other user's draw, which makes a type "0" joined row.
        post("draw/part_in", json("{userId:%d,id:%d}", me, otherDraw));
        int otherTask = task(other, "周末大扫除");
        join(otherTask, me);
        JsonObject hot = get("choice/list?choiceType=0&userId=" + me)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        int option = hot.getAsJsonArray("optionsListDtos").get(0).getAsJsonObject().get("id").getAsInt();
        // The current user spins the first hot choice, which adds a type "1" joined row.
        post("choice/rotary", json("{userId:%d,titleId:%s,choiceType:'0',id:%d}", me, hot.get("titleId"), option));
        // The user's own draw and task give two initiated rows. Joined holds three: the other's
        // draw, the choice spin and the other's task.
        int myDraw = draw(me, "谁去买咖啡", 5, 1, false);
        task(me, "项目分工");

        MainActivity main = openMyPage();
        MyFragment my = main.myFragment;
        waitFor(() -> my.initiateFragment.joinActivityAdapter != null && my.partFragment.joinActivityAdapter != null
                && my.initiateFragment.joinActivityAdapter.getItemCount() == 2
                && my.partFragment.joinActivityAdapter.getItemCount() == 3);
        ContentFragment initiated = my.initiateFragment, joined = my.partFragment;
        assertEquals("年会抽奖", text(row(joined.rvContent, indexOf(joined, "0")), R.id.tv_title));

        Intent intent = open(main, joined, "0");
        assertEquals(DrawResultActivity.class.getName(), intent.getComponent().getClassName());
        // The draw result screen is given the draw's id.
        assertEquals(otherDraw, intent.getIntExtra("id", 0));
        intent = open(main, joined, "1");
        assertEquals(AllResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(hot.get("titleId").getAsInt(), intent.getIntExtra("id", 0));
        assertEquals("0", intent.getStringExtra("type"));
        assertEquals(hot.get("choiceTitle").getAsString(), intent.getStringExtra("choiceTitle"));
        intent = open(main, joined, "3");
        assertEquals(TaskResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(otherTask, intent.getIntExtra("taskId", 0));

        // Delete my draw: gone from the server and from the list.
        row(initiated.rvContent, indexOf(initiated, "0")).findViewById(R.id.fl_delete).performClick();
        // Pressing delete in the dialog is the confirming step.
        clickInDialog(R.id.tv_delete);
        waitFor(() -> initiated.joinActivityAdapter.getItemCount() == 1);
        // Only the user's own task is left.
        assertEquals("3", initiated.joinActivityAdapter.getData().get(0).getActivityType());
        // The server's detail call on the deleted draw now answers with code 1 instead of 0.
        assertEquals(1, get("draw/detail?id=" + myDraw + "&userId=" + me).get("code").getAsInt());

        // Leave the joined task after confirming.
        row(joined.rvContent, indexOf(joined, "3")).findViewById(R.id.fl_delete).performClick();
        // Leaving a joined activity asks for confirmation with this text before anything is sent.
        assertEquals("是否确认退出该活动", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_message));
        clickInDialog(R.id.tv_confirm);
        waitFor(() -> joined.joinActivityAdapter.getItemCount() == 2);
        for (PartBean bean : joined.joinActivityAdapter.getData()) assertFalse("3".equals(bean.getActivityType()));
        // The server's own joined list is down to the draw and the choice.
        assertEquals(2, get("user/part/list?userId=" + me)
                .getAsJsonObject("data").getAsJsonArray("partDtos").size());
    }

    @Test
    public void endedActivityShowsTipAfterReloadOnEvent5() throws Exception {
        int other = login();
        int me = login();
        int otherDraw = draw(other, "下午茶谁请", 5, 1, false);
        post("draw/part_in", json("{userId:%d,id:%d}", me, otherDraw));
        MainActivity main = openMyPage();
        ContentFragment joined = main.myFragment.partFragment;
        waitFor(() -> joined.joinActivityAdapter != null && joined.joinActivityAdapter.getItemCount() == 1);
        // The joined draw is still going, shown as status "1".
        assertEquals("1", joined.joinActivityAdapter.getData().get(0).getActivityStatus());

        // The creator deletes the draw; an activity elsewhere posts 5 and the lists reload.
        call("DELETE", "user/initiate/delete",
                json("{userId:%d,activityId:%d,activityType:'0'}", other, otherDraw));
        EventBus.getDefault().post(new MessageEvent(5));
        // After the reload, the row's status is "0", meaning ended.
        waitFor(() -> "0".equals(joined.joinActivityAdapter.getData().get(0).getActivityStatus()));

        // Clicking an ended row opens no screen and shows the tip in a dialog instead.
        row(joined.rvContent, 0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("发起人已经将活动结束了你可以联系活动发起人", dialogText());
    }

    @Test
    public void pullReloadsJoinedListAndDiceRowOpensNothing() throws Exception {
        int other = login();
        int me = login();
        join(task(other, "搬家分工"), me);
        MainActivity main = openMyPage();
        ContentFragment joined = main.myFragment.partFragment;
        waitFor(() -> joined.joinActivityAdapter != null && joined.joinActivityAdapter.getItemCount() == 1);

        // Joined after the page loaded: only the pull brings it.
        join(task(other, "聚餐分工"), me);
        // The pull reloads the list. The newer task comes first, and the spinner is stopped once
        // loading is done.
        pull(joined.refresh);
        waitFor(() -> joined.joinActivityAdapter.getItemCount() == 2);
        assertEquals("聚餐分工", joined.joinActivityAdapter.getData().get(0).getActivityName());
        assertFalse(joined.refresh.isRefreshing());

        // A dice row ("2") has no result page.
        PartBean dice = new Gson().fromJson("{activityId:7,activityType:'2',activityName:'摇骰子',activityStatus:'1'}", PartBean.class);
        // The list is replaced on the device with a single dice row; the server is not involved.
        joined.joinActivityAdapter.setNewData(new ArrayList<>(Collections.singletonList(dice)));
        Dialog before = ShadowDialog.getLatestDialog();
        row(joined.rvContent, 0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // No new dialog appears either: the latest dialog is still the one from before the click.
        assertSame(before, ShadowDialog.getLatestDialog());

        // An initiated row whose type the server left out still asks before deleting.
        ContentFragment initiated = main.myFragment.initiateFragment;
        waitFor(() -> initiated.joinActivityAdapter != null);
        PartBean untyped = new Gson().fromJson("{activityId:8,activityName:'旧活动',activityStatus:'1'}", PartBean.class);
        initiated.joinActivityAdapter.setNewData(new ArrayList<>(Collections.singletonList(untyped)));
        row(initiated.rvContent, 0).findViewById(R.id.fl_delete).performClick();
        // A row with no type still opens the delete dialog, the same one used for initiated rows.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).isShown());
    }
}
