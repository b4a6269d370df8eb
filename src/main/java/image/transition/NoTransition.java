/*
 * Supplies a do-nothing transition as one shared instance, plus a factory that hands out that same
 * instance whatever the data source.
 */
package image.transition;

import com.bumptech.glide.load.DataSource;

public final class NoTransition<R> implements Transition<R> {
    @SuppressWarnings("unchecked")
    public static final NoTransition<?> NO_TRANSITION = new NoTransition();
    @SuppressWarnings("unchecked")
    public static final NoTransitionFactory FACTORY = new NoTransitionFactory();

    /**
     * 执行无过渡动画的方法
     * 该方法不执行任何动画效果，直接返回false
     *
     * @param current 当前待处理的数据
     * @param adapter 过渡动画的目标适配器
     * @return 始终返回false，表示没有执行实际的动画效果
     */
    @Override
    public boolean animate(R current, TransitionTarget adapter) {
        // False tells the caller that no animation ran and that nothing was set on the target
        // here.
        return false;
    }

    /**
     * 不带过渡动画的工厂类，始终返回无过渡动画实例
     *
     * @param <R> 数据类型的泛型参数
     */
    public static final class NoTransitionFactory<R> implements TransitionFactory<R> {
        @Override
        public Transition getTransition(DataSource dataSource) {
            // The data source is ignored, so every call returns the same shared instance.
            return NoTransition.NO_TRANSITION;
        }
    }
}
