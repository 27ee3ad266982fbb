// A small stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh), written from the
// app's callers: only the members the app uses.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
