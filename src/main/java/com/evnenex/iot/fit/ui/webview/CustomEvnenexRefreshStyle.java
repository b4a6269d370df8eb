/*
 * Pull-to-refresh header that shows a single image. It scales the image with the pull distance and
 * spins it on certain state changes. The constructors inflate the header layout into this
 * LinearLayout, onMoving drives the scale, and onStateChanged starts the rotation through
 * startRotateAnimation. The other callbacks the header interface requires do nothing, onFinish
 * returns 0, and horizontal drag is reported as unsupported.
 */
package com.evnenex.iot.fit.ui.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnenex.iot.fit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import refresh.RefreshHeader;
import refresh.RefreshLayout;

import refreshstyle.SpinnerStyle;

/**
 * 自定义下拉刷新头部  Item
 *
 */
public class CustomEvnenexRefreshStyle extends LinearLayout implements RefreshHeader {
    public Context context;
    public ImageView imageView;

    /**
     * The shorter constructors pass a null attribute set and style 0 to the three-argument
     * constructor, which holds all setup.
     */
    public CustomEvnenexRefreshStyle(Context context) {
        this(context, null);
    }

    public CustomEvnenexRefreshStyle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEvnenexRefreshStyle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The layout is attached to this view as root, so findViewById on the returned view
        // searches this header's own children.
        View view = View.inflate(context, R.layout.evnenex_refresh_style, this);
        imageView = view.findViewById(R.id.iv_refresh);
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.STANDARD;
    }


    @Override
    public final void onMoving(boolean isDragging, int offset, int height, int maxDragHeight, float percent) {
        // Below a full pull the image scale follows the pull fraction, so at percent 0.5 it is
        // half size. From 1 upward the scale is no longer updated and stays at the last value set
        // below 1.
        if (percent < 1.0f) {
            imageView.setScaleX(percent);
            imageView.setScaleY(percent);
        }
    }

    @Override
    public final void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public final boolean isHorizontalDragSupported() {
        return false;
    }


    @SuppressLint("RestrictedApi")
    @Override
    public final void onAnimationStart(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public final void onRelease(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public final void onInitialized(@NonNull SmartRefreshLayout.f_2 kernel, int height, int maxDragHeight) {

    }


    @Override
    public final int onFinish(@NonNull SmartRefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public final void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The match is on enum ordinals, so reordering the RefreshState constants would change
        // which states start the rotation; only ordinals 1, 5 and 11 start it.
        switch (newState.ordinal()) {
            case 1:
            case 5:
            case 11:
                startRotateAnimation(imageView);
                break;
        }

    }

    // 启动旋转动画
    public final void startRotateAnimation(ImageView view) {
        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.progress_dialog_amin);
        LinearInterpolator interpolator = new LinearInterpolator();//线性插值器
        // The linear interpolator gives the loaded animation a constant speed.
        rotateAnimation.setInterpolator(interpolator);
        // Clearing first lets a new start replace a rotation that is still running on the same
        // view.
        view.clearAnimation();
        view.startAnimation(rotateAnimation);
    }


}
