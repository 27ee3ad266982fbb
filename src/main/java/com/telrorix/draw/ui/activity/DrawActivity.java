/*
 * Sets up a draw: a theme, two switches, and participant and selected counts changed with plus and
 * minus buttons. The count clicks keep both values within 1 to 100, with selected never above
 * participants. The draw button checks login and the theme, fills a Gson JsonObject and sends it
 * through the presenter. A successful response opens the card flip screen and closes this one.
 */
package com.telrorix.draw.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseActivity;
import com.telrorix.draw.contract.DrawContract;
import com.telrorix.draw.event.MessageEvent;
import com.telrorix.draw.presenter.DrawPresenter;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.telrorix.draw.utils.DialogUtil;
import com.telrorix.draw.utils.SharepreferenceUtils;
import com.telrorix.draw.utils.Utils;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 来抽签界面
 */
public class DrawActivity extends BaseActivity<DrawPresenter> implements DrawContract.IView {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_draw_title)
    public EditText etDrawTitle;
    @BindView(R.id.switch_bright1)
    public Switch switchBright1;
    @BindView(R.id.switch_bright2)
    public Switch switchBright2;
    @BindView(R.id.tv_join_peo)
    public TextView tvJoinPeo;
    @BindView(R.id.tv_select_p)
    public TextView tvSelectP;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.ll_item)
    public LinearLayout llItem;
    /**
     * Both counts start at 1, and the click handlers hold them in 1 to 100 with selectNum never
     * above joinNum.
     */
    public int joinNum = 1;
    public int selectNum = 1;
    /**
     * Created on the first draw tap and reused after that. addProperty replaces each key, so a
     * repeated tap sends the current values instead of adding members.
     */
    public JsonObject json;

    @Override
    public int initLayout() {
        return R.layout.activity_draw;
    }

    @Override
    public void initData() {
        tvTitle.setText("来抽签");

        // Returning false leaves every touch to the switch itself, so toggling still works.
        switchBright1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                }
                return false;
            }
        });

        // The tip dialog shows only when the switch turns on, not when it is turned off.
        switchBright1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    DialogUtil.drawTipDialog(context, "打开此项，好友必须先参与抽签后才可以查看抽签结果，请您悉知！");
                }
            }
        });

        // The presenter is made here, so it exists before any draw tap can reach
        // mPresenter.insert.
        mPresenter = new DrawPresenter(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back,  R.id.fl_add_peo, R.id.fl_reduce_peo,
            R.id.fl_add_select_p, R.id.fl_reduce_select_p, R.id.bt_draw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.fl_add_peo://增加参与人数
                // The count is incremented first and checked after. At 100 a tap makes 101, which
                // is reset to 100 and returns before the label is touched.
                joinNum++;
                if (joinNum > 100) {
                    joinNum = 100;
                    return;
                }
                tvJoinPeo.setText(joinNum + "");
                break;
            case R.id.fl_reduce_peo://减少参与人数
                // Example: joinNum and selectNum are both 3. A tap makes joinNum 2, which is below
                // selectNum, so it goes back to 3, a tip explains why, and the label still shows
                // 3.
                joinNum--;
                if (joinNum < 1) {
                    joinNum = 1;
                    return;
                } else if (selectNum > joinNum) {
                    joinNum = selectNum;
                    DialogUtil.showTipDialog(context, "参与人数不可小于选中人数");
                    return;
                }
                tvJoinPeo.setText(joinNum + "");
                break;
            case R.id.fl_add_select_p://增加选中人数
                // Bounded both by 100 and by joinNum. With selectNum 2 and joinNum 2, the tap
                // rolls back to 2 and shows a tip instead of updating the label.
                selectNum++;
                if (selectNum > 100) {
                    selectNum = 100;
                    return;
                } else if (selectNum > joinNum) {
                    selectNum = joinNum;
                    DialogUtil.showTipDialog(context, "选中人数不超过参与人数");
                    return;
                }
                tvSelectP.setText(selectNum + "");
                break;
            case R.id.fl_reduce_select_p://减少选中人数
                selectNum--;
                if (selectNum < 1) {
                    selectNum = 1;
                    return;
                }
                tvSelectP.setText(selectNum + "");
                break;
            case R.id.bt_draw://开始抽签
                int userId = SharepreferenceUtils.getInt("userId", context);

                // A stored user id below 1 is taken as not logged in, and the login screen opens
                // without anything being sent.
                if (userId < 1) {//没登录
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }

                // The theme is trimmed, so a theme of spaces alone counts as empty and is refused.
                String drawTitle = etDrawTitle.getText().toString().trim();
                if (TextUtils.isEmpty(drawTitle)) {
                    DialogUtil.showTipDialog(context, "抽签主题不能为空");
                    return;
                }

                if (json == null) {
                    json = new JsonObject();
                }

                json.addProperty("drawTheme", drawTitle);
                json.addProperty("isPartview", switchBright1.isChecked());
                json.addProperty("isSquare", switchBright2.isChecked());
                json.addProperty("partNum", joinNum);
                json.addProperty("selectedNum", selectNum);
                json.addProperty("userId", userId);

                mPresenter.insert(json);
                break;
        }
    }

    @Override
    public void insertResponse(DefaultBean bean) {
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            // The theme is read again from the field when the response arrives, and sent on with
            // the returned data as the id and the first switch's state as drawResult.
            String drawTitle = etDrawTitle.getText().toString().trim();
            //进入翻卡界面
            startActivity(new Intent(context, FilpCardActivity.class)
                    .putExtra("id", bean.getData())
                    .putExtra("drawTitle", drawTitle)
                    .putExtra("drawResult", switchBright1.isChecked()));
            // Only event code 5 is posted here; finishing then takes this screen off the back
            // stack.
            EventBus.getDefault().post(new MessageEvent(5));
            finish();
        }
    }

    @Override
    public void updateResponse(DefaultBean bean) {
        // An update response only runs the shared result handling; the screen neither moves on nor
        // closes.
        Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus());
    }
}
