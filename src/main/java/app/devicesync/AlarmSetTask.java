/*
 * Reads the alarms stored for the current user and the bound watch's address, turns each row into
 * the watch SDK's Alarm and sends them all in one setAlarmList call when the Observable is
 * subscribed. The SDK reply is passed, with the emitter, to logAndEmit, so subscribers get the
 * watch's answer from there.
 */
package app.devicesync;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.AlarmEntity;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.yc.nadalsdk.bean.Alarm;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Sends every stored alarm of the user and the bound watch to the watch, as one list.
 */
public final class AlarmSetTask implements ObservableOnSubscribe {
    public final UteAtbSdkManager manager;
    public final int kind;

    public AlarmSetTask(UteAtbSdkManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Rows are keyed by user id and device address, so alarms of another user or watch are
        // never sent.
        List<AlarmEntity> entities = EvnenexSportDB.Companion.getInstance(manager.application).getAlarmDao()
                .getAll(AppConfigs.getInstance().getUserBean().getUserId(), DeviceConfig.getInstance().getDeviceAddress());
        List<Alarm> alarms = new ArrayList<>();
        if (entities != null) {
            for (AlarmEntity entity : entities) {
                Alarm alarm = new Alarm();
                alarm.setIndex(entity.getAlarmId());
                // The row keeps the time as minutes of the day: 450 becomes hour 7, minute 30.
                alarm.setHour(entity.getAlarmHourMinute() / 60);
                alarm.setMinute(entity.getAlarmHourMinute() % 60);
                alarm.setCycle(entity.getAlarmCycle());
                // Only status 1 turns an alarm on; any other value sends it off.
                alarm.setEnable(entity.getAlarmStatus() == 1);
                alarm.setName(entity.getAlarmDes());
                alarms.add(alarm);
            }
        }
        // A null row list still sends an empty list.
        androidx.activity.result.WatchResponseLogger.logAndEmit(manager.uteBleConnection.setAlarmList(alarms),
                new StringBuilder("setAlarmList response = "), "UteAtbSdkManager", emitter, "UteAtbSdkManager");
    }
}
