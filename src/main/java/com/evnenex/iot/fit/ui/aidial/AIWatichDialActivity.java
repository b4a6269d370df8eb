/*
 * Hosts the screen for creating an AI watch face. It binds activity_aiwatich_dial with a plain
 * StateHolder and a click proxy, and makes the status bar transparent with dark icons. When a
 * result with request code 203 comes back and was not cancelled, it passes that result on to
 * whoever started this activity and closes.
 */
package com.evnenex.iot.fit.ui.aidial;

import android.content.Intent;
import android.graphics.Color;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mvvm.architecture.ui.page.StateHolder;

import statusbar.StatusBarHelper;

/**
 * 创建ai表盘
 */
public class AIWatichDialActivity extends EvnenexBaseActivity {


    /**
     * Exposed to the layout as BR.click so bindings can reach the activity.
     */
    public class BindingClickProxy {
        public final AIWatichDialActivity activity = AIWatichDialActivity.this;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_aiwatich_dial, BR.vm, new StateHolder())
                .addBindingParam(BR.click, new BindingClickProxy());
    }

    @Override
    public void initViewModel() {
        StatusBarHelper.setColor(this, Color.TRANSPARENT);
        StatusBarHelper.setLightMode(this, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled crop leaves this screen open.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                // 203 is the request code CreateAiDialFragment uses when it starts
                // CropImageActivity through its host activity.
                case 203://表盘编辑回来
                    setResult(resultCode, data);
                    finish();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
