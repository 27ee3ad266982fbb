package com.telrorix.draw.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.telrorix.draw.AppTestBase;
import com.telrorix.draw.R;
import com.telrorix.draw.backend.BackendServer;
import com.telrorix.draw.ui.bean.ChooseBean;
import com.telrorix.draw.ui.fragment.ChooseFragment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ChooseTest extends AppTestBase {

    /** A click, then the looper runs so butterknife's debounce lets the next click through. */
    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and returns the row at pos. */
    public static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static List<String> titles(ChooseFragment fragment) {
        return fragment.adapter.getData().stream().map(ChooseBean.DataBean::getChoiceTitle).collect(Collectors.toList());
    }

    static List<String> options(ChooseBean.DataBean choice) {
        return choice.getOptionsListDtos().stream().map(o -> o.getOptions()).collect(Collectors.toList());
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static ChooseActivity openLists() {
        ChooseActivity activity = Robolectric.buildActivity(ChooseActivity.class).setup().get();
        waitFor(() -> hot(activity).adapter != null && own(activity).adapter != null);
        return activity;
    }

    public static ChooseFragment hot(ChooseActivity activity) {
        return (ChooseFragment) activity.fragmentList.get(0);
    }

    public static ChooseFragment own(ChooseActivity activity) {
        return (ChooseFragment) activity.fragmentList.get(1);
    }

    static CreateChooseActivity open(Intent intent) {
        assertEquals(CreateChooseActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CreateChooseActivity.class, intent).setup().get();
    }

    /** Types text into option row i of the create screen. */
    static void option(CreateChooseActivity create, int i, String text) {
        ((EditText) create.myLlt.getChildAt(i).findViewById(R.id.et_title)).setText(text);
    }

    @Test
    public void listsCreateAndDelete() throws Exception {
        login();
        ChooseActivity activity = openLists();
        // The hot list is the server's hot choices, in file order, with no delete button.
        String file = new String(Files.readAllBytes(Paths.get(BackendServer.HOT_FILE)), StandardCharsets.UTF_8);
        List<String> expected = new ArrayList<>();
        new Gson().fromJson(file, JsonArray.class).forEach(e -> expected.add(e.getAsJsonObject().get("choiceTitle").getAsString()));
        assertEquals(expected, titles(hot(activity)));
        View first = row(hot(activity).rvContent, 0);
        assertEquals(expected.get(0), text(first, R.id.tv_title));
        assertEquals(View.GONE, first.findViewById(R.id.tv_delete).getVisibility());
        assertTrue(own(activity).adapter.getData().isEmpty());

        // Create: title and two options; the own list reloads on MessageEvent(3).
        click(own(activity).btCreateChoose);
        CreateChooseActivity create = open(shadowOf(activity).getNextStartedActivity());
        create.etTitle.setText("晚饭吃啥");
        option(create, 0, "面条");
        click(create.findViewById(R.id.ll_add));
        option(create, 1, "米饭");
        click(create.findViewById(R.id.bt_success));
        waitFor(() -> titles(own(activity)).contains("晚饭吃啥"));
        assertTrue(create.isFinishing());
        assertEquals(List.of("面条", "米饭"), options(own(activity).adapter.getItem(0)));
        View mine = row(own(activity).rvContent, 0);
        assertEquals("晚饭吃啥", text(mine, R.id.tv_title));

        // Delete through the confirm dialog: the reloaded list no longer has it.
        click(mine.findViewById(R.id.fl_more));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_delete).getVisibility());
        click(mine.findViewById(R.id.tv_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否确认删除该条记录", text(dialog.getWindow().getDecorView(), R.id.tv_message));
        click(dialog.findViewById(R.id.tv_confirm));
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
        click(create.findViewById(R.id.bt_success));
        assertEquals("选择标题不能为空",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_message));
        assertNull(create.mPresenter);

        create.etTitle.setText("周末");
        option(create, 0, "爬山");
        click(create.findViewById(R.id.ll_add));
        click(create.findViewById(R.id.ll_add));
        option(create, 2, "看书");
        click(create.findViewById(R.id.bt_success));
        waitFor(() -> titles(own(activity)).contains("周末"));
        ChooseBean.DataBean saved = own(activity).adapter.getItem(0);
        assertEquals(List.of("爬山", "看书"), options(saved));
        int keptId = saved.getOptionsListDtos().get(1).getId();

        // Edit: the screen starts from the row's data; drop 爬山, rename 看书, add 游泳, leave a blank row.
        click(row(own(activity).rvContent, 0).findViewById(R.id.tv_edit));
        Intent toEdit = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", toEdit.getStringExtra("type"));
        CreateChooseActivity edit = open(toEdit);
        assertEquals("周末", edit.etTitle.getText().toString());
        assertEquals(2, edit.myLlt.getChildCount());
        click(edit.myLlt.getChildAt(0).findViewById(R.id.fl_remove));
        option(edit, 0, "读书");
        click(edit.findViewById(R.id.ll_add));
        option(edit, 1, "游泳");
        click(edit.findViewById(R.id.ll_add));
        edit.etTitle.setText("周末去哪");
        click(edit.findViewById(R.id.bt_success));
        waitFor(() -> titles(own(activity)).contains("周末去哪"));
        assertTrue(edit.isFinishing());
        ChooseBean.DataBean updated = own(activity).adapter.getItem(0);
        assertEquals(1, own(activity).adapter.getItemCount());
        assertEquals(List.of("读书", "游泳"), options(updated));
        assertEquals(keptId, updated.getOptionsListDtos().get(0).getId());
        assertNotEquals(keptId, updated.getOptionsListDtos().get(1).getId());
    }

    @Test
    public void rowButtonsAskForLoginFirst() throws Exception {
        ChooseActivity activity = openLists();
        View first = row(hot(activity).rvContent, 0);
        for (int id : new int[]{R.id.tv_choose, R.id.tv_edit}) {
            click(first.findViewById(id));
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Logged in, the same button opens the wheel with the row's choice.
        login();
        click(first.findViewById(R.id.tv_choose));
        Intent toWheel = shadowOf(activity).getNextStartedActivity();
        assertEquals(TurntableActivity.class.getName(), toWheel.getComponent().getClassName());
        assertEquals("0", toWheel.getStringExtra("type"));
        ChooseBean.DataBean choice = (ChooseBean.DataBean) toWheel.getSerializableExtra("data");
        assertEquals(hot(activity).adapter.getItem(0).getTitleId(), choice.getTitleId());
        assertFalse(choice.getOptionsListDtos().isEmpty());
    }
}
