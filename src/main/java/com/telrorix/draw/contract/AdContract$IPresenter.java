package com.telrorix.draw.contract;

/**
 * Empty marker interface that AdPresenter implements; it declares no methods.
 */
public interface AdContract$IPresenter {
}
