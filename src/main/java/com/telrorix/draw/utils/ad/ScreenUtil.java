/*
 * Reports screen width or height in pixels from the default display, refreshing the shared
 * DisplayMetrics on each call.
 */
package com.telrorix.draw.utils.ad;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {

    public DisplayMetrics dm = new DisplayMetrics();
    public WindowManager wm;

    public ScreenUtil(Context context) {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
    /**
     * 获取屏幕宽高
     * */
    public int getScreenSize(String dimension){
        // Metrics are re-read on every call, so a rotation shows up. Any string other than "width"
        // or "height" yields 0.
        wm.getDefaultDisplay().getMetrics(dm);
        switch (dimension){
            case "width":
                return dm.widthPixels;
            case "height":
                return dm.heightPixels;
                default:
                    return 0;
        }
    }
}
