/*
 * Holds a content type that starts as ad. setInforType parses its argument through
 * InforType.fromString, so an unrecognised string leaves the field null.
 */
package com.telrorix.draw.ui.bean.ad;

public class InforTypeData {
    private InforType.INFOR_TYPE inforType=InforType.INFOR_TYPE.ad;

    public InforType.INFOR_TYPE getInforType() {
        return inforType;
    }

    public void setInforType(String inforType) {
        this.inforType = InforType.fromString(inforType);
    }
}
