package com.telrorix.draw.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseActivity;
import com.telrorix.draw.contract.FilpCardContract;
import com.telrorix.draw.presenter.FilpCardPresenter;
import com.telrorix.draw.ui.bean.DrawPartInBean;
import com.telrorix.draw.utils.DialogUtil;
import com.telrorix.draw.utils.SharepreferenceUtils;
import com.telrorix.draw.utils.Utils;
import com.google.gson.JsonObject;

/**
 * 翻卡界面
 * The draw just created: tapping the card joins it and shows whether the user was picked.
 */
public class FilpCardActivity extends BaseActivity<FilpCardPresenter> implements FilpCardContract.IView {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_draw_title)
    public TextView tvDrawTitle;
    @BindView(R.id.iv_card)
    public ImageView ivCard;
    @BindView(R.id.tv_result)
    public TextView tvResult;
    public int id;
    public String drawTitle;
    /**
     * True when friends must join before they can see the result (DrawActivity's first switch).
     */
    public boolean drawResult;
    /**
     * Set once the card has been turned, so a second tap asks nothing.
     */
    public boolean isFlip = false;

    @Override
    public int initLayout() {
        return R.layout.activity_filp_card;
    }

    @Override
    public void initData() {
        tvTitle.setText("来抽签");
        id = getIntent().getIntExtra("id", 0);
        drawTitle = getIntent().getStringExtra("drawTitle");
        drawResult = getIntent().getBooleanExtra("drawResult", false);
        tvDrawTitle.setText(drawTitle);
        tvResult.setText("点击卡片翻牌");
        mPresenter = new FilpCardPresenter(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.iv_card, R.id.bt_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_card://翻牌
                if (isFlip) {
                    return;
                }
                JsonObject json = new JsonObject();
                json.addProperty("id", id);
                json.addProperty("userId", SharepreferenceUtils.getInt("userId", context));
                mPresenter.partIn(json);
                break;
            case R.id.bt_result://查看结果
                // With the switch on, the result opens only after the card has been turned.
                if (drawResult && !isFlip) {
                    DialogUtil.showTipDialog(context, "参与抽签后才可以查看抽签结果");
                    return;
                }
                startActivity(new Intent(context, DrawResultActivity.class).putExtra("id", id));
                break;
        }
    }

    @Override
    public void partInResponse(DrawPartInBean bean) {
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            isFlip = true;
            // Exact match on "幸运儿", as in DrawResultAdapter; any other role is not picked.
            if ("幸运儿".equals(bean.getData().getPartRole())) {
                ivCard.setImageResource(R.drawable.lucky);
                tvResult.setText("恭喜你，抽中了！");
            } else {
                ivCard.setImageResource(R.drawable.unlucky);
                tvResult.setText("很遗憾，没有抽中");
            }
        }
    }
}
