/*
 * Draws concentric ripple rings that grow outward from a fixed inner circle and fade as they
 * expand, redrawing itself on a timer. startWaveAnim resets the ring radii, turns drawing on and
 * asks for a frame; stopWaveAnim turns drawing off and resets the radii. Each onDraw pass draws
 * the inner circle and every visible ring, then advances the radii in mRadius for the next frame.
 * Nothing is drawn until onMeasure has stored a nonzero size.
 */
package com.evnenex.iot.fit.myapp.coustom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.myapp.utils.DensityUtils;

public class WaterWaveView extends View {
	private static final String TAG = "WaterWaveView";
	private Paint mWavePaint;
	private DrawFilter mDrawFilter;
	private boolean mIsDrawing;
	private static final int WAVE_COLOR_WHITE = R.color.color_picker109;
	//最小圆的半径
	private final float MIN_RADIUS = DensityUtils.dip2px(getContext(), 60);
	//离同心圆的间距
	private final float GAP = DensityUtils.dip2px(getContext(), 50);
	//周围同心圆的半径
	private final float MAX_RADIUS = DensityUtils.dip2px(getContext(), 400); 
	//需要画的同心圆的个数
	private final int WAVE_NUM = (int)((MAX_RADIUS - MIN_RADIUS) / GAP) + 1;
	//每次前进的同心圆半径（步长）
	private static final float STEP = 2;
	//默认线宽度
	private static final float WAVE_WIDTH = 2;
	//当前线宽度
	private static final float WAVE_WIDTH_CUR = 2;
	private static final long UPDATE_TIME = 10;
	/**
	 * One slot per ring: 0 means waiting to start, and MIN_RADIUS to MAX_RADIUS means visible; if
	 * dip2px scales all three sizes alike, (400-60)/50 truncates to 6, giving 7 slots.
	 */
	private float[] mRadius = new float[WAVE_NUM];
	
	private int mTotalHeight = 0;
	private int mTotalWidth = 0;
	
	public WaterWaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only slot 0 starts at MIN_RADIUS, and the rest wait at 0 so the rings start one GAP
		// apart.
		for (int i = 0; i<WAVE_NUM; i++) {
			if (i == 0) {
				mRadius[i] = MIN_RADIUS;
			} else {
				mRadius[i] = 0f;
			}
		}
	    //初始化画笔
	    mWavePaint = new Paint();
	    mWavePaint.setAntiAlias(true);
	    mWavePaint.setStyle(Paint.Style.STROKE);
	    mWavePaint.setStrokeWidth(WAVE_WIDTH);
	    mIsDrawing = false;
	    mWavePaint.setColor(getResources().getColor(R.color.color_wave));
	    mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	}
	
	public void startWaveAnim() {
		mIsDrawing = true;
		for (int i = 0; i<WAVE_NUM; i++) {
			if (i == 0) {
				mRadius[i] = MIN_RADIUS;
			} else {
				mRadius[i] = 0f;
			}
		}
		postInvalidate();
	}
	
	public void stopWaveAnim() {
		mIsDrawing = false;
		for (int i = 0; i<WAVE_NUM; i++) {
			if (i == 0) {
				mRadius[i] = MIN_RADIUS;
			} else {
				mRadius[i] = 0f;
			}
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		//未测量时只等待下一次刷新
		if (mTotalHeight != 0 && mTotalWidth != 0) {
			// Returning here skips the delayed redraw at the end, so the frame loop ends until
			// startWaveAnim posts a new frame.
			if (!mIsDrawing) {
				//没在画
				return;
			}
			canvas.setDrawFilter(mDrawFilter);
			//先画最中间那个
			mWavePaint.setColor(getDivColor(getResources().getColor(R.color.color_wave), 1));
			mWavePaint.setStrokeWidth(WAVE_WIDTH_CUR);
			// The centre is half the width across and a fixed 300dp down, whatever the measured
			// height.
			canvas.drawCircle(mTotalWidth/2, DensityUtils.dip2px(getContext(), 300), MIN_RADIUS, mWavePaint);
			
			
			for (int i =0; i<WAVE_NUM; i++) {
				//在画图区域内的圆按半径计算透明度并绘制
				if (mRadius[i] >= MIN_RADIUS && mRadius[i] <= MAX_RADIUS) {
					// Opacity falls linearly from 1 at MIN_RADIUS to 0 at MAX_RADIUS; a ring
					// halfway between gets 0.5.
					float alpha = (MAX_RADIUS - mRadius[i]) / (MAX_RADIUS - MIN_RADIUS);
					mWavePaint.setColor(getDivColor(getResources().getColor(R.color.color_wave), alpha));
					mWavePaint.setStrokeWidth(WAVE_WIDTH_CUR);
					canvas.drawCircle(mTotalWidth/2, DensityUtils.dip2px(getContext(), 300), mRadius[i], mWavePaint);
				}
				//当图的半径扩展到最大，归0
				if (mRadius[i] >= MAX_RADIUS) {
					// The ring is parked at 0 until the ring before it has moved far enough out to
					// let it restart.
					mRadius[i] = 0;
				} else {
					//如果已经进入画图区域，每次半径增加STEP像素
					if (mRadius[i] >= MIN_RADIUS) {
						mRadius[i] += STEP;
					}else {
						//没有进入画图区域，前一个圆（第一个则为最后一个）扩展超过间距后，半径设为最小
						if (i > 0) {
							// A waiting ring restarts once the ring before it is at least GAP past
							// MIN_RADIUS; slot 0 watches the last slot, so the rings cycle.
							if (mRadius[i-1] >= MIN_RADIUS + GAP) {
								mRadius[i] = MIN_RADIUS;
							}
						} else if ( mRadius[WAVE_NUM - 1] >= MIN_RADIUS + GAP) {
							mRadius[i] = MIN_RADIUS;
						}
					}
				}
			}
		}
		// Runs every 10 ms, and also while the view is unmeasured, so it keeps retrying.
		this.postInvalidateDelayed(UPDATE_TIME);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//获取布局的大小
		mTotalWidth = MeasureSpec.getSize(widthMeasureSpec);
		mTotalHeight = MeasureSpec.getSize(heightMeasureSpec);
		//设置大小放回系统
		setMeasuredDimension(mTotalWidth, mTotalHeight);
	}
	
	//根据原色与透明度获得新色
	private int getDivColor(int color, float divide) {
		int alpha;
		// A negative or NaN factor returns the colour unchanged, and a factor above 1 is clamped,
		// so alpha never exceeds the original.
		if (!(divide >= 0)) {
			return color;
		}
		
		alpha = ((color & 0xff000000) >>> 24);
		
		if (divide > 1) {
			divide = 1;
		}
		
		alpha *= divide;
		return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
	}
}
