package image.transition;

import com.bumptech.glide.load.DataSource;

/**
 * 过渡动画工厂接口
 * 用于创建不同类型的过渡动画对象
 *
 * @param <R> 需要进过渡处理的资源类型
 */
public interface TransitionFactory<R> {

    /**
     * 根据数据来源类型创建相应的过渡动画
     *
     * @param dataSource 数据来源，用于确定适用的过渡动画
     * @return 返回与数据来源对应的过渡动画实例
     */
    Transition getTransition(DataSource dataSource);
}
