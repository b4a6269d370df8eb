package com.scwang.smartrefresh.layout.listener;

/** Stand-in for SmartRefreshLayout 1.x's refresh and load-more listener (that version is not served here). */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
