package com.telrorix.draw.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Gives a view a rounded background of one colour, e.g. "#80e4e4e4". The radius is in dp.
 */
public class ShadowManager {

    public static void addRadius(Context context, View view, String color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadius(DensityUtil.dp2px(context, radius));
        view.setBackground(drawable);
    }

    public static void addRadius5(Context context, View view, String color) {
        addRadius(context, view, color, 5);
    }
}
