/*
 * Receives results that the WeChat SDK delivers to this activity, and after a successful login
 * runs a two-step OAuth exchange. onCreate passes the launching intent to IWXAPI, which calls back
 * into onResp. Mini-program and share results close the activity at once; denied, cancelled and
 * other results also close it; a successful result passes the auth code to getAccessToken. That
 * method shows a progress dialog and requests the access token and openid; the response then feeds
 * getUserInfo, whose body is saved as-is. The dialog is shared by both stages, and each end path
 * dismisses it and finishes.
 */
package com.telrorix.draw.wxapi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    public IWXAPI iwxapi;
    public Context mContext;
    /**
     * Created by createProgressDialog at the start of getAccessToken and dismissed by whichever
     * network callback ends the flow.
     */
    public ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // handleIntent dispatches the intent's request or response to onReq or onResp on this
        // activity.
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // 19: 拉起小程序的回调
        if (resp.getType() == 19) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProResp.extMsg; //小程序传回的数据
            finish();
            return;
        }
        // 2: 分享到微信的回调，和取消一样关闭页面
        if (resp.getType() == 2) {
            finish();
            return;
        }
        // Only responses not of types 19 or 2 reach this switch, and an OK result is read as a
        // SendAuth.Resp carrying a login code.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK://用户同意
                String code = ((SendAuth.Resp) resp).code;//用户换取access_token的code，仅在ErrCode为0时有效
                //这里拿到这个code请求access_token
                getAccessToken(code);
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Shows the dialog first, then builds a GET query from the app id, secret, code and grant
     * type. The call is enqueued and returns at once; the result arrives on an OkHttp callback.
     */
    public final void getAccessToken(String code) {
        createProgressDialog();
        StringBuffer mStringBuffer = new StringBuffer();
        mStringBuffer.append("https://api.weixin.qq.com/sns/oauth2/access_token");
        mStringBuffer.append("?appid=");
        mStringBuffer.append("YOUR_WECHAT_APP_ID");
        mStringBuffer.append("&secret=");
        mStringBuffer.append("YOUR_WECHAT_APP_SECRET");
        mStringBuffer.append("&code=");
        mStringBuffer.append(code);
        mStringBuffer.append("&grant_type=");
        mStringBuffer.append("authorization_code");

        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request mRequest = new Request.Builder()
                .url(mStringBuffer.toString())
                .get()
                .build();
        Call mCall = mOkHttpClient.newCall(mRequest);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // When the network fails, nothing is stored; the dialog and the activity are
                // closed.
                mProgressDialog.dismiss();
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An error body without access_token or openid makes getString throw
                // JSONException, which takes the catch path and stops before the user-info
                // request.
                String result = response.body().string();
                String accessToken = null;
                String openid = null;
                JSONObject mJSONObject;
                try {
                    mJSONObject = new JSONObject(result);
                    accessToken = mJSONObject.getString("access_token");
                    openid = mJSONObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                    //没拿到access_token，不再请求用户信息
                    mProgressDialog.dismiss();
                    finish();
                    return;
                }
                //获取用户信息
                getUserInfo(accessToken, openid);
            }
        });

    }

    /**
     * The dialog cannot be cancelled by a tap or touch, so it stays up until a callback dismisses
     * it.
     */
    public final void createProgressDialog() {
        mContext = this;
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("登录中，请稍后");
        mProgressDialog.show();
    }

    public final void getUserInfo(String accessToken, String openid) {
        // The token and openid are appended to the query without encoding.
        String getUserUrl = "https://api.weixin.qq.com/sns/userinfo" + "?access_token=" + accessToken + "&openid=" + openid;
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request mRequest = new Request.Builder()
                .url(getUserUrl)
                .get()
                .build();
        Call mCall = mOkHttpClient.newCall(mRequest);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mProgressDialog.dismiss();
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String mResponse = response.body().string();
                //保存用户数据
                SharedPreferences.Editor mEditor = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
                mEditor.putString("responseInfo", mResponse);
                mEditor.commit();
                finish();
                mProgressDialog.dismiss();
            }
        });
    }
}
