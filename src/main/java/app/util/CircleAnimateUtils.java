/*
 * Toggles a RelativeLayout with a circular reveal. A visible container shrinks to nothing and is
 * hidden by HideAnimationListener when the animation ends. A hidden one is made visible by
 * ShowAnimationListener as the animation starts, then grows outward. Both circles are centred 100
 * px in from the bottom-right corner and run for 600 ms.
 */
package app.util;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.yc.pedometer.utils.LogUtils;

/**
 * 圆形展开动画
 */
public final class CircleAnimateUtils {

    /**
     * 启动圆形展开或隐藏动画
     * @param container 包含动画的容器
     */
    public static void toggleCircularReveal(RelativeLayout container) {
        // Any state other than VISIBLE, including INVISIBLE and GONE, takes the show branch.
        if (container.getVisibility() == View.VISIBLE) {
            int cx = container.getWidth() - 100;  // 设置中心点 x 坐标
            int cy = container.getHeight() - 100; // 设置中心点 y 坐标

            // The container's diagonal is at least the distance from the centre to any corner, so
            // the starting circle covers the whole view.
            float finalRadius = (float) Math.hypot(container.getWidth(), container.getHeight()); // 设置结束半径
            Animator anim =
                    ViewAnimationUtils.createCircularReveal(container, cx, cy, finalRadius, 0);
            anim.addListener(new HideAnimationListener(container));
            anim.setDuration(600);
            anim.start();
            container.setEnabled(false);
        } else {
            LogUtils.e("CircleAnimateUtils", "true");
            int cx = container.getWidth() - 100;
            // A GONE container may report zero size, so the display size is used instead; on a
            // 1080×1920 display the centre is (980, 1820) and the end radius is hypot(980, 1820) ≈
            // 2067.
            if (cx <= 0) {
                cx =
                        ((WindowManager) container.getContext().getSystemService(Context.WINDOW_SERVICE))
                                .getDefaultDisplay()
                                .getWidth()
                                - 100;
            }

            int cy = container.getHeight() - 100;
            if (cy <= 0) {
                cy =
                        ((WindowManager) container.getContext().getSystemService(Context.WINDOW_SERVICE))
                                .getDefaultDisplay()
                                .getHeight()
                                - 100;
            }

            float finalRadius = (float) Math.hypot(cx, cy);

            Animator anim;
            anim = ViewAnimationUtils.createCircularReveal(container, cx, cy, 0, finalRadius);

            anim.addListener(new ShowAnimationListener(container));

            anim.setDuration(600);
            anim.start();
            container.setEnabled(true);
        }
    }
}
