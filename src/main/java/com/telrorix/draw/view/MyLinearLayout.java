package com.telrorix.draw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout that reports which child was tapped, by the child's index.
 */
public class MyLinearLayout extends LinearLayout {
    public OnCItemClickListener onCItemClickListener;

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        // The index is read at tap time, so removing rows keeps it right.
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCItemClickListener != null) {
                    onCItemClickListener.onItem(indexOfChild(child));
                }
            }
        });
    }

    public void setOnCItemClickListener(OnCItemClickListener onCItemClickListener) {
        this.onCItemClickListener = onCItemClickListener;
    }

    public interface OnCItemClickListener {
        void onItem(int index);
    }
}
