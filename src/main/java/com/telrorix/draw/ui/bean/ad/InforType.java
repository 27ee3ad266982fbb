/*
 * Maps the strings ad and information to their INFOR_TYPE constants. Any other string, null
 * included, gives null.
 */
package com.telrorix.draw.ui.bean.ad;

public class InforType {
    public static enum INFOR_TYPE {
        ad, information;
    }

    private InforType() {
    }

    public static INFOR_TYPE fromString(String name) {
        if ("ad".equals(name))
            return INFOR_TYPE.ad;
        if ("information".equals(name))
            return INFOR_TYPE.information;
        return null;
    }

}
