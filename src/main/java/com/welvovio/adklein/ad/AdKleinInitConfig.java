/*
 * Holds the options given to AdKleinSDK.init: a media id, a debug flag and four capability flags.
 * The Builder creates one instance up front and build returns that same instance, so later Builder
 * calls still change a config already built.
 */
package com.welvovio.adklein.ad;

/**
 * SDK初始化配置项
 */
public class AdKleinInitConfig {

    /**
     * Null until mediaId() is called; AdKleinSDK.init stops when it is null or empty.
     */
    public String mediaId;
    public boolean isDebug;
    /**
     * The four capability flags start true and have no Builder setter; they change only by
     * assigning the public fields.
     */
    public boolean isCanUseLocation = true;
    public boolean isCanUsePhoneState = true;
    public boolean isCanUseWifiState = true;
    public boolean isCanUseOaid = true;

    /**
     * AdKleinSdk配置项Builder
     */
    public static class Builder {

        public final AdKleinInitConfig adKleinInitConfig;

        public Builder() {
            adKleinInitConfig = new AdKleinInitConfig();
        }

        /**
         * 设置是否调试模式 (默认: false)
         *
         * @param isDebug true or false
         * @return Builder
         */
        public Builder deBug(boolean isDebug) {
            adKleinInitConfig.isDebug = isDebug;
            return this;
        }

        /**
         * 设置媒体ID
         */
        public Builder mediaId(String mediaId) {
            adKleinInitConfig.mediaId = mediaId;
            return this;
        }

        /**
         * 构建AdKleinSdk配置
         *
         * @return AdKleinInitConfig
         */
        public AdKleinInitConfig build() {
            return adKleinInitConfig;
        }

    }

    public boolean isDebug() {
        return isDebug;
    }

    public String getMediaId() {
        return mediaId;
    }

    public boolean isCanUseLocation() {
        return isCanUseLocation;
    }

    public boolean isCanUsePhoneState() {
        return isCanUsePhoneState;
    }

    public boolean isCanUseWifiState() {
        return isCanUseWifiState;
    }

    public boolean isCanUseOaid() {
        return isCanUseOaid;
    }

}
