/*
 * Shows the outcome of a task draw and keeps it up to date by asking the server again every 3
 * seconds. initData reads the task id, sends the first request and schedules runnable, which calls
 * request and then reschedules itself until onDestroy sets pause and removes it. Each successful
 * response fills the three counters and the group list, and stores the topic that the invite
 * button needs. Taps on back, create and invite are routed through onViewClicked.
 */
package com.telrorix.draw.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseActivity;
import com.telrorix.draw.contract.TaskResultContract;
import com.telrorix.draw.event.MessageEvent;
import com.telrorix.draw.presenter.TaskResultPresenter;
import com.telrorix.draw.ui.adapter.TaskAdapter;
import com.telrorix.draw.ui.bean.TaskBean;
import com.telrorix.draw.ui.bean.TaskPersonBean;
import com.telrorix.draw.utils.DialogUtil;
import com.telrorix.draw.utils.ShadowManager;
import com.telrorix.draw.utils.SharepreferenceUtils;
import com.telrorix.draw.utils.Utils;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 〈功能简述〉
 * 〈任务结果〉
 */
public class TaskResultActivity extends BaseActivity<TaskResultPresenter> implements TaskResultContract.IView {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_all_person)
    public TextView tvAllPerson;
    @BindView(R.id.tv_task_num)
    public TextView tvTaskNum;
    @BindView(R.id.tv_notask_person)
    public TextView tvNotaskPerson;
    @BindView(R.id.rv_task)
    public RecyclerView rvTask;
    /**
     * Created on the first successful response and then reused, so later polls only swap its data.
     */
    public TaskAdapter adapter;
    /**
     * Runs the polling loop on the main thread; it is created in initData and cleared in
     * onDestroy.
     */
    public Handler handler;
    /**
     * Checked by runnable before every poll; once true, no new request is sent and no new post is
     * scheduled.
     */
    public boolean pause = false;
    /**
     * Read from the "taskId" extra and defaults to 0 when the extra is missing.
     */
    public int taskId;
    /**
     * One request body reused by every poll; addProperty replaces the same two keys each time.
     */
    public JsonObject json;
    /**
     * Stays null until the first successful response, so invite taps before that do nothing.
     */
    public String taskTitle;


    @Override
    public void initData() {
        tvTitle.setText("等待分配任务");
        ShadowManager.addRadius(context, rvTask, "#80E5E3E3", 15);
        rvTask.setLayoutManager(new LinearLayoutManager(context));
        taskId = getIntent().getIntExtra("taskId", 0);

        handler = new Handler();
        // The first request goes out at once; runnable then polls every 3000 ms after it.
        request();
        handler.postDelayed(runnable, 3000);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.bt_sub_task, R.id.bt_create_activity, R.id.bt_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            //子任务
            case R.id.bt_sub_task:
                break;
            //创建活动
            case R.id.bt_create_activity:
                Intent intent = new Intent(context, SubTaskActivity.class);
                startActivity(intent);
                finish();
                break;
            //邀请
            case R.id.bt_invite:
                if (TextUtils.isEmpty(taskTitle)) {
                    return;
                }
                // With taskId 12 and topic "Lunch" this gives
                // "pages/activity/index?taskId=12&theme=Lunch&activityType=3".
                String path = String.format("pages/activity/index?taskId=%d&theme=%s&activityType=3", taskId, taskTitle);
                DialogUtil.shareDialog(context, path, "邀请你参与分配任务，看看你会分到啥", taskId);
                break;
        }
    }


    /**
     * Creates the presenter and body on first use, so it also works when runnable calls it before
     * anything else has set them.
     */
    public final void request() {
        if (mPresenter == null) {
            mPresenter = new TaskResultPresenter(this, this);
        }
        if (json == null) {
            json = new JsonObject();
        }
        json.addProperty("taskId", taskId);
        json.addProperty("userId", SharepreferenceUtils.getInt("userId", context));
        mPresenter.getResult(json);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_task_result;
    }

    @Override
    public void response(final TaskBean taskBean) {

        // Everything below runs only when Utils.requestResult accepts the code, message and HTTP
        // status.
        if (Utils.requestResult(context, taskBean.getCode(), taskBean.getMsg(), taskBean.getHttpStatus())) {

            // Posted on every accepted poll, so subscribers get this event about every 3 seconds
            // while the page is open.
            EventBus.getDefault().post(new MessageEvent(5));
            taskTitle = taskBean.getData().getTaskTopic();
            tvAllPerson.setText(taskBean.getData().getTotalNum() + "");
            tvNotaskPerson.setText(taskBean.getData().getTotalNotPart() + "");
            tvTaskNum.setText(taskBean.getData().getTotalGroup() + "");
            if (adapter == null) {
                adapter = new TaskAdapter(taskBean.getData().getDetailListDtos());
                adapter.bindToRecyclerView(rvTask);
                adapter.setOnItemChildMylltOnclickListener(new TaskAdapter.OnItemChildMylltOnclickListener() {
                    @Override
                    public void onItem(int position, int mPosition) {

                    }
                });
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped row's group members, which the "look all" button passes on as
                        // a Serializable extra.
                        List<TaskPersonBean> list = ((TaskBean.DataBean.DetailListDtosBean) adapter.getData().get(position)).getGroupDetailDtos();
                        if (view.getId() == R.id.look_all) {
                            startActivity(new Intent(context, TaskPersonActivity.class).putExtra("person", (Serializable) list).putExtra("title", taskBean.getData().getTaskTopic()));
                        }
                    }
                });
            } else {

                // Later polls replace the list in place, so the listeners set on the first pass
                // stay attached.
                adapter.setNewData(taskBean.getData().getDetailListDtos());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pause = true;
        // Removes any post that is still waiting, so no further request runs after the activity is
        // gone.
        handler.removeCallbacks(runnable);
        runnable = null;
        handler = null;
    }

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if (!pause) {
                request();
                // Reschedules itself so each poll starts 3000 ms after the previous one.
                handler.postDelayed(runnable, 3000);
            }

        }
    };
}
