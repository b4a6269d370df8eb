package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (that version is not served here): a frame that runs its
 * refresh listener when refreshed and stops refreshing when told to, with no pull animation.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private boolean refreshing;

    public SmartRefreshLayout(Context context) { super(context); }
    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Starts a refresh as a pull would; false if one is already running. */
    public boolean autoRefresh() {
        if (refreshing) return false;
        refreshing = true;
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    public boolean isRefreshing() { return refreshing; }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        postDelayed(() -> refreshing = false, Math.max(0, delayed));
        return this;
    }
}
