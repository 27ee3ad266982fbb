/*
 * Carries one template-rendered ad: a type string, the provider's ad object of type T, its View,
 * and an optional render listener. render passes the ad object to that listener and does nothing
 * when none is set. No constructor sets the listener, so setDataListener or copy must come first.
 * copy takes all four fields by reference from the other instance.
 */
package com.welvovio.adklein.ad.impls.aggregate.base;

import android.view.View;

import com.welvovio.adklein.ad.AdKleinNativeExpressAdDataListener;

public class AggrNativeExpressData<T> {

    public View view;
    public String type;
    public T clazz;
    public AdKleinNativeExpressAdDataListener<T> dataListener;

    public AggrNativeExpressData() {}

    public AggrNativeExpressData(String type, T clazz) {
        this.type = type;
        this.clazz = clazz;
    }

    public AggrNativeExpressData(String type, T clazz, View view) {
        this.type = type;
        this.clazz = clazz;
        this.view = view;
    }

    public void copy(AggrNativeExpressData<T> copy) {
        this.type = copy.type;
        this.clazz = copy.clazz;
        this.view = copy.view;
        this.dataListener = copy.dataListener;
    }

    public void render() {
        if (this.dataListener != null) {
            dataListener.render(clazz);
        }
    }

    public String getType() {
        return type;
    }

    public T getClazz() {
        return clazz;
    }

    public View getView() {
        return view;
    }

    public void setDataListener(AdKleinNativeExpressAdDataListener<T> dataListener) {
        this.dataListener = dataListener;
    }

    public void setView(View view) {
        this.view = view;
    }

}
