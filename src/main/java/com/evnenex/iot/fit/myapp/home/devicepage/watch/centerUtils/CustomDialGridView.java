/*
 * Grid view that measures itself tall enough to show every row, so an enclosing scroll container
 * can size it to its full content; a public flag tells outside code whether a measure pass is
 * under way.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.watch.centerUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

//自定义一个GridView
public class CustomDialGridView extends GridView {
    public CustomDialGridView(Context context) {
        super(context);
    }

    public CustomDialGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDialGridView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
    }
    /**
     * Set true at the start of onMeasure and false again when the next onLayout begins.
     */
    public boolean isOnMeasure;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        isOnMeasure = true;
        //父类重新计算  测量限制方式是大小不确定
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        isOnMeasure = false;
        super.onLayout(changed, l, t, r, b);
    }

}
