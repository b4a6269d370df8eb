/*
 * Starts the phone-side sport screen only when the watch is not already in a sport. accept()
 * receives the device's DeviceOperator, reaches the RunningFragment through the binding handler's
 * fragment field, and either opens SportActivity with that fragment's sportType as the "SportType"
 * extra or shows a toast.
 */
package com.evnenex.iot.fit.ui.sport;

import android.content.Intent;

import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.StringUtils;
import com.yc.nadalsdk.bean.DeviceOperator;

import io.reactivex.functions.Consumer;

import app.util.CustomToast;

public final class StartSportConsumer implements Consumer {
    public final RunningFragment.BindingHandler fragment;


    public StartSportConsumer(RunningFragment.BindingHandler bindingHandler) {
        this.fragment = bindingHandler;
    }

    @Override
    public final void accept(Object object) throws Exception {
        // 手表未处于运动状态时才打开运动界面
        if (((DeviceOperator)object).getMonitorState() == 0) {
            // A monitor state of 0 is the only value that opens the screen; any other value falls
            // through to the toast.
            Intent intent = new Intent(this.fragment.fragment.getActivity(), SportActivity.class);
            intent.putExtra("SportType", this.fragment.fragment.sportType);
            this.fragment.fragment.getActivity().startActivity(intent);
        } else {
            CustomToast.show(this.fragment.fragment.getActivity(), StringUtils.getString(R.string.watch_has_start_sport, null));
        }
    }
}
