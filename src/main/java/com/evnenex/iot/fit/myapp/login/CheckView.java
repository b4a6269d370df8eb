/*
 * Custom view that draws a four-digit verification image. A caller invokes getValidataAndSetImage,
 * which picks four random digits with generageRadom and renders them, with noise lines and dots,
 * into an offscreen bitmap via generateValidate. It then stores that bitmap in the field and
 * invalidates the view. draw paints that bitmap, or a gray prompt text while there is none. The
 * returned digit array is what the caller compares with the user's input.
 */
package com.evnenex.iot.fit.myapp.login;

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

public class CheckView extends View {

    private Bitmap bitmap=null;
    /**
     * Ten one-digit strings; their count is the bound for the random index picks.
     */
    final String[] strContent={"0","1",
            "2","3",
            "4","5",
            "6","7",
            "8","9"};
    public CheckView(Context context,AttributeSet attr) {
        super(context,attr);
    }
    @Override
    public void draw(Canvas canvas) {
        Paint paint=new Paint();
        if (null != bitmap) {
            canvas.drawBitmap(bitmap, 0, 0, paint);
        } else {
            paint.setColor(Color.GRAY);
            paint.setTextSize(20);
            canvas.drawText("点击换一换", 10, 30, paint);
        }
        super.draw(canvas);
    }
    //设置一个描述当前验证码和背景色的图片
    //当点击验证码的时候需要重新设置验证码的值
    //返回当前校验吗的值
    public String[] getValidataAndSetImage(){
        // Each call replaces the previous code and image; the old values are not kept.
        String[] cont = generageRadom(strContent);
        bitmap = generateValidate(strContent,cont);
        invalidate();
        return cont;
    }
    //生成验证码的图片
    private Bitmap generateValidate(String[] strContent, String[] cont) {
        int width = getResources().getDimensionPixelOffset(R.dimen.check_view_width);
        int height = getResources().getDimensionPixelOffset(R.dimen.check_view_height);
        Log.e("checkView", "width="+ width+",height="+ height);
        // Null or empty content yields a null bitmap, which makes draw fall back to the prompt
        // text.
        if (0 == isStrContent(strContent)) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //设置背景色
        int color = getResources().getColor(R.color.login_bg_color);
        canvas.drawColor(color);
        Paint paint = new Paint();
        // Worked example with width 200 and height 80: the text size is 40. The four baselines sit
        // at x 20, 66, 100 and about 153.8, with y 60, 58, 55 and 65, which spreads the digits
        // across the image with small vertical offsets.
        paint.setTextSize(height/2);//设置字体大小
        paint.setFakeBoldText(true);//设置字体为粗体
        paint.setColor(Color.BLACK);//设置字体的颜色
        //验证码在view中的位置
        //绘制第一个字符
        canvas.drawText(cont[0], width/10, height*3/4, paint);
        //重置画布矩阵
        Matrix matrix=new Matrix();
        // Setting an identity matrix between characters keeps each one in plain, untransformed
        // coordinates.
        canvas.setMatrix(matrix);
        //绘制第二个字符
        canvas.drawText(cont[1], width/3, height*3/4-2, paint);
        canvas.setMatrix(matrix);

        //绘制第三个字符
        canvas.drawText(cont[2], width/2, height*3/4-5, paint);
        //绘制第四个字符
        canvas.setMatrix(matrix);
        canvas.drawText(cont[3], width/1.3f, height*3/4+5, paint);
        canvas.setMatrix(matrix);
        //绘制干扰线
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);//抗锯齿
        paint2.setStrokeWidth(1);
        paint2.setColor(Color.BLACK);
        paint2.setStyle(Paint.Style.FILL);
        // Draws two lines with random endpoints from CheckGetUtil.getLine, then 20 dots of radius
        // 1 from getPoint, all with the same black paint.
        for (int i = 0; i < 2; i++) {
            int[] po= CheckGetUtil.getLine(height,width);
            canvas.drawLine(po[0], po[1], po[2], po[3], paint2);
        }

        //绘制随机的点
        for (int i = 0; i < 20; i++) {
            int[] po= CheckGetUtil.getPoint(height,width);
            canvas.drawCircle(po[0], po[1], 1, paint2);
        }
        canvas.save();
        return bitmap;
    }

    /*
    * 判断生成的字符是不是可用的字符
     */
    private int isStrContent(String[] str){
        if (null == str) {
            return 0;
        }
        if (str.length > 0) {
            return 1;
        }
        return 0;
    }
    //生成一个验证码的值（生成4个值）
    private String[] generageRadom(String[] cont){
        // Makes four independent picks, so repeats are allowed, for example 3, 3, 7, 0.
        String[] chs=new String[4];
        int i =cont.length;
        SecureRandom sr=new SecureRandom();
        int z = sr.nextInt(i);
        int x = sr.nextInt(i);
        int c = sr.nextInt(i);
        int v = sr.nextInt(i);

        chs[0]=cont[z].toString().trim();
        chs[1]=cont[x].toString().trim();
        chs[2]=cont[c].toString().trim();
        chs[3]=cont[v].toString().trim();
        return chs;
    }

    /*
    * 从数组中随机取4个字符拼成字符串
     */
    private String generageRadomStr(String[] cont) {
        int i =cont.length;
        SecureRandom sr=new SecureRandom();
        int z = sr.nextInt(i);
        int x = sr.nextInt(i);
        int c = sr.nextInt(i);
        int v = sr.nextInt(i);
        return cont[z].toString().trim()+cont[x].toString().trim()+cont[c].toString().trim()+cont[v].toString().trim();
    }

    /**
     * fc, bc and tc are capped at 255 and must be positive, because nextInt throws for a bound of
     * zero or less. Each channel falls in [value, 2*value); for example, fc 100 gives red from 100
     * to 199.
     */
    public int getRandColor(int fc,int bc,int tc){//取得给定范围的随机颜色
        SecureRandom sr=new SecureRandom();
        if(fc>255){
            fc=255;
        }
        if(bc>255){
            bc=255;
        }
        if(tc>255){
            tc=255;
        }
        int r=fc+sr.nextInt(fc);
        int g=bc+sr.nextInt(bc);
        int b=tc+sr.nextInt(tc);
        return Color.rgb(r,g,b);
    }
}
