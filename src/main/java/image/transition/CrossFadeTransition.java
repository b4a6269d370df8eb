/*
 * Fades an image view from its current drawable to a newly loaded one by wrapping both in a
 * two-layer TransitionDrawable that runs for the configured duration. DrawableTransitionFactory
 * creates and reuses it; animate expects an ImageTarget whose view is an ImageView, and a Drawable
 * as the new image.
 */
package image.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import image.target.ImageTarget;

/**
 * 交叉淡入淡出过渡动画实现类
 *
 * <p>该类实现了图片加载完成时的交叉淡入淡出过渡效果
 * 通过 TransitionDrawable 实现平滑的视觉过渡效果
 */
public final class CrossFadeTransition implements Transition {
    public final int duration;
    public final boolean crossFade;

    /**
     * 构造函数
     *
     * @param duration  动画持续时间（毫秒）
     * @param crossFade 是否启用交叉淡入淡出效果
     */
    public CrossFadeTransition(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    @Override
    public boolean animate(Object newImg, TransitionTarget adapter) {
        // The adapter and its view are cast without checks, so any other target type throws
        // ClassCastException.
        Drawable oldImg = ((ImageView) ((ImageTarget) adapter).view).getDrawable();
        // 如果旧图片为空，使用透明颜色作为初始图片
        if (oldImg == null)
            oldImg = new ColorDrawable(0X0);

        // Layer 0 is the old image and layer 1 the new one; with crossFade false the old layer
        // stays opaque while the new one fades in over it.
        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{oldImg, (Drawable) newImg});
        // 设置是否启用交叉淡入淡出效果
        transition.setCrossFadeEnabled(crossFade);
        // 开始过渡动画
        transition.startTransition(duration);
        ((ImageView) ((ImageTarget) adapter).view).setImageDrawable(transition);
        // Returning true reports that this method has already placed the image on the view.
        return true;
    }
}
