/*
 * Home screen with four entries, each of which starts one feature activity; it loads no data, so
 * initData is empty. The views are bound in onCreateView, once BaseFragment has built the view,
 * and unbound in onDestroyView. The click routing therefore lasts only as long as the view.
 */
package com.telrorix.draw.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseFragment;
import com.telrorix.draw.ui.activity.ChooseActivity;
import com.telrorix.draw.ui.activity.DiceActivity;
import com.telrorix.draw.ui.activity.DrawActivity;
import com.telrorix.draw.ui.activity.SubTaskActivity;

/**
 * 首页
 * Four entries, one for each feature screen: draw lots, make a choice, dice and task allocation.
 */
public class HomePageFragment extends BaseFragment {
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the super call, which supplies the view; the unbinder is kept
        // because onDestroyView needs it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment can outlive its view, so the listeners go with the view and are bound again
        // when a new one is made.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_draw, R.id.ll_choose, R.id.ll_dice, R.id.ll_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_draw://来抽签
                // Each entry starts its activity with a plain Intent and no extras.
                startActivity(new Intent(context, DrawActivity.class));
                break;
            case R.id.ll_choose://帮我做选择
                startActivity(new Intent(context, ChooseActivity.class));
                break;
            case R.id.ll_dice://摇骰子
                startActivity(new Intent(context, DiceActivity.class));
                break;
            case R.id.ll_task://任务分配
                startActivity(new Intent(context, SubTaskActivity.class));
                break;
        }
    }
}
