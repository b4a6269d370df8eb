/*
 * On click, builds a bottom dialog with a wheel of 21 thresholds labelled in the stored unit and
 * opened at the stored value. Confirming turns the wheel index back into Celsius, stores it,
 * redraws the page and sends it with the stored alert switch. The stored number therefore never
 * depends on the unit shown.
 */
package tempsettings;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.TemperatureUnit;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.stress.DialogDismissListener;
import com.evnenex.iot.fit.ui.devicepage.temperature.TemperatureSetActivity;
import com.evnenex.iot.fit.widgets.WheelView;

import java.math.BigDecimal;

import app.dialog.StringArrayAdapter;
import app.state.BleScanManager;

/**
 * Picks the high-temperature threshold, 37.0 to 39.0 Celsius in tenths, listed in the chosen unit;
 * it is stored in Celsius and sent with the alert switch.
 */
public final class TemperatureClickListener implements View.OnClickListener {
    public static final float MIN_CELSIUS = 37.0f;
    /**
     * With 21 steps of 0.1 starting at 37.0, index 20 gives 39.0, the top of the range.
     */
    public static final int STEPS = 21;
    public final TemperatureSetActivity activity;

    public TemperatureClickListener(TemperatureSetActivity activity) {
        this.activity = activity;
    }

    public static float celsiusAt(int index) {
        // The float-plus-double sum carries binary error (37.0 + 3*0.1 is 37.300000000000004), so
        // it is rounded half-up to one decimal. The result then equals the stored 37.3f exactly,
        // which the == test below needs.
        return new BigDecimal(MIN_CELSIUS + index * 0.1).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static float shown(float celsius, int unit) {
        if (unit == TemperatureUnit.FAHRENHEIT.getUnit()) {
            // Fahrenheit is C*1.8+32 rounded to one decimal, so 37.3 gives 99.14, shown as 99.1;
            // any other unit shows Celsius unchanged.
            return new BigDecimal(celsius * 1.8 + 32).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        return celsius;
    }

    @Override
    public void onClick(View v) {
        int unit = activity.deviceConfig.getDeviceConfigInt(DeviceConfigType.TemperatureUnit, TemperatureUnit.CELSIUS.getUnit());
        float stored = activity.deviceConfig.getDeviceConfigFloat(DeviceConfigType.TemperatureHighWarmValue, 37.3f);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_upload_data, null);
        WheelView wheelView = view.findViewById(R.id.wheelView);
        String[] labels = new String[STEPS];
        // Stays 0 when the stored value is not one of the 21 steps, so the wheel then opens at
        // 37.0.
        int current = 0;
        for (int i = 0; i < STEPS; i++) {
            labels[i] = String.valueOf(shown(celsiusAt(i), unit));
            if (celsiusAt(i) == stored) {
                current = i;
            }
        }
        wheelView.setAdapter(new StringArrayAdapter(labels));
        wheelView.setCurrentItem(current);
        wheelView.setTextSize(22);
        // Not cyclic, so scrolling stops at 37.0 and 39.0 instead of wrapping around.
        wheelView.setCyclic(false);
        Dialog dialog = new Dialog(activity, R.style.dialog_bg);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Pinned to the bottom of the screen and stretched to full width below.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimViewshow);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        view.findViewById(R.id.dismiss).setOnClickListener(new DialogDismissListener(dialog));
        // Redraws with the unit read when the dialog opened; the alert switch is sent as off if it
        // was never stored.
        view.findViewById(R.id.tv_ok).setOnClickListener(ok -> {
            dialog.dismiss();
            float celsius = celsiusAt(wheelView.getCurrentItem());
            activity.deviceConfig.saveDeviceConfig(DeviceConfigType.TemperatureHighWarmValue, celsius);
            activity.refreshUnitViews(unit);
            BleScanManager.Holder.INSTANCE.getSdkForName(activity.deviceConfig.getDeviceName()).setTemperatureHighWarmValue(
                    activity.deviceConfig.getDeviceConfigBoolean(DeviceConfigType.TemperatureHighWarmSwitch, false), celsius);
        });
        dialog.show();
    }
}
