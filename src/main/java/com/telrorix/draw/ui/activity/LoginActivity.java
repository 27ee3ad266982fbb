/*
 * Logs the user in with a phone number and a verification code. onViewClicked builds a JsonObject
 * for each request: bt_code sends the phone alone, and bt_login sends the phone and the code. Each
 * request runs only after an empty check, which shows a tip dialog and stops when a field is
 * blank. The presenter's replies come back to codeResponse and loginResponse, which act only when
 * Utils.requestResult accepts the bean. A successful login stores the user's id, name and picture,
 * posts an event and closes the screen.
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
import com.telrorix.draw.contract.LoginContract;
import com.telrorix.draw.event.MessageEvent;
import com.telrorix.draw.presenter.LoginPresenter;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.telrorix.draw.ui.bean.LoginBean;
import com.telrorix.draw.utils.DialogUtil;
import com.telrorix.draw.utils.SharepreferenceUtils;
import com.telrorix.draw.utils.Utils;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 〈功能简述〉
 * 〈手机号验证码登录〉
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.IView {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;

    @Override
    public int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        tvTitle.setText("登录");
        mPresenter = new LoginPresenter(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.bt_code, R.id.bt_login})
    public void onViewClicked(View view) {
        // Both fields are trimmed, so text made only of spaces counts as empty.
        String phone = etPhone.getText().toString().trim();
        // The phone is read before the switch so both request branches share one value.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.bt_code://获取验证码
                // Only emptiness is checked. The number's format and length go to the server as
                // typed.
                if (TextUtils.isEmpty(phone)) {
                    DialogUtil.showTipDialog(context, "手机号不能为空");
                    return;
                }
                JsonObject codeJson = new JsonObject();
                codeJson.addProperty("phone", phone);
                mPresenter.getCode(codeJson);
                break;
            case R.id.bt_login://登录
                // The code is read only for bt_login, and the phone check runs first. With both
                // fields empty, only the phone tip shows.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    DialogUtil.showTipDialog(context, "手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    DialogUtil.showTipDialog(context, "验证码不能为空");
                    return;
                }
                JsonObject loginJson = new JsonObject();
                loginJson.addProperty("phone", phone);
                loginJson.addProperty("code", code);
                mPresenter.login(loginJson);
                break;
        }
    }

    @Override
    public void codeResponse(DefaultBean bean) {
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            // The toast shows only on success. A rejected reply adds nothing more from this
            // method.
            Toast.makeText(context, "验证码已发送", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loginResponse(LoginBean bean) {
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            // The id is stored under the same "userId" key that DrawResultActivity reads.
            SharepreferenceUtils.putInt(context, "userId", bean.getData().getUserId());
            SharepreferenceUtils.putInfo(context, "userName", bean.getData().getNickName());
            SharepreferenceUtils.putInfo(context, "headImage", bean.getData().getUserPic());
            // Posted after the user is stored; MainActivity then fetches the user info again.
            EventBus.getDefault().post(new MessageEvent(1));
            // finish runs only on success, so a rejected login keeps the typed phone and code on
            // screen.
            finish();
        }
    }
}
