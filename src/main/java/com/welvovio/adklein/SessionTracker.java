package com.welvovio.adklein;

import android.content.Context;

import java.util.UUID;

/**
 * 事件处理
 */

public class SessionTracker {

    /**
     * Created once per tracker, so every report sent through one instance carries the same request
     * id.
     */
    public String requestId;

    public SessionTracker() {
        requestId = UUID.randomUUID().toString();
    }

    /**
     * 上报sdk启动
     *
     * @param context 上下文对象
     */
    public static void reportLaunch(Context context, String mediaId) {
        // Static, so this report carries no request id.
        AdEventReporter.reportLaunch(context, mediaId);
    }

    /**
     * 上报SDK会话
     *
     * @param context 上下文对象
     */
    public void reportSession(Context context) {
        AdEventReporter.reportSession(context, requestId);
    }

    /**
     * 上报SDK事件
     *
     * @param context        上下文对象
     * @param eventType      事件类型
     * @param eventOperation 事件操作
     * @return 请求Id
     */
    public String reportEvent(Context context, String eventType, int eventOperation, int idType) {
        AdEventReporter.reportEvent(context, requestId, eventType, null, 0d, 0d, eventOperation, idType);
        // Returns the same id on every call for this instance.
        return requestId;
    }

    /**
     * 上报SDK事件
     *
     * @param context 上下文对象
     */
    public void reportAdEvent(Context context) {
        AdEventReporter.reportAdEvent(context, requestId, 0d, 0d);
    }
}
