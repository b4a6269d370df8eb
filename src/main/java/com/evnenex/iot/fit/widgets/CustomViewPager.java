package com.evnenex.iot.fit.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * <pre>
 *     @desc : 自定义ViewPager：实现是否可以左右滑动page
 * </pre>
 */
public class CustomViewPager extends ViewPager {
    // 是否可以进行滑动
    public boolean scrollEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置其是否能滑动换页
     * @param scrollEnabled false 不能换页， true 可以滑动换页
     */
    public void setScanScroll(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    /**
     *
     * @param event 事件
     * @return 是否进行滑动
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When disabled, the pager never intercepts, so touches still reach child views.
        return scrollEnabled && super.onInterceptTouchEvent(event);
    }

    /**
     *
     * @param event 事件
     * @return 是否进行滑动
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, swipes are not consumed, so dragging cannot change pages.
        return scrollEnabled && super.onTouchEvent(event);
    }
}
