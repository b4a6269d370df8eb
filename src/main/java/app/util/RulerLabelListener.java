/*
 * Shows the ruler's value in a TextView on each change, truncated toward zero to an integer, so
 * 70.9 shows "70".
 */
package app.util;

import android.widget.TextView;

import com.zkk.view.rulerview.RulerView;

/**
 * 标尺数值监听
 */
public final class RulerLabelListener implements RulerView.OnValueChangeListener {
    public final TextView label;

    /**
     * 设置标签视图
     * @param label 显示数值的TextView
     */
    public RulerLabelListener(TextView label) {
        this.label = label;
    }

    @Override
    public void onValueChange(float value) {
        label.setText(String.valueOf((int) value));
    }
}
