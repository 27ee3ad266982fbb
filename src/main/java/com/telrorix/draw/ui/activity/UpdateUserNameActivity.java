/*
 * Lets the user edit the stored user name and save it on the server. initData shows the saved name
 * in the edit field and reads the user id. Tapping save trims the text, refuses an empty name and
 * sends nickName and userId through the presenter. resonse stores the name only after a 200 status
 * with non-null data, then posts event 1 and closes.
 */
package com.telrorix.draw.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseActivity;
import com.telrorix.draw.contract.UpdateUserNameContract;
import com.telrorix.draw.event.MessageEvent;
import com.telrorix.draw.presenter.UpdateUserNamePresenter;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.telrorix.draw.utils.DialogUtil;
import com.telrorix.draw.utils.SharepreferenceUtils;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 〈功能简述〉
 * 〈修改用户名〉
 */
public class UpdateUserNameActivity extends BaseActivity implements UpdateUserNameContract.IView {


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.et_username)
    public EditText etUsername;
    /**
     * Created on the first save tap and reused for later saves.
     */
    public UpdateUserNamePresenter mPresenter;
    /**
     * Read once in initData and sent with every save.
     */
    public int userId;
    /**
     * The name sent by the last save; a reply stores this one, not the field's later text.
     */
    public String name;

    @Override
    public void initData() {
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("修改用户名");
        // This local variable hides the field name, so initData never changes what a later reply
        // stores.
        String name = SharepreferenceUtils.getInfo("userName", context);
        if (!TextUtils.isEmpty(name)) {
            etUsername.setText(name);
            // Moves the cursor to the end of the prefilled text.
            etUsername.setSelection(name.length());
        }
        userId = SharepreferenceUtils.getInt("userId", context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_update_username;
    }


    @Override
    public void showToast(String message) {

    }

    @Override
    public void resonse(DefaultBean defaultBean) {

        // A 200 status with null data takes no action and the screen stays open; any other status
        // shows the server message in a dialog.
        if (defaultBean.getHttpStatus() == 200) {
            if (defaultBean.getData() != null) {
                // Stores the name that was sent, so the local name matches the server's.
                SharepreferenceUtils.putInfo(context, "userName", name);
                EventBus.getDefault().post(new MessageEvent(1));
                finish();
            }
        } else {
            DialogUtil.showTipDialog(context, defaultBean.getMsg(), 0);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right:
                // Trimming first means a name made only of spaces is also rejected.
                name = etUsername.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(context, "用户名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mPresenter == null) {
                    mPresenter = new UpdateUserNamePresenter(this, this);
                }
                JsonObject json = new JsonObject();
                json.addProperty("nickName", name);
                json.addProperty("userId", userId);
                mPresenter.updateUserName(json);
                break;
        }
    }
}
