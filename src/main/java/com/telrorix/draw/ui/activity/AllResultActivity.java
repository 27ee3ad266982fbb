/*
 * Shows how friends answered one choice. The title id and title come from the launching intent,
 * the presenter is asked for the answers, and the user's stored name and avatar are shown. When
 * response receives the results, the user's own answer goes into its own view and the others fill
 * the list. The buttons go back, open the create screen, or open a share dialog.
 */
package com.telrorix.draw.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseActivity;
import com.telrorix.draw.contract.ChoiceResultContract;
import com.telrorix.draw.presenter.ChoiceResultPresenter;
import com.telrorix.draw.ui.adapter.ChooseResultAdapter;
import com.telrorix.draw.ui.bean.ChooseBean;
import com.telrorix.draw.ui.bean.ChooseResultBean;
import com.telrorix.draw.utils.DialogUtil;
import com.telrorix.draw.utils.SharepreferenceUtils;
import com.telrorix.draw.utils.Utils;

public class AllResultActivity extends BaseActivity<ChoiceResultPresenter> implements
        ChoiceResultContract.IView {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_choose_title)
    public TextView tvChooseTitle;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_my_name)
    public TextView tvMyName;
    @BindView(R.id.tv_choose)
    public TextView tvChoose;
    @BindView(R.id.rv_result)
    public RecyclerView rvResult;

    public int titleId;//标题id
    public int userId;//用户id
    public String choiceTitle;//标题
    public String choiceType;//选择的类型
    public ChooseResultAdapter adapter;
    public ChooseBean.DataBean dataBean;

    @Override
    public void initData() {
        tvTitle.setText("朋友的选择");
        rvResult.setLayoutManager(new LinearLayoutManager(context));
        userId = SharepreferenceUtils.getInt("userId", context);
        choiceType = getIntent().getStringExtra("type");
        // Only the type string "0" asks for all results; any other value, including a missing
        // extra, passes false.
        boolean allResult = "0".equals(choiceType);
        // The presenter must exist before getResult below, and it gets this activity as the view
        // that receives response.
        mPresenter = new ChoiceResultPresenter(this, this);
        dataBean = (ChooseBean.DataBean) getIntent().getSerializableExtra("data");
        choiceTitle = getIntent().getStringExtra("choiceTitle");
        // A passed DataBean wins: its title id and title replace the "id" and "choiceTitle"
        // extras. Without it, the id extra falls back to 0.
        if (dataBean == null) {
            titleId = getIntent().getIntExtra("id", 0);
        } else {
            titleId = dataBean.getTitleId();
            choiceTitle = dataBean.getChoiceTitle();
        }
        tvChooseTitle.setText(choiceTitle);
        // Runs after titleId is resolved, since the request is keyed on it.
        mPresenter.getResult(userId,titleId, allResult);
        String userName = SharepreferenceUtils.getInfo("userName", context);
        tvMyName.setText(userName);
        String imageUrl = SharepreferenceUtils.getInfo("headImage", context);
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.head)
                .circleCrop();
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imageUrl);
        requestBuilder.apply(requestOptions);
        requestBuilder.into(ivHead);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_all_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.bt_create_choose, R.id.bt_share_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.bt_share_activity:
                // Example: titleId 12, type "0" and title "Lunch" give
                // pages/activity/index?taskId=12&choiceType=0&theme=Lunch&activityType=1. A
                // missing type is formatted as null.
                String path = String.format("pages/activity/index?taskId=%d&choiceType=%s&theme=%s&activityType=%s", titleId, choiceType, choiceTitle, "1");
                DialogUtil.shareDialog(context, path, "一起来玩乐，看看你选啥", titleId);
                break;

            case R.id.bt_create_choose:
                startActivity(new Intent(context, CreateChooseActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void response(ChooseResultBean chooseResultBean) {
        if (!Utils.requestResult(context, chooseResultBean.getCode(), chooseResultBean.getMsg(),
                chooseResultBean.getHttpStatus())) {
            return;
        }
        //找出本人的并且移除
        for (int i = 0; i < chooseResultBean.getData().size(); i++) {
            // Only the first entry with the current user's id is taken: its option text goes to
            // tvChoose and the entry is removed. The loop then breaks so the shifted index is not
            // reused. For data [user 5, user 7] and userId 7, the list becomes [user 5]; with no
            // match, it is shown whole.
            if (userId == chooseResultBean.getData().get(i).getUserId()) {
                tvChoose.setText(chooseResultBean.getData().get(i).getOptionDesc());
                chooseResultBean.getData().remove(i);
                break;
            }
        }

        // The adapter is built only on the first successful response, over the same list with the
        // user's entry removed.
        if (adapter == null) {
            adapter = new ChooseResultAdapter(chooseResultBean.getData());
            adapter.bindToRecyclerView(rvResult);
        }
    }
}
