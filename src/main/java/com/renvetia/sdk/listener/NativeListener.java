/*
 * Receives the loaded native ads as a NativeBean list, or an error code and message.
 */
package com.renvetia.sdk.listener;

import com.renvetia.sdk.bean.NativeBean;

import java.util.List;

public interface NativeListener {

    void onAdContent(List<NativeBean> views);

    void onAdError(int errorCode, String errorMsg);
}
