/*
 * Shows the saved alarms for the logged-in user and the currently configured device. The DAO's
 * LiveData is observed for the activity's lifetime, and each emitted list is stored in AlarmState
 * and the adapter is refreshed. The nav bar shows the alarm-settings title with a back handler.
 */
package com.evnenex.iot.fit.ui.devicepage.alarms;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.AlarmEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.request.AlarmRequest;
import com.evnenex.iot.fit.ui.adapter.AlarmsAdapter;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;

import handler.BackClickHandler;

import java.util.ArrayList;
import java.util.List;

public class AlarmActivity extends EvnenexBaseActivity {

    public AlarmState alarmState;
    public NavBarState navBarState;
    public AlarmRequest alarmRequest;
    public AlarmsAdapter alarmsAdapter;

    @Override
    public final void initViewModel() {
        alarmState = getActivityScopeViewModel(AlarmState.class);
        navBarState = getActivityScopeViewModel(NavBarState.class);
        alarmRequest = getActivityScopeViewModel(AlarmRequest.class);
        navBarState.visibility.set(View.VISIBLE);
        navBarState.title.set(StringUtils.getString(R.string.watch_alarm_set, null));
    }

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // Created here because the binding config, built from getDataBindingConfig, needs the
        // adapter instance that the onChanged observer later refreshes.
        alarmsAdapter = new AlarmsAdapter(this);
        return new DataBindingConfig(R.layout.activity_alarm, BR.vm, alarmState)
                .addBindingParam(BR.navBarState, navBarState)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this))
                .addBindingParam(BR.adapter, alarmsAdapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Application application = getApplication();
        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(application);
        // 0 when no user is logged in
        int userId = AppConfigs.getInstance().getUserBean() != null ? com.evnenex.datastore.data.AppConfigs.getInstance().getUserBean().getUserId() : 0;
        // The query is keyed by user id and stored device address, so a different device shows a
        // different set of alarms; each new emission replaces the whole list.
        db.getAlarmDao().getAllLiveData(userId, DeviceConfig.getInstance().getDeviceAddress())
                .observe(AlarmActivity.this, new Observer<List<AlarmEntity>>() {

            @Override
            public void onChanged(List<AlarmEntity> alarms) {
                alarmState.alarms.set(alarms);
                // The adapter is refreshed after the state holds the new list, so it redraws from
                // the updated alarms.
                alarmsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Starts with an empty list so the binding has a non-null list before the first database
     * emission.
     */
    public static class AlarmState extends StateHolder {

        public State<List<AlarmEntity>> alarms;

        public AlarmState() {
            alarms = new State<>(new ArrayList<>());
        }
    }

}
