/*
 * Creates AdUtils instances; getInstance builds a new one on every call and does not use the
 * activity.
 */
package com.telrorix.draw.utils.ad;

import android.app.Activity;

import java.text.SimpleDateFormat;

public class AdUtils {

    public static AdUtils getInstance(Activity context){
        return new AdUtils();
    }

    public AdUtils(){
        new SimpleDateFormat("yyyyMMddHHmmss");
    }
}
