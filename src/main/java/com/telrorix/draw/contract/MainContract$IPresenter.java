package com.telrorix.draw.contract;

/**
 * Empty marker interface that MainPresenter implements; it declares no methods.
 */
public interface MainContract$IPresenter {
}
