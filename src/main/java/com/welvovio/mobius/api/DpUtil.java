/*
 * Converts density-independent pixels to whole pixels using the context's display metrics,
 * rounding to the nearest pixel; for example, 16 dp at density 2.0 gives 32.
 */
package com.welvovio.mobius.api;

import android.content.Context;
import android.util.TypedValue;

public class DpUtil {

    /**
     * dp转px
     */
    public static int dpToPx(Context context, float dpVal) {
        // A null context yields 0 instead of throwing.
        if(context==null) return 0;
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dpVal, context.getResources().getDisplayMetrics()));
    }
}
