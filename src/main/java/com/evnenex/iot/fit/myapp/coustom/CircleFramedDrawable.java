/*
 * Draws a bitmap cropped to a circle. The constructor takes the shorter side as the size and sets
 * a clamped bitmap shader on the paint. draw then scales the canvas so that square fills the
 * bounds before painting the circle, and alpha and colour filter go straight to the paint.
 */
package com.evnenex.iot.fit.myapp.coustom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A head icon drawn as a circle, at the bitmap's size.
 */
public class CircleFramedDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSize;

    private CircleFramedDrawable(Bitmap bitmap) {
        mSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
        mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    public static CircleFramedDrawable getInstance(Context context, Bitmap bitmap) {
        return new CircleFramedDrawable(bitmap);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Scaling about the bounds' top-left maps the mSize square onto the bounds. For a 200x150
        // bitmap mSize is 150, so 300x300 bounds give a scale of 2 and an on-screen radius of 150,
        // while 300x150 bounds give an ellipse.
        canvas.scale(getBounds().width() / (float) mSize, getBounds().height() / (float) mSize, getBounds().left, getBounds().top);
        canvas.drawCircle(getBounds().left + mSize / 2f, getBounds().top + mSize / 2f, mSize / 2f, mPaint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return mSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return mSize;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
