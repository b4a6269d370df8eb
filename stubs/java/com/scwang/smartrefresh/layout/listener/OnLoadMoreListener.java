package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Stand-in for SmartRefreshLayout 1.x's load-more listener (that version is not served here). */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
