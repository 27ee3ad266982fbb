/*
 * Shows the result picked for a choice, along with the current user's stored avatar and name, and
 * routes the user onward. The result text comes from the "result" extra. The choice title comes
 * from the optional DataBean extra, with a fixed placeholder when none was passed. Share opens a
 * tip dialog for the choice, the result link opens AllResultActivity, and the create button opens
 * CreateChooseActivity; the last two close this screen.
 */
package com.telrorix.draw.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.telrorix.draw.ui.bean.ChooseBean;
import com.telrorix.draw.utils.DialogUtil;
import com.telrorix.draw.utils.SharepreferenceUtils;

public class ChooseResultActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_choose_title)
    public TextView tvChooseTitle;
    @BindView(R.id.tv_choose_result)
    public TextView tvChooseResult;
    @BindView(R.id.iv_pic)
    public ImageView ivPic;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    public String result;
    public ChooseBean.DataBean dataBean;//传过来的选择实体
    public String choiceType;//选择的类型
    @Override
    public void initData() {
        tvTitle.setText("帮我做选择");
        result = getIntent().getStringExtra("result");
        // A missing result extra is concatenated as the text null.
        tvChooseResult.setText("哇！是" + result);
        dataBean = (ChooseBean.DataBean) getIntent().getSerializableExtra("data");
        // Failed avatar loads show the default head image.
        RequestOptions requestOptions = new RequestOptions().circleCrop().error(R.drawable.head);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(SharepreferenceUtils.getInfo("headImage", context));
        requestBuilder.apply(requestOptions);
        requestBuilder.into(ivHead);
        String userName = SharepreferenceUtils.getInfo("userName", context);
        tvName.setText(userName);
        //没有传入选择时显示默认标题
        tvChooseTitle.setText(dataBean == null ? "转盘标题" : dataBean.getChoiceTitle());
        // choiceType is only passed on when sharing or opening all results.
        choiceType = getIntent().getStringExtra("type");
    }

    @Override
    public int initLayout() {
        return R.layout.activity_choose_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.bt_create_choose, R.id.bt_share_activity,R.id.tv_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_create_choose:
                startActivity(new Intent(context, CreateChooseActivity.class));
                finish();
                break;
            case R.id.bt_share_activity:
                //分享
                if (dataBean==null)return;
                DialogUtil.chooseTipDialog(context,dataBean.getTitleId(),choiceType,dataBean.getChoiceTitle());
                break;
            case R.id.rl_back:
                //返回
                finish();
                break;
            case R.id.tv_result:
                //查看全部
                if (dataBean==null)return;
                // AllResultActivity takes the title id and title from this DataBean, so no
                // separate id extra is needed. The type decides whether it asks for all results.
                startActivity(new Intent(context, AllResultActivity.class).putExtra("data",dataBean)
                .putExtra("type",choiceType));
                finish();
                break;
        }
    }
}
