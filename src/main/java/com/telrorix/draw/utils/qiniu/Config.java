/*
 * Holds a shared UTF-8 Charset constant for the qiniu helper code.
 */
package com.telrorix.draw.utils.qiniu;

import java.nio.charset.Charset;

public final class Config {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
