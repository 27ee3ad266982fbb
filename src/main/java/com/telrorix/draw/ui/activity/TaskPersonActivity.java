/*
 * Shows one group's members in a list, with the task topic as the title. Both come from the
 * starting Intent, and nothing is loaded here. initData reads the two extras and fills the list,
 * and the back click closes the screen.
 */
package com.telrorix.draw.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseActivity;
import com.telrorix.draw.ui.adapter.TaskPersonAdapter;
import com.telrorix.draw.ui.bean.TaskPersonBean;

import java.util.List;

/**
 * 〈功能简述〉
 * 〈一个任务组的全部成员〉
 * Started by TaskResultActivity with the group's members in "person" and the task topic in "title".
 */
public class TaskPersonActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_person)
    public RecyclerView rvPerson;
    public TaskPersonAdapter adapter;

    @Override
    public int initLayout() {
        return R.layout.activity_task_person;
    }

    @Override
    public void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // The cast is unchecked: the extra must hold a List of TaskPersonBean, which its
        // Serializable elements let it carry.
        List<TaskPersonBean> list = (List<TaskPersonBean>) getIntent().getSerializableExtra("person");
        // A RecyclerView lays out no items without a layout manager, so this is set before the
        // adapter is bound.
        rvPerson.setLayoutManager(new LinearLayoutManager(context));
        // The adapter takes the list as received; bindToRecyclerView then attaches it to rvPerson.
        adapter = new TaskPersonAdapter(list);
        adapter.bindToRecyclerView(rvPerson);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
