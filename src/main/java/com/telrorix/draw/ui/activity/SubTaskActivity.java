/*
 * Builds a task-allocation request from a topic, a people count and a changing set of task rows,
 * then sends it through SubTaskPresenter. On success it opens TaskResultActivity with the reply's
 * data. initData shows the first row and creates the presenter, and onViewClicked handles the
 * counter, adding rows and submitting. Submit reads two pieces of state: totalNum and the rows
 * currently in llTask. A successful insert also posts MessageEvent 5, and MyFragment answers that
 * by reloading the user and both of its lists.
 */
package com.telrorix.draw.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseActivity;
import com.telrorix.draw.contract.SubTaskContract;
import com.telrorix.draw.event.MessageEvent;
import com.telrorix.draw.presenter.SubTaskPresenter;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.telrorix.draw.ui.bean.TaskInsertBean;
import com.telrorix.draw.utils.DensityUtil;
import com.telrorix.draw.utils.DialogUtil;
import com.telrorix.draw.utils.SharepreferenceUtils;
import com.telrorix.draw.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务分配
 * Creates a task allocation: a topic, the number of people and one row per task.
 */
public class SubTaskActivity extends BaseActivity<SubTaskPresenter> implements SubTaskContract.IView {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_topic)
    public EditText etTopic;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.ll_task)
    public LinearLayout llTask;
    /**
     * Kept within 1..100 like DrawActivity's counters.
     */
    public int totalNum = 1;

    @Override
    public int initLayout() {
        return R.layout.activity_sub_task;
    }

    @Override
    public void initData() {
        tvTitle.setText("任务分配");
        // The counter text is set from totalNum here and again after each change that stays in
        // range.
        tvNum.setText(totalNum + "");
        // One empty row is there from the start, so a task can be typed without pressing add
        // first.
        llTask.addView(getView());
        // The presenter answers through insertResponse, since this activity is passed as its view.
        mPresenter = new SubTaskPresenter(this, this);
    }

    /**
     * 获取一个任务行
     * The same row as CreateChooseActivity's options; its remove button takes the row away.
     */
    public final View getView() {
        // Inflated without a parent, so the row's own root layout params are dropped; the params
        // set below give it full width, 52dp height and a 15dp gap below.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_create_choose, null);
        // The listener holds the final view, so a press removes this very row wherever it now sits
        // in llTask; removing every row makes submit stop at the at-least-one-task tip.
        view.findViewById(R.id.fl_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llTask.removeView(view);
            }
        });
        EditText etTask = view.findViewById(R.id.et_title);
        // Submit reads each row back through this et_title id, so a row layout without it would
        // break the loop there.
        etTask.setHint("请输入任务名称");

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(context, 52));
        params.bottomMargin = DensityUtil.dp2px(context, 15);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.fl_add_num, R.id.fl_reduce_num, R.id.ll_add, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.fl_add_num://增加人数
                // The value is raised first and clamped after: at 100 a press gives 101, which is
                // set back to 100, and the method returns without touching the text, which already
                // reads 100.
                totalNum++;
                if (totalNum > 100) {
                    totalNum = 100;
                    return;
                }
                tvNum.setText(totalNum + "");
                break;
            case R.id.fl_reduce_num://减少人数
                // Same pattern at the lower bound: at 1 a press gives 0, which is reset to 1 with
                // the text left unchanged.
                totalNum--;
                if (totalNum < 1) {
                    totalNum = 1;
                    return;
                }
                tvNum.setText(totalNum + "");
                break;
            case R.id.ll_add://添加任务
                // New rows go at the end, so the order of tasks sent matches the order on screen.
                llTask.addView(getView());
                break;
            case R.id.bt_submit://提交
                // The login check comes before the input checks, so a logged-out user goes to
                // LoginActivity with no tip, and the form stays open with its text.
                int userId = SharepreferenceUtils.getInt("userId", context);
                // A stored userId below 1 counts as not logged in.
                if (userId < 1) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // Trimmed, so a topic of only spaces counts as empty.
                String topic = etTopic.getText().toString().trim();
                if (TextUtils.isEmpty(topic)) {
                    DialogUtil.showTipDialog(context, "任务主题不能为空");
                    return;
                }
                // Only non-blank rows become tasks, in on-screen order.
                List<String> taskList = new ArrayList<>();
                for (int i = 0; i < llTask.getChildCount(); i++) {
                    // Every child came from getView, so each has an et_title. Removed rows are no
                    // longer counted; for example, rows "A", "  " and "B" give a taskList of [A,
                    // B].
                    EditText etTask = llTask.getChildAt(i).findViewById(R.id.et_title);
                    String task = etTask.getText().toString().trim();
                    if (!TextUtils.isEmpty(task)) {
                        taskList.add(task);
                    }
                }
                if (taskList.isEmpty()) {
                    DialogUtil.showTipDialog(context, "请至少填写一个任务");
                    return;
                }
                TaskInsertBean insertBean = new TaskInsertBean();
                insertBean.setUserId(userId);
                insertBean.setTaskTopic(topic);
                insertBean.setTotalNum(totalNum);
                insertBean.setTaskList(taskList);
                // Nothing else happens here; the outcome arrives in insertResponse.
                mPresenter.insert(insertBean);
                break;
        }
    }

    @Override
    public void insertResponse(DefaultBean bean) {
        // When requestResult returns false nothing below runs, so the form stays filled for
        // another try.
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            // data is the new task's id.
            startActivity(new Intent(context, TaskResultActivity.class).putExtra("taskId", bean.getData()));
            // Type 5 makes MyFragment reload the user and both activity lists.
            EventBus.getDefault().post(new MessageEvent(5));
            // Finishing after the start means back from the result screen skips this form.
            finish();
        }
    }
}
