/*
 * Supplies random pixel coordinates within a given width and height for the noise that CheckView
 * draws. getLine fills indices 0 to 3 as two endpoints (x1, y1, x2, y2), and getPoint fills
 * indices 0 and 1. The remaining slots of the five-element arrays stay 0.
 */
package com.evnenex.iot.fit.myapp.login;

import java.security.SecureRandom;

/*
*校验码的工具类
 */
public class CheckGetUtil {
    public CheckGetUtil() {
    }
    /*
    * 得到干扰线的坐标值
     */
    public static int[] getLine(int height,int width){
        int[] point={0,0,0,0,0};
        SecureRandom sr=new SecureRandom();
        for (int i = 0; i <4; i+=2) {
            // Each value lies in [0, width) or [0, height), because nextDouble is below 1 and the
            // cast truncates.
            point[i]=(int)(sr.nextDouble()*width);
            point[i+1]=(int)(sr.nextDouble()*height);
        }
        //返回包含线段两个端点坐标的数组
        return point;
    }
   public static int[] getPoint(int height,int width){
       SecureRandom sr=new SecureRandom();
       int[] point={0,0,0,0,0};
      //开始坐标点一（x,y）
       point[0]=(int)(sr.nextDouble()*width);
       point[1]=(int)(sr.nextDouble()*height);
       return point;
   }
}
