package com.telrorix.draw.base;

/**
 * Every contract view extends this, so a presenter can always report an error text.
 */
public interface IBaseView {
    void showToast(String message);
}
