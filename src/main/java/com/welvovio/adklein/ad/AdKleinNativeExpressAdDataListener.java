package com.welvovio.adklein.ad;

/**
 * 模版渲染广告的监听接口
 * 返回给用户，让用户根据参数来显示模版广告
 */
public interface AdKleinNativeExpressAdDataListener<T> {

    /**
     * 渲染广告
     */
    void render(T t);

}
