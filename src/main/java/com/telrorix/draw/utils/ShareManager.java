/*
 * Builds a WeChat mini-program card and sends it to a chat session through the WeChat OpenSDK.
 * Both shareMineProgram overloads follow the same steps: create the API handle, fill a
 * WXMiniProgramObject, wrap it in a WXMediaMessage with a thumbnail decoded from
 * R.drawable.shareimage, then send a SendMessageToWX.Req. The second overload adds a page path and
 * a caller title. bmpToByteArray turns the thumbnail into PNG bytes and recycles the bitmap, so
 * the decoded bitmap is finished once its bytes are taken.
 */
package com.telrorix.draw.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.telrorix.draw.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * @Description: 分享管理
 */

public class ShareManager {
    /**
     * Shares the card without setting a page path, using a fixed title and description.
     */
    public static void shareMineProgram(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        //小程序一些信息
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl="http://www.qq.com";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;		//正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "骰子抽签";                    // 小程序消息title
        msg.description = "desc";               // 小程序消息desc

        //略缩图
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inScaled false the drawable is decoded at its stored pixel size rather than scaled
        // to screen density, so the thumbnail bytes are the same on every device.
        options.inScaled = false;
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.shareimage, options);
        // Passing true recycles thumb inside bmpToByteArray, since it is only needed until its
        // bytes are copied.
        msg.thumbData = bmpToByteArray(thumb, true);  // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Same flow as the one-argument overload, but it sets the mini-program page path and uses the
     * caller's title. Both values are passed on unchanged.
     */
    public static void shareMineProgram(Context context, String path, String title) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        //小程序一些信息
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl="http://www.qq.com";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;		//正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径；

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = "这个是desc";               // 小程序消息desc

        //略缩图
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.shareimage, options);
        msg.thumbData = bmpToByteArray(thumb, true);  // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Compresses bmp as PNG into memory and returns the bytes. PNG is lossless, so the quality
     * value 100 has no effect on the output.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes after compress has copied the pixels. Once needRecycle is true, the
        // caller must not draw or reuse the bitmap.
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
