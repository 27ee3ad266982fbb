/*
 * Lists the public IP lookup services that AdUtils.getWifiIp tries in order, starting from index
 * 0.
 */
package com.renvetia.sdk.util;

public class Constants {
    public static final String[] requestIps = {
            "http://www.3322.org/dyndns/getip",
            "https://ifconfig.co/json",
            "http://ip.taobao.com/service/getIpInfo2.php?ip=myip"
    };
}
