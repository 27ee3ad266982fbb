package com.telrorix.draw.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.google.gson.Gson;
import com.telrorix.draw.AppTestBase;
import com.telrorix.draw.R;
import com.telrorix.draw.ui.activity.ChooseResultActivity;
import com.telrorix.draw.ui.bean.ChooseBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

// Real PNG encoding: the legacy graphics stand-in writes raw pixels, over the SDK's 128 KB thumbnail limit.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareManagerTest extends AppTestBase {

    /**
     * Makes WeChat look installed: the SDK checks the package's signature against the one it
     * carries, and reads the supported API level from the package's meta-data.
     */
    static void installWeChat() throws Exception {
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) sig.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        wx.applicationInfo.metaData = new Bundle();
        // Recent enough for mini program messages (older levels get a plain web page instead).
        wx.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x26000000);
        shadowOf(app().getPackageManager()).installPackage(wx);
    }

    static Dialog shareDialog(ChooseResultActivity result) {
        tap(result.findViewById(R.id.bt_share_activity));
        assertEquals("一起来玩乐，看看你选啥", dialogText());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void shareDialogHandsMiniProgramToWeChat() throws Exception {
        ChooseBean.DataBean choice = new Gson().fromJson(
                "{\"titleId\":12,\"choiceTitle\":\"午饭\",\"optionsListDtos\":[{\"id\":13,\"options\":\"面\"}]}",
                ChooseBean.DataBean.class);
        ChooseResultActivity result = Robolectric.buildActivity(ChooseResultActivity.class,
                new Intent(app(), ChooseResultActivity.class).putExtra("result", "面").putExtra("data", choice)
                        .putExtra("type", "0")).setup().get();

        // WeChat absent: the SDK refuses and nothing is started.
        tap(shareDialog(result).findViewById(R.id.tv_confirm));
        assertNull(shadowOf(result).getNextStartedActivity());

        installWeChat();
        Dialog dialog = shareDialog(result);
        tap(dialog.findViewById(R.id.tv_confirm));
        assertTrue(!dialog.isShowing());
        Intent sent = shadowOf(result).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals("weixin://sendreq?appid=YOUR_WECHAT_APP_ID", sent.getStringExtra("_mmessage_content"));
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("一起来玩乐，看看你选啥", req.message.title);
        assertTrue(req.message.thumbData.length > 0);
        WXMiniProgramObject mini = (WXMiniProgramObject) req.message.mediaObject;
        // The SDK itself adds ".html" to the page and "@app" to the mini program id.
        assertEquals("pages/activity/index.html?taskId=12&choiceType=0&theme=午饭&activityType=1", mini.path);
        assertEquals("YOUR_MINI_PROGRAM_ID@app", mini.userName);
        assertEquals(WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE, mini.miniprogramType);
    }
}
