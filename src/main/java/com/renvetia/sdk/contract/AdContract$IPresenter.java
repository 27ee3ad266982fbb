package com.renvetia.sdk.contract;

/**
 * Presenter contract with no members. It pairs with the view contract.
 */
public interface AdContract$IPresenter {
}
