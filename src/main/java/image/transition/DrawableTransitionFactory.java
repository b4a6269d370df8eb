/*
 * Picks a transition per load source: images served from the memory cache appear without
 * animation, and every other source shares one lazily created, non-cross-fading
 * CrossFadeTransition of the given duration.
 */
package image.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public final class DrawableTransitionFactory implements TransitionFactory<Drawable> {
    public final int duration;  // 动画时长
    /**
     * Stays null until the first request from a source other than the memory cache, then is reused
     * for all later ones.
     */
    public CrossFadeTransition transition;

    public DrawableTransitionFactory(int duration) {
        this.duration = duration;
    }

    @Override
    public Transition getTransition(DataSource dataSource) {
        return dataSource == DataSource.MEMORY_CACHE
                ? NoTransition.NO_TRANSITION
                : transition == null ?
                // 创建淡入淡出动画
                transition = new CrossFadeTransition(duration, false):
                transition;
    }
}
