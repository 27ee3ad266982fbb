/*
 * Lists the ad networks the SDK can route to, each tied to a lowercase string key used in
 * configuration, and maps a key back to its constant.
 */
package com.welvovio.adklein;

/**
 * 广告服务商枚举
 */

public enum AdProvider {

    /**
     * 穿山甲sdk
     */
    CSJ("csj"),

    /**
     * 广点通sdk
     */
    GDT("gdt"),

    /**
     * 快手sdk
     */
    KS("ks"),

    /**
     * 百度sdk
     */
    BD("baidu"),

    MOBIUS("mobius"),

    AM("am"),

    SM("sm"),

    /**
     * mg sdk
     */
    MG("mgtv"),

    /**
     * 华为sdk
     */
    HW("hw"),

    /**
     * 小米sdk
     */
    MIMO("mimo");

    public final String value;

    AdProvider(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matches keys exactly and case-sensitively. An unknown key such as "CSJ" returns null, and a
     * null key throws NullPointerException at the switch. valueOf cannot replace this because
     * "baidu" and "mgtv" differ from the constant names. A new constant needs its own case here.
     */
    public static AdProvider fromValue(String value) {
        switch (value) {
            case "csj":
                return CSJ;
            case "gdt":
                return GDT;
            case "ks":
                return KS;
            case "baidu":
                return BD;
            case "mobius":
                return MOBIUS;
            case "am":
                return AM;
            case "sm":
                return SM;
            case "mgtv":
                return MG;
            case "hw":
                return HW;
            case "mimo":
                return MIMO;
            default:
                return null;
        }
    }

}
