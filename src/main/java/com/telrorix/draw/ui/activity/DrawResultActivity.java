/*
 * Shows the result of one draw. initData reads the draw id from the intent and the user id from
 * stored preferences, then asks DrawResultPresenter for the detail. When the reply passes
 * Utils.requestResult, response puts the theme in tvTheme and replaces the adapter's list with the
 * users who joined.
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
import com.telrorix.draw.contract.DrawResultContract;
import com.telrorix.draw.presenter.DrawResultPresenter;
import com.telrorix.draw.ui.adapter.DrawResultAdapter;
import com.telrorix.draw.ui.bean.DrawResultBean;
import com.telrorix.draw.utils.SharepreferenceUtils;
import com.telrorix.draw.utils.Utils;

import java.util.ArrayList;

/**
 * 抽签结果
 * The theme of one draw and everyone who joined it, with their roles.
 */
public class DrawResultActivity extends BaseActivity<DrawResultPresenter> implements DrawResultContract.IView {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_theme)
    public TextView tvTheme;
    @BindView(R.id.rv_result)
    public RecyclerView rvResult;
    public DrawResultAdapter adapter;

    @Override
    public int initLayout() {
        return R.layout.activity_draw_result;
    }

    @Override
    public void initData() {
        tvTitle.setText("抽签结果");
        rvResult.setLayoutManager(new LinearLayoutManager(context));
        // The list starts empty and is filled by the response.
        adapter = new DrawResultAdapter(new ArrayList<DrawResultBean.DataBean.PartUserListBean>());
        adapter.bindToRecyclerView(rvResult);
        mPresenter = new DrawResultPresenter(this, this);
        // A missing id extra falls back to 0 and is still sent; no check is made here.
        mPresenter.getDetail(getIntent().getIntExtra("id", 0), SharepreferenceUtils.getInt("userId", context));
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

    @Override
    public void response(DrawResultBean bean) {
        // requestResult decides success from the code, message and HTTP status. On failure nothing
        // on screen changes, and the list keeps its earlier rows.
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            tvTheme.setText(bean.getData().getDrawTheme());
            // setNewData replaces the whole list, so a repeated response does not append duplicate
            // rows.
            adapter.setNewData(bean.getData().getPartUserList());
        }
    }
}
