package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.0's refresh layout interface.
 */
public interface RefreshLayout {
}
