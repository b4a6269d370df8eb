/*
 * Provides a vertical scroll picker that snaps to one item of a LinearLayout child filled from a
 * BaseScrollViewAdapter. Both ends are padded with mCountOneScreen / 2 invisible, disabled copies
 * of item 0, so the first and last real items can reach the middle. Touch events drive a small
 * state machine: lifting the finger starts a 50 ms poll that waits for the scroll offset to stop
 * changing. The offset is then rounded to the nearest item, which is centred and whose adapter
 * position goes to the OnItemClickListener. setAdatper must run after measurement, because the
 * item size comes from the measured height.
 */
package com.evnenex.iot.fit.myapp.utils;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.yc.pedometer.dial.DensityUtil;

import java.util.HashMap;
import java.util.Map;

public class MyScrollView extends ScrollView implements View.OnClickListener
{
    private static final String TAG = "MyHorizontalScrollView";

    /**
     * The single LinearLayout child. Several methods re-read it from getChildAt(0), so the layout
     * must supply it before they run.
     */
    private LinearLayout mContainer;
    private ScrollViewListener mScrollViewListener;
    private int mScreenWitdh;
    private OnItemClickListener mOnClickListener;

    private BaseScrollViewAdapter mAdapter;

    /**
     * Pixel height of one item slot, despite the name. It is the measured height divided by
     * mCountOneScreen, for example 700 / 7 = 100, and stays 0 until setAdatper runs.
     */
    private float mChildWidth;
    private  int mChildHeight;
    /**
     * Slots visible at once. Each end gets mCountOneScreen / 2 placeholders, 3 for 7, which lets
     * item 0 sit in the central fourth slot.
     */
    private int mCountOneScreen = 7;


    enum ScrollType
    {
        IDLE, TOUCH_SCROLL, FLING
    }

    /**
     * Offset seen at the previous poll. The large negative start value ensures the very first poll
     * counts as still moving.
     */
    private int currentY = -9999999;
    private ScrollType scrollType = ScrollType.IDLE;
    private Handler mHandler = new Handler();
    /**
     * Repeats every 50 ms until two successive readings match, then sets IDLE, stops and notifies
     * the listener. For example, readings 340, 412, 430 and 430 end the loop on the fourth run.
     */
    private Runnable scrollRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            Log.d(TAG, "getScrollY: " + getScrollY() + " currentY:" + currentY);
            if (getScrollY() == currentY)
            {
                scrollType = ScrollType.IDLE;
                mHandler.removeCallbacks(this);
                if (mScrollViewListener != null)
                {
                    mScrollViewListener.onScrollChanged(scrollType);
                }
                return;
            }

