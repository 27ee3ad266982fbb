// A small stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh), written from the
// app's callers: only the members the app uses. It hands on to the support library's
// SwipeRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Pull down to refresh around one child (a RecyclerView in the layouts). No srl* XML attributes.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    /**
     * Kept only: SwipeRefreshLayout has no load-more gesture, so it is never called.
     */
    public OnLoadMoreListener onLoadMoreListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A pull calls the listener with this layout; the spinner runs until finishRefresh. The
     * parameter is named in full: inside this class OnRefreshListener is SwipeRefreshLayout's.
     */
    public void setOnRefreshListener(final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }
}
