/*
 * Base view contract that lets a presenter show a toast message.
 */
package com.renvetia.sdk.base;

public interface IBaseView {

    void showToast(String msg );

}
