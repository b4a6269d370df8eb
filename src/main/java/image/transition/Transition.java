package image.transition;

/**
 * 该接口定义了过渡动画的基本结构，用于在不同状态之间平滑转换
 *
 * @param <R> 过渡的数据类型，即转换前后涉及的数据模型类型
 */
public interface Transition<R> {

    /**
     * 执行过渡动画
     *
     * @param current 当前状态的数据
     * @param adapter 过渡目标的适配器，用于接收动画过程中的变化
     * @return 如果过渡处理成功则返回true，否则返回false
     */
    boolean animate(R current, TransitionTarget adapter);

    /**
     * 定义过渡动画的目标适配器
     */
    interface TransitionTarget {
    }
}
