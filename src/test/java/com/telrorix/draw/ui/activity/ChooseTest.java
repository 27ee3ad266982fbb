/*
 * Exercises the choice lists screen, which shows a hot list and the user's own list as two
 * ChooseFragment instances. CreateChooseActivity is used to add and edit choices. Tests log in
 * against the test backend, fill the form, and then wait for the own list to reload before reading
 * its adapter. Results are checked from adapter data and, where it matters, from the bound row
 * views. The tests also cover form validation, login gating of row buttons, the last row's bottom
 * margin, and EventBus unregistering on destroy.
 */
package com.telrorix.draw.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.telrorix.draw.AppTestBase;
import com.telrorix.draw.R;
import com.telrorix.draw.backend.BackendServer;
import com.telrorix.draw.event.MessageEvent;
import com.telrorix.draw.ui.bean.ChooseBean;
import com.telrorix.draw.ui.fragment.ChooseFragment;
import com.telrorix.draw.utils.DensityUtil;
import com.telrorix.draw.utils.SharepreferenceUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ChooseTest extends AppTestBase {

    /**
     * Titles in adapter order. Assertions compare whole lists, so order and duplicates both
     * matter.
     */
    static List<String> titles(ChooseFragment fragment) {
        return fragment.adapter.getData().stream().map(ChooseBean.DataBean::getChoiceTitle).collect(Collectors.toList());
    }

    /**
     * Option texts of one choice, in the order the adapter holds them.
     */
    static List<String> options(ChooseBean.DataBean choice) {
        return choice.getOptionsListDtos().stream().map(o -> o.getOptions()).collect(Collectors.toList());
    }

    /**
     * Fails first if the intent targets another screen, so a wrong navigation shows as a
     * class-name mismatch rather than a failure inside the built activity.
     */
    static CreateChooseActivity open(Intent intent) {
        assertEquals(CreateChooseActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CreateChooseActivity.class, intent).setup().get();
    }

    @Test
    public void listsCreateAndDelete() throws Exception {
        login();
        ChooseActivity activity = openLists();
        // The hot list is the server's hot choices, in file order, with no delete button.
        String file = new String(Files.readAllBytes(Paths.get(BackendServer.HOT_FILE)), StandardCharsets.UTF_8);
        List<String> expected = new ArrayList<>();
        // Expected titles come from the same JSON file the backend serves, so the check follows
        // the file if it changes.
        new Gson().fromJson(file, JsonArray.class).forEach(e -> expected.add(e.getAsJsonObject().get("choiceTitle").getAsString()));
        assertEquals(expected, titles(hot(activity)));
        View first = row(hot(activity).rvContent, 0);
        assertEquals(expected.get(0), text(first, R.id.tv_title));
        assertEquals(View.GONE, first.findViewById(R.id.tv_delete).getVisibility());
        // A fresh login has no own choices yet.
        assertTrue(own(activity).adapter.getData().isEmpty());

        // Create: title and two options; the own list reloads on MessageEvent(3).
        tap(own(activity).btCreateChoose);
        CreateChooseActivity create = open(shadowOf(activity).getNextStartedActivity());
        create.etTitle.setText("晚饭吃啥");
        fill(create.myLlt, 0, "面条");
        // The form starts with one option row, and ll_add appends a second; that is why the next
        // fill uses index 1.
        tap(create.findViewById(R.id.ll_add));
        fill(create.myLlt, 1, "米饭");
        tap(create.findViewById(R.id.bt_success));
        waitFor(() -> titles(own(activity)).contains("晚饭吃啥"));
        assertTrue(create.isFinishing());
        assertEquals(List.of("面条", "米饭"), options(own(activity).adapter.getItem(0)));
        View mine = row(own(activity).rvContent, 0);
        assertEquals("晚饭吃啥", text(mine, R.id.tv_title));

        // Delete through the confirm dialog: the reloaded list no longer has it.
        tap(mine.findViewById(R.id.fl_more));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_delete).getVisibility());
        tap(mine.findViewById(R.id.tv_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否确认删除该条记录", text(dialog.getWindow().getDecorView(), R.id.tv_message));
        tap(dialog.findViewById(R.id.tv_confirm));
        // The wait covers the server round trip and the reload after confirming.
        waitFor(() -> own(activity).adapter.getData().isEmpty());
        // A fresh screen reads the same from the server.
        assertTrue(own(openLists()).adapter.getData().isEmpty());
    }

    @Test
    public void insertSkipsEmptyRowsAndUpdateKeepsRemovesAndAdds() throws Exception {
        login();
        ChooseActivity activity = openLists();
        CreateChooseActivity create = Robolectric.buildActivity(CreateChooseActivity.class).setup().get();
        // No title: a tip, and nothing is sent.
        tap(create.findViewById(R.id.bt_success));
        assertEquals("选择标题不能为空",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_message));
        // No presenter was ever created, which is how the test knows no request went out.
        assertNull(create.mPresenter);

        create.etTitle.setText("周末");
        fill(create.myLlt, 0, "爬山");
        tap(create.findViewById(R.id.ll_add));
        // Two adds make three rows. The middle one stays blank and must be dropped on insert,
        // leaving two options.
        tap(create.findViewById(R.id.ll_add));
        fill(create.myLlt, 2, "看书");
        tap(create.findViewById(R.id.bt_success));
        waitFor(() -> titles(own(activity)).contains("周末"));
        ChooseBean.DataBean saved = own(activity).adapter.getItem(0);
        assertEquals(List.of("爬山", "看书"), options(saved));
        // The second option's id is kept to check later that an edit updates that option in place.
        int keptId = saved.getOptionsListDtos().get(1).getId();

        // Edit: the screen starts from the row's data; drop 爬山, rename 看书, add 游泳, leave a blank row.
        tap(row(own(activity).rvContent, 0).findViewById(R.id.tv_edit));
        Intent toEdit = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", toEdit.getStringExtra("type"));
        CreateChooseActivity edit = open(toEdit);
        assertEquals("周末", edit.etTitle.getText().toString());
        // The edit form starts with one row per saved option and no blank row.
        assertEquals(2, edit.myLlt.getChildCount());
        tap(edit.myLlt.getChildAt(0).findViewById(R.id.fl_remove));
        // After row 0 is removed, the former second row (看书, holding keptId) sits at index 0, so
        // renaming it here should keep its id.
        fill(edit.myLlt, 0, "读书");
        tap(edit.findViewById(R.id.ll_add));
        fill(edit.myLlt, 1, "游泳");
        // This trailing add leaves an empty row that the save must ignore.
        tap(edit.findViewById(R.id.ll_add));
        edit.etTitle.setText("周末去哪");
        tap(edit.findViewById(R.id.bt_success));
        waitFor(() -> titles(own(activity)).contains("周末去哪"));
        assertTrue(edit.isFinishing());
        ChooseBean.DataBean updated = own(activity).adapter.getItem(0);
        assertEquals(1, own(activity).adapter.getItemCount());
        assertEquals(List.of("读书", "游泳"), options(updated));
        // The renamed option keeps keptId while 游泳 gets a new id: the update edits existing
        // options and inserts only new ones.
        assertEquals(keptId, updated.getOptionsListDtos().get(0).getId());
        assertNotEquals(keptId, updated.getOptionsListDtos().get(1).getId());
    }

    /**
     * Reads the bottom margin from ll_item's layout params. The cast assumes ll_item's parent is a
     * LinearLayout.
     */
    static int bottomMargin(View row) {
        return ((LinearLayout.LayoutParams) row.findViewById(R.id.ll_item).getLayoutParams()).bottomMargin;
    }

    @Test
    public void editAfterAFailedSaveSendsClearedAndNewOptionsOnce() throws Exception {
        // Two logins create two users, and the second stays signed in. The first id is used later
        // to make a save be refused.
        int other = login();
        int me = login();
        post("choice/insert", json("{userId:%d,choiceTitle:'出游',optionList:['海边','山里']}", me));
        ActivityController<ChooseActivity> controller = Robolectric.buildActivity(ChooseActivity.class).setup();
        ChooseActivity activity = controller.get();
        // The own list loads after setup, so the test waits for its one row before tapping it.
        waitFor(() -> own(activity).adapter != null && own(activity).adapter.getItemCount() == 1);
        tap(row(own(activity).rvContent, 0).findViewById(R.id.tv_edit));
        CreateChooseActivity edit = open(shadowOf(activity).getNextStartedActivity());
        // Clear 海边, add 古镇; the first save is refused (another user is stored), the second goes through.
        fill(edit.myLlt, 0, "");
        tap(edit.findViewById(R.id.ll_add));
        fill(edit.myLlt, 2, "古镇");
        // With another user's id stored, the server rejects the update and the form stays open
        // with the same rows for a retry.
        SharepreferenceUtils.putInt(app(), "userId", other);
        tap(edit.findViewById(R.id.bt_success));
        waitFor(() -> "选项不存在".equals(ShadowToast.getTextOfLatestToast()));
        SharepreferenceUtils.putInt(app(), "userId", me);
        tap(edit.findViewById(R.id.bt_success));
        waitFor(edit::isFinishing);
        // Exactly 山里 and 古镇: if the refused save had stored 古镇, the retry would show it twice.
        waitFor(() -> options(own(activity).adapter.getItem(0)).equals(List.of("山里", "古镇")));

        // A second choice: only the last row keeps the 120dp bottom margin, whichever view it gets.
        post("choice/insert", json("{userId:%d,choiceTitle:'周末',optionList:['看书']}", me));
        // Inserting through the backend does not touch the screen, so the reload event is posted
        // by hand.
        EventBus.getDefault().post(new MessageEvent(3));
        waitFor(() -> own(activity).adapter.getItemCount() == 2);
        assertEquals(0, bottomMargin(row(own(activity).rvContent, 0)));
        // dp2px converts 120dp with the configured density, so the check holds at any density.
        assertEquals(DensityUtil.dp2px(app(), 120f), bottomMargin(row(own(activity).rvContent, 1)));

        // A closed screen's lists hear no more events.
        controller.pause().stop().destroy();
        // Teardown runs in lifecycle order before this check.
        assertFalse(EventBus.getDefault().isRegistered(own(activity)));
    }

    @Test
    public void rowButtonsAskForLoginFirst() throws Exception {
        ChooseActivity activity = openLists();
        View first = row(hot(activity).rvContent, 0);
        // Neither row button may act without a login; each tap must start LoginActivity.
        for (int id : new int[]{R.id.tv_choose, R.id.tv_edit}) {
            tap(first.findViewById(id));
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Logged in, the same button opens the wheel with the row's choice.
        login();
        tap(first.findViewById(R.id.tv_choose));
        Intent toWheel = shadowOf(activity).getNextStartedActivity();
        assertEquals(TurntableActivity.class.getName(), toWheel.getComponent().getClassName());
        // The wheel gets type "0" and the row's bean as a Serializable extra. Matching titleId
        // ties that bean to the first hot row.
        assertEquals("0", toWheel.getStringExtra("type"));
        ChooseBean.DataBean choice = (ChooseBean.DataBean) toWheel.getSerializableExtra("data");
        assertEquals(hot(activity).adapter.getItem(0).getTitleId(), choice.getTitleId());
        assertFalse(choice.getOptionsListDtos().isEmpty());
    }
}
