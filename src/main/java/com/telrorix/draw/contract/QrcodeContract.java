/*
 * The QR code view declares nothing beyond IBaseView's showToast.
 */
package com.telrorix.draw.contract;

import com.telrorix.draw.base.IBaseView;

public interface QrcodeContract {

    interface IView extends IBaseView {
    }
}
