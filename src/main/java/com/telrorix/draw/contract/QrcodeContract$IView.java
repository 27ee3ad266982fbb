package com.telrorix.draw.contract;

import com.telrorix.draw.base.IBaseView;

/**
 * Adds no members beyond IBaseView; it is kept as a contract type.
 */
public interface QrcodeContract$IView extends IBaseView {
}
