/*
 * Covers task sharing. SubTaskActivity collects a topic, a people count and task rows; on submit
 * it finishes and starts TaskResultActivity with a taskId. TaskResultActivity loads the task,
 * refreshes it on a timer, and leads to TaskPersonActivity and an invite dialog. Tests check
 * validation, login gating, the 1 to 100 count range, trimming, skipping blank rows, and an
 * unknown task id.
 */
package com.telrorix.draw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.telrorix.draw.AppTestBase;
import com.telrorix.draw.R;
import com.telrorix.draw.utils.SharepreferenceUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TaskTest extends AppTestBase {

    /** Submits the screen and returns the started TaskResultActivity intent. */
    static Intent submit(SubTaskActivity sub) {
        // The started intent is read only after the form has finished, and it must target
        // TaskResultActivity.
        tap(sub.findViewById(R.id.bt_submit));
        waitFor(sub::isFinishing);
        Intent intent = shadowOf(sub).getNextStartedActivity();
        assertEquals(TaskResultActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void createJoinRefreshAndSeeMembers() throws Exception {
        // The first user later joins as the second member; its name is read while it is still the
        // stored user.
        int other = login();
        String otherName = SharepreferenceUtils.getInfo("userName", app());
        login();
        SubTaskActivity sub = Robolectric.buildActivity(SubTaskActivity.class).setup().get();
        sub.etTopic.setText("打扫卫生");
        tap(sub.findViewById(R.id.fl_add_num));
        tap(sub.findViewById(R.id.fl_add_num));
        assertEquals("3", sub.tvNum.getText().toString());
        fill(sub.llTask, 0, "扫地");
        tap(sub.findViewById(R.id.ll_add));
        fill(sub.llTask, 1, "拖地");
        Intent intent = submit(sub);

        TaskResultActivity result = Robolectric.buildActivity(TaskResultActivity.class, intent).setup().get();
        // The adapter stays null until a task is loaded, so its creation marks the first
        // successful load.
        waitFor(() -> result.adapter != null);
        // The creator joined: 3 people, 2 tasks, 2 still out.
        assertEquals("3", result.tvAllPerson.getText().toString());
        assertEquals("2", result.tvTaskNum.getText().toString());
        assertEquals("2", result.tvNotaskPerson.getText().toString());

        // Another user joins meanwhile; the screen asks again after 3 s and shows it.
        join(intent.getIntExtra("taskId", 0), other);
        // idleFor moves the main looper clock ahead 3 seconds, so the timed refresh runs without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // With 2 of 3 people joined, 3 - 2 leaves 1 still out.
        waitFor(() -> "1".equals(result.tvNotaskPerson.getText().toString()));
        View second = row(result.rvTask, 1);
        assertEquals("任务0:扫地", text(row(result.rvTask, 0), R.id.tv_task_title));
        assertEquals("任务1:拖地", text(second, R.id.tv_task_title));
        // The next refresh redraws the rows without piling up avatars.
        result.tvNotaskPerson.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> "1".equals(result.tvNotaskPerson.getText().toString()));
        second = row(result.rvTask, 1);
        // One avatar for the one member in the second task; a refresh that appended instead of
        // replacing would show two.
        assertEquals(1, ((ViewGroup) second.findViewById(R.id.my_llt)).getChildCount());

        tap(second.findViewById(R.id.look_all));
        Intent persons = shadowOf(result).getNextStartedActivity();
        assertEquals(TaskPersonActivity.class.getName(), persons.getComponent().getClassName());
        TaskPersonActivity page = Robolectric.buildActivity(TaskPersonActivity.class, persons).setup().get();
        assertEquals("打扫卫生", page.tvTitle.getText().toString());
        View person = row(page.rvPerson, 0);
        // Only the other user was placed in this task.
        assertEquals(1, page.rvPerson.getChildCount());
        assertEquals(otherName, text(person, R.id.tv_name));

        tap(result.findViewById(R.id.bt_invite));
        assertEquals("邀请你参与分配任务，看看你会分到啥", dialogText());
    }

    @Test
    public void topicAndAtLeastOneTaskRequired() throws Exception {
        login();
        SubTaskActivity sub = Robolectric.buildActivity(SubTaskActivity.class).setup().get();
        fill(sub.llTask, 0, "扫地");
        sub.etTopic.setText("   ");
        tap(sub.findViewById(R.id.bt_submit));
        // The topic is refused even though a task row is filled.
        assertEquals("任务主题不能为空", dialogText());
        ShadowDialog.getLatestDialog().dismiss();

        // A blank row is no task, and a removed row is gone.
        sub.etTopic.setText("打扫卫生");
        fill(sub.llTask, 0, "  ");
        tap(sub.findViewById(R.id.ll_add));
        fill(sub.llTask, 1, "扫地");
        // Removing the filled second row leaves only the blank first row, so there is no task to
        // send.
        tap(sub.llTask.getChildAt(1).findViewById(R.id.fl_remove));
        assertEquals(1, sub.llTask.getChildCount());
        tap(sub.findViewById(R.id.bt_submit));
        assertEquals("请至少填写一个任务", dialogText());
        assertNull(shadowOf(sub).getNextStartedActivity());
        assertFalse(sub.isFinishing());
    }

    @Test
    public void onlyFilledRowsAreSentAndPeopleStayInRange() throws Exception {
        int me = login();
        SubTaskActivity sub = Robolectric.buildActivity(SubTaskActivity.class).setup().get();
        // 1 is the floor, so reducing at the start changes nothing.
        tap(sub.findViewById(R.id.fl_reduce_num));
        assertEquals("1", sub.tvNum.getText().toString());
        for (int k = 0; k < 105; k++) tap(sub.findViewById(R.id.fl_add_num));
        assertEquals("100", sub.tvNum.getText().toString());
        sub.etTopic.setText("值日");
        // The spaces check trimming. The blank middle row must be skipped, so totalGroup is 2 and
        // 擦窗 moves to index 1.
        fill(sub.llTask, 0, " 倒垃圾 ");
        tap(sub.findViewById(R.id.ll_add));
        tap(sub.findViewById(R.id.ll_add));
        fill(sub.llTask, 2, "擦窗");
        Intent intent = submit(sub);

        // What the server holds, seen by the creator.
        JsonObject task = join(intent.getIntExtra("taskId", 0), me);
        assertEquals(100, task.get("totalNum").getAsInt());
        assertEquals(2, task.get("totalGroup").getAsInt());
        assertEquals("倒垃圾", task.getAsJsonArray("detailListDtos").get(0).getAsJsonObject().get("groupName").getAsString());
        assertEquals("擦窗", task.getAsJsonArray("detailListDtos").get(1).getAsJsonObject().get("groupName").getAsString());
    }

    @Test
    public void unknownTaskShowsTheErrorAndNoInvite() throws Exception {
        login();
        Intent intent = new Intent(app(), TaskResultActivity.class).putExtra("taskId", 999999);
        TaskResultActivity result = Robolectric.buildActivity(TaskResultActivity.class, intent).setup().get();
        waitFor(() -> "任务不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(result.adapter);
        // The counts keep their initial "0" when the load fails.
        assertEquals("0", result.tvAllPerson.getText().toString());
        tap(result.findViewById(R.id.bt_invite));
        // With no task loaded, the invite button opens no dialog.
        assertNull(dialogText());
    }

    @Test
    public void notLoggedInOpensLogin() {
        SubTaskActivity sub = Robolectric.buildActivity(SubTaskActivity.class).setup().get();
        sub.etTopic.setText("打扫卫生");
        fill(sub.llTask, 0, "扫地");
        tap(sub.findViewById(R.id.bt_submit));
        assertEquals(LoginActivity.class.getName(), shadowOf(sub).getNextStartedActivity().getComponent().getClassName());
        assertFalse(sub.isFinishing());
    }
}
