// A small stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh), written from the
// app's callers: only the members the app uses.
package com.scwang.smartrefresh.layout.api;

/**
 * What the refresh listeners get: the layout that was pulled.
 */
public interface RefreshLayout {

    /**
     * Stops the refresh spinner.
     */
    void finishRefresh();
}
