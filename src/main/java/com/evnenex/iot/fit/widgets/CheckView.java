/*
 * Numeric captcha view. getValidataAndSetImage picks four random digits, renders them with noise
 * lines and dots into a bitmap held in captchaBitmap, redraws, and returns the digits so the
 * caller can compare them with the user's input. Until a bitmap exists, draw() shows a grey
 * placeholder prompt instead.
 */
package com.evnenex.iot.fit.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.evnenex.iot.fit.R;

import java.security.SecureRandom;
import java.util.Random;

public class CheckView extends View {

    public Bitmap captchaBitmap = null;//验证码bitmap
    public final  String[] digits = {"0","1","2","3","4","5","6","7","8","9"};//数字验证码

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public final void draw(Canvas canvas) {
        Paint paint = new Paint();
        // The bitmap is drawn at the origin before super.draw, so any content the View draws
        // itself lies on top of it.
        if (captchaBitmap != null) {
            canvas.drawBitmap(captchaBitmap, 0, 0, paint);
        } else {
            paint.setColor(Color.GRAY);
            paint.setTextSize(20);
            canvas.drawText("点击换一换", 10, 30, paint);
        }
        super.draw(canvas);
    }

    /**
     * 生成数字验证码
     *
     */
    public String[] getValidataAndSetImage() {
        // The returned array is the only copy of the answer, so the caller has to keep it to check
        // the input.
        String[] validataNum = generateNumCode(this.digits);
        this.captchaBitmap = num(validataNum,this.digits);
        invalidate();
        return validataNum;
    }

    /**
     * 4位数字验证码
     *
     */
    private String[] generateNumCode(String[] validata) {
        // The four positions are drawn independently, so digits can repeat, giving 10,000 possible
        // codes.
        String[] validataResult = new String[4];
        int length = validata.length;
        Random random=new SecureRandom();
        int num1 = random.nextInt(length);
        int num2 = random.nextInt(length);
        int num3 = random.nextInt(length);
        int num4 = random.nextInt(length);
        validataResult[0] = validata[num1].toString().trim();
        validataResult[1] = validata[num2].toString().trim();
        validataResult[2] = validata[num3].toString().trim();
        validataResult[3] = validata[num4].toString().trim();

        return validataResult;
    }

    /**
     * 数字校验码
     */
    private Bitmap num(String[] validataResult, String[] validata) {
        // The bitmap size comes from dimension resources, not from the view's measured size.
        int width=getResources().getDimensionPixelOffset(R.dimen.check_view_width);
        int height=getResources().getDimensionPixelOffset(R.dimen.check_view_height);
        Log.e("checkView","width="+width+",height="+height);
        Bitmap bitmap = null;
        // With a null or empty digit table no bitmap is made and null is returned, so draw() falls
        // back to the placeholder.
        boolean isValueValid = validata != null && validata.length > 0;
        if (isValueValid) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(getResources().getColor(R.color.login_bg_color));
            Paint paint = new Paint();
            // The glyph size is half the bitmap height and the baselines sit near three quarters
            // of it. For a 200 by 80 bitmap the digits start at x 20, 66, 100 and about 154, with
            // baselines at 60, 58, 55 and 65.
            paint.setTextSize(height /2);
            paint.setFakeBoldText(true);
            paint.setColor(Color.BLACK);
            canvas.drawText(validataResult[0], width / 10, height *3/ 4, paint);
            Matrix m = new Matrix();
            // An identity matrix, so each setMatrix call leaves the canvas untransformed.
            canvas.setMatrix(m);
            canvas.drawText(validataResult[1], width/3,  height *3/ 4-2, paint);
            canvas.setMatrix(m);
            canvas.drawText(validataResult[2], width / 2, height*3/ 4-5, paint);
            canvas.setMatrix(m);
            canvas.drawText(validataResult[3], width/1.3f, height *3/ 4+5, paint);
            canvas.setMatrix(m);
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setStrokeWidth(1);
            p.setColor(Color.BLACK);
            p.setStyle(Paint.Style.FILL);//设置填满
            // 画线
            for (int i = 0; i < 2; i++) {
                int[] linepoint = {0,0,0,0,0};
                Random rand=new SecureRandom();
                for (int k = 0; k < 4; k = k + 2) {
                    linepoint[k] = (int)(rand.nextDouble() * width);
                    linepoint[k+1] = (int)(rand.nextDouble() * height);
                }
                canvas.drawLine(linepoint[0], linepoint[1], linepoint[2], linepoint[3], p);
            }
            // 画点
            for (int i = 0; i < 20; i++) {
                Random rand=new SecureRandom();
                int linepoint[] = {0,0,0,0,0};
                linepoint[0] = (int)(rand.nextDouble() * width);
                linepoint[1] = (int)(rand.nextDouble() * height);
                canvas.drawCircle(linepoint[0],linepoint[1],1,p);
            }
            canvas.save();
        }
        return bitmap;
    }

}
