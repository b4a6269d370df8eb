/*
 * Holds the settings for a time picker: button texts and colors, wheel look, which wheels show,
 * unit labels, and the default and allowed dates. Fields are public and set directly by callers;
 * the constructor only fixes the divider style and the layout.
 */
package ui.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.WheelView;

import app.request.handler.FailureHandler;
import app.picker.OnDateSelectedListener;

import java.util.Calendar;

/**
 * 时间选择器配置选项
 * <p>
 * 功能描述：
 * 1. 配置时间选择器的显示样式
 * 2. 设置日期范围和默认值
 * 3. 自定义标签文本
 * </p>
 */

public final class TimePickerOptions {
    public Context context;  // 上下文对象
    public String cancelText;    // 取消按钮文本
    public String confirmText;  // 确认按钮文本
    public OnDateSelectedListener timeSelectListener; // 时间选择监听器接口
    /**
     * Colors are ARGB ints; both are fully opaque, dark gray for confirm and light gray for
     * cancel.
     */
    public int confirmColor = 0xFF2A2A2A;  // 确认按钮颜色
    public int cancelColor = 0xFFD5D5D5;   // 取消按钮颜色
    public int textColorCenter;  // 选中项文字颜色
    public int textColorOut;
    public boolean centerLabel = true;
    public custom.PickerLayoutListener customListener;
    public WheelView.DividerType dividerType;
    public int layoutRes;  // 布局资源ID
    public ViewGroup decorView;  // 装饰视图
    /**
     * Six on/off flags, with the first three on and the last three off by default.
     */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};  // 日期类型
    public boolean cyclic = false;  // 是否循环
    public String labelYear;  // 年标签
    public String labelMonth;   // 月标签
    public String labelDay;  // 日标签
    public String labelHours;  // 时标签
    public String labelMinutes;  // 分标签
    public String labelSeconds;  // 秒标签
    /**
     * Defaults: nine rows shown and a line spacing factor of 1.6.
     */
    public int itemsVisible = 9;  // 可见项数量
    public float lineSpacing = 1.6F;  // 行间距
    public FailureHandler contentFormatter;  // 内容格式化器
    /**
     * date, startDate and endDate start null until a caller sets them.
     */
    public Calendar date;  // 默认日期
    public Calendar startDate;  // 开始日期
    public Calendar endDate;  // 结束日期

    /**
     * A new instance uses FILL dividers and the pickerview_time layout; every other field keeps
     * its declared default.
     */
    public TimePickerOptions() {
        Typeface typeface = Typeface.MONOSPACE;
        dividerType = WheelView.DividerType.FILL;
        layoutRes = R.layout.pickerview_time;
    }
}
