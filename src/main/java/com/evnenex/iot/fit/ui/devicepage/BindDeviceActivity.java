/*
 * Shows the bind-device screen under a light-mode status bar tinted with the gray background
 * color; BindStateObserver finishes it by class once the bind comparison succeeds.
 */
package com.evnenex.iot.fit.ui.devicepage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.ColorUtils;
import statusbar.StatusBarHelper;

public class BindDeviceActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setLightMode(this, true);
        StatusBarHelper.setColor(BindDeviceActivity.this, ColorUtils.getColor(R.color.background_gray));
        setContentView(R.layout.activity_bind_device);
    }
}
