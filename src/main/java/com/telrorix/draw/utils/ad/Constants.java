/*
 * Holds a fixed array of three lookup URLs, two over plain HTTP and one over HTTPS, as a shared
 * static constant.
 */
package com.telrorix.draw.utils.ad;

public class Constants {
    public static final String[] requestIps = {"http://www.3322.org/dyndns/getip",
            "https://ifconfig.co/json",
            "http://ip.taobao.com/service/getIpInfo2.php?ip=myip"
    };
}
