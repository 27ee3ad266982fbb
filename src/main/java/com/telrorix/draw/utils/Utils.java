package com.telrorix.draw.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Checks a reply by the backend's rule: code 0 with HTTP status 200 is success.
 */
public class Utils {

    /**
     * True on success; otherwise the reply's msg is shown and false is returned.
     */
    public static boolean requestResult(Context context, int code, String msg, int httpStatus) {
        if (code == 0 && httpStatus == 200) {
            return true;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        return false;
    }
}