            scrollType = ScrollType.FLING;
            currentY = getScrollY();
            mHandler.postDelayed(this, 50);
        }
    };

    /**
     * Adapter position of each real item view. Placeholders have no entry.
     */
    private Map<View, Integer> mViewPos = new HashMap<View, Integer>();

    public MyScrollView(Context context, AttributeSet attrs){
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mHandler = new Handler();

        mScreenWitdh = this.getHeight();
        // Default listener that snaps to the nearest item once scrolling settles.
        mScrollViewListener = new ScrollViewListener()
        {

            @Override
            public void onScrollChanged(ScrollType scrollType)
            {
                if (scrollType == ScrollType.IDLE)
                {
                    Log.d(TAG, "停止滚动");
                    rejustPos();
                }
            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mContainer = (LinearLayout) getChildAt(0);
    }

    public void setAdatper(BaseScrollViewAdapter adatper)
    {
        this.mAdapter = adatper;
        mContainer = (LinearLayout) getChildAt(0);
        // Slot size comes from getMeasuredHeight(), so this needs a measured view.
        mChildWidth = getMeasuredHeight() / mCountOneScreen;
        initLastScreenChildren();
    }

    /**
     * Rebuilds every child: leading placeholders, then all adapter items recorded in mViewPos,
     * then trailing placeholders. With 7 slots and 5 items the container holds 3 + 5 + 3 = 11
     * children, and item i sits at child index i + 3.
     */
    public void initLastScreenChildren()
    {
        mContainer = (LinearLayout) getChildAt(0);
        mContainer.removeAllViews();
        mViewPos.clear();
        for (int i = 0; i < (mCountOneScreen / 2); i++)
        {
            View view = mAdapter.getView(0, null, mContainer);
            view.setVisibility(View.INVISIBLE);
            view.setEnabled(false);
            mContainer.addView(view);

        }

        for (int i = 0; i < mAdapter.getCount(); i++)
        {
            View view = mAdapter.getView(i, null, mContainer);
            mContainer.addView(view);
            mViewPos.put(view, i);
        }

        for (int i = 0; i < (mCountOneScreen / 2); i++)
        {
            View view = mAdapter.getView(0, null, mContainer);
            view.setVisibility(View.INVISIBLE);
            view.setEnabled(false);
            mContainer.addView(view);
        }

        System.out.println("mChildWidth: " + mChildWidth);
    }

    /**
     * Rounds the offset to the nearest slot and centres that item. For example, scrollY 260 with
     * 100-pixel slots gives rate 3, child index 3 + 3 = 6 and adapter item 3. The half-screen
     * padding makes an offset of rate × slot place item rate in the middle.
     */
    public void rejustPos()
    {
        Log.d(TAG, "scrollY:" + getScrollY() + " mClWidth: " + mChildWidth);
        int rate = Math.round(1.0f * getScrollY() / mChildWidth);
        Log.d(TAG, " 滚动到了 第几条 " + (rate));
        View child = mContainer.getChildAt(rate + mCountOneScreen / 2);

        refreshCenterView(child);
        System.out.println("position: " + rate);
    }

    /**
     * For 11 children the target index is 11 − 4 = 7, which is adapter item 4. A container with
     * fewer than four children is left alone.
     */
    public void moveToLastItem()
    {
        mContainer = (LinearLayout) getChildAt(0);
        int count = mContainer.getChildCount();

        // last real item sits right before the trailing placeholder views
        if (count < (mCountOneScreen / 2 + 1))
        {
            return;
        }

        mContainer.getChildAt(count - (mCountOneScreen / 2 + 1)).performClick();
    }

    /**
     * Scrolls so that v's centre meets this view's centre, clamped at 0, then reports v's adapter
     * position. For example, top 600, height 100 and view height 700 give 600 + 50 − 350 = 300. v
     * must be a real item: a placeholder has no mViewPos entry, and unboxing the missing value
     * throws.
     */
    public void refreshCenterView(View v)
    {

        DensityUtil.dp2px(getContext(), 24);

        int pos  = mViewPos.get(v);
        int scrollX = v.getTop()+  v.getMeasuredHeight() / 2 - getHeight() / 2;
        if (scrollX < 0)
        {
            scrollX = 0;
        }

        smoothScrollTo(0, scrollX);

        if (mOnClickListener != null)
        {
            Log.d(TAG, "mViewPos.get(v) " + mViewPos.get(v));
            mOnClickListener.onClick(v, mViewPos.get(v));
        }

    }

    @Override
    public void onClick(View v)
    {
        refreshCenterView(v);
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener)
    {
        this.mOnClickListener = onClickListener;
    }

    public interface OnItemClickListener
    {
        void onClick(View v, int pos);
    }

    /**
     * Movement cancels any pending poll so snapping never fights the finger. Lifting the finger
     * posts the poll, which keeps running through the fling. Every event still reaches the
     * ScrollView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_MOVE:
            {
                scrollType = ScrollType.TOUCH_SCROLL;
                mHandler.removeCallbacks(scrollRunnable);
                break;
            }
            case MotionEvent.ACTION_UP:
            {
                mHandler.post(scrollRunnable);
                break;
            }
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Scrolls to (position + 3) × slot first, for example 500 for position 2 with 100-pixel slots.
     * refreshCenterView then sets the centred offset (200 in a 700-pixel view) and reports
     * position 2.
     */
    public void setPosition(int position)
    {
        mContainer = (LinearLayout) getChildAt(0);
        Log.d(TAG, " mChildWidth：" + mChildWidth);
        smoothScrollTo(0, Math.round((position + mCountOneScreen / 2) * mChildWidth ));
        View view = mContainer.getChildAt(position + mCountOneScreen / 2);
        refreshCenterView(view);
    }

    public interface ScrollViewListener
    {

        void onScrollChanged(ScrollType scrollType);
    }

}
