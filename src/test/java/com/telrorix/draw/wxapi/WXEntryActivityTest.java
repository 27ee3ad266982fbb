/*
 * Checks that WXEntryActivity is declared exported and that it finishes after receiving either a
 * share result or a mini-program return. fromWeChat builds the response intent that the WeChat SDK
 * reads: the response's own extras, then the token, content, SDK version, sender package and a
 * checksum. The checksum is computed from the content, SDK version and package by the SDK's own
 * helper, so it matches the other extras.
 */
package com.telrorix.draw.wxapi;

import static org.junit.Assert.*;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.telrorix.draw.AppTestBase;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WXEntryActivityTest extends AppTestBase {

    /**
     * CONTENT and SDK feed both their extras and the checksum, so changing either value keeps the
     * checksum consistent with what is sent.
     */
    static final String CONTENT = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
    static final int SDK = 638058496;

    /** The intent WeChat sends back with a response: its token, sender and checksum, then the response. */
    static Intent fromWeChat(BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        return new Intent(app(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", CONTENT)
                .putExtra("_mmessage_sdkVersion", SDK)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(CONTENT, SDK, "com.tencent.mm"));
    }

    static WXEntryActivity start(Intent intent) {
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void declaredForWeChatAndClosesAfterAShare() throws Exception {
        ActivityInfo info = app().getPackageManager()
                .getActivityInfo(new ComponentName(app(), WXEntryActivity.class), 0);
        // The activity must be exported, because Android lets another app start only an exported
        // activity.
        assertTrue(info.exported);
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        // setup() runs the activity through create, start and resume, so a successful share
        // (ERR_OK) must already have finished the activity by the time this check runs.
        assertTrue(start(fromWeChat(shared)).isFinishing());
        // Back from the mini program: the screen closes too.
        assertTrue(start(fromWeChat(new WXLaunchMiniProgram.Resp())).isFinishing());
    }
}
