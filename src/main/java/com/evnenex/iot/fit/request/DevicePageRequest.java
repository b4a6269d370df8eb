/*
 * Builds the settings entries for the bound watch and posts them as one list. The model comes from
 * the stored device name and defaults to WATCH_S4 when the name matches no model. The model's enum
 * ordinal picks a fixed set of entries, and every bound list then ends with moreItem and
 * emptyItem. Without a bound device the posted list is empty.
 */
package com.evnenex.iot.fit.request;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.kunminx.architecture.domain.result.MutableResult;
import com.mvvm.architecture.data.response.DataResult;
import com.mvvm.architecture.domain.request.Requester;

import app.watch.settings.SettingItem;
import app.watch.settings.WatchSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class DevicePageRequest extends Requester {
    public final MutableResult<DataResult<List<SettingItem>>> deviceItemResult = new MutableResult<>();

    public DeviceConfig deviceConfig;

    public DevicePageRequest() {
        deviceConfig = DeviceConfig.getInstance();
    }

    /**
     * Entries appear in the posted list in the order they are added here, and the result is
     * published through deviceItemResult.
     */
    public final void buildDeviceItems(WatchSettingsPresenter settingsItems) {
        ArrayList<SettingItem> rawData = new ArrayList<>();
        if (deviceConfig.isHasBindDevice()) {
            DeviceModelEnum model = DeviceModelEnum.fromDeviceName(deviceConfig.getDeviceName());
            // A device name with no matching model falls back to WATCH_S4, so the switch always
            // receives a model.
            if (model == null) {
                model = DeviceModelEnum.WATCH_S4;
            }

            // Items shown per model, keyed by the model's enum ordinal
            switch (model.ordinal()) {
                // Ten entries, with no call, oxygen, alarm or sport entry.
                case 2:
                    rawData.add(settingsItems.heartRateItem);
                    rawData.add(settingsItems.raiseHandItem);
                    rawData.add(settingsItems.watchSettingItem);
                    rawData.add(settingsItems.messageItem);
                    rawData.add(settingsItems.healthItem);
                    rawData.add(settingsItems.temperatureItem);
                    rawData.add(settingsItems.disturbItem);
                    rawData.add(settingsItems.brightTimeItem);
                    rawData.add(settingsItems.findWatchItem);
                    rawData.add(settingsItems.shakePhotoItem);
                    break;
                // Case 2's set plus alarmItem after temperatureItem, eleven entries.
                case 3:
                    rawData.add(settingsItems.heartRateItem);
                    rawData.add(settingsItems.raiseHandItem);
                    rawData.add(settingsItems.watchSettingItem);
                    rawData.add(settingsItems.messageItem);
                    rawData.add(settingsItems.healthItem);
                    rawData.add(settingsItems.temperatureItem);
                    rawData.add(settingsItems.alarmItem);
                    rawData.add(settingsItems.disturbItem);
                    rawData.add(settingsItems.brightTimeItem);
                    rawData.add(settingsItems.findWatchItem);
                    rawData.add(settingsItems.shakePhotoItem);
                    break;
                // Twelve entries with call, oxygen and stress, but no temperature, alarm or
                // disturb entry. brightTimeItem comes last.
                case 5:
                case 15:
                case 16:
                    rawData.add(settingsItems.callItem);
                    rawData.add(settingsItems.heartRateItem);
                    rawData.add(settingsItems.raiseHandItem);
                    rawData.add(settingsItems.watchSettingItem);
                    rawData.add(settingsItems.messageItem);
                    rawData.add(settingsItems.healthItem);
                    rawData.add(settingsItems.oxygenItem);
                    rawData.add(settingsItems.stressItem);
                    rawData.add(settingsItems.findWatchItem);
                    rawData.add(settingsItems.sportItem);
                    rawData.add(settingsItems.shakePhotoItem);
                    rawData.add(settingsItems.brightTimeItem);
                    break;
                // Eleven entries with oxygen, temperature and alarm, but no call, find-watch or
                // sport entry.
                case 6:
                    rawData.add(settingsItems.heartRateItem);
                    rawData.add(settingsItems.raiseHandItem);
                    rawData.add(settingsItems.watchSettingItem);
                    rawData.add(settingsItems.messageItem);
                    rawData.add(settingsItems.healthItem);
                    rawData.add(settingsItems.oxygenItem);
                    rawData.add(settingsItems.temperatureItem);
                    rawData.add(settingsItems.alarmItem);
                    rawData.add(settingsItems.disturbItem);
                    rawData.add(settingsItems.brightTimeItem);
                    rawData.add(settingsItems.shakePhotoItem);
                    break;
                // Ten entries with oxygen, alarm and disturb, but no call, temperature,
                // bright-time or sport entry.
                case 8:
                case 9:
                    rawData.add(settingsItems.heartRateItem);
                    rawData.add(settingsItems.raiseHandItem);
                    rawData.add(settingsItems.watchSettingItem);
                    rawData.add(settingsItems.messageItem);
                    rawData.add(settingsItems.healthItem);
                    rawData.add(settingsItems.oxygenItem);
                    rawData.add(settingsItems.alarmItem);
                    rawData.add(settingsItems.disturbItem);
                    rawData.add(settingsItems.findWatchItem);
                    rawData.add(settingsItems.shakePhotoItem);
                    break;
                // Ten entries with call, oxygen, find-watch and sport, but no temperature, alarm,
                // disturb or bright-time entry.
                case 10:
                case 14:
                    rawData.add(settingsItems.callItem);
                    rawData.add(settingsItems.heartRateItem);
                    rawData.add(settingsItems.raiseHandItem);
                    rawData.add(settingsItems.watchSettingItem);
                    rawData.add(settingsItems.messageItem);
                    rawData.add(settingsItems.healthItem);
                    rawData.add(settingsItems.oxygenItem);
                    rawData.add(settingsItems.findWatchItem);
                    rawData.add(settingsItems.sportItem);
                    rawData.add(settingsItems.shakePhotoItem);
                    break;
                // Same as ordinals 10 and 14 without sportItem, nine entries.
                case 11:
                case 13:
                    rawData.add(settingsItems.callItem);
                    rawData.add(settingsItems.heartRateItem);
                    rawData.add(settingsItems.raiseHandItem);
                    rawData.add(settingsItems.watchSettingItem);
                    rawData.add(settingsItems.messageItem);
                    rawData.add(settingsItems.healthItem);
                    rawData.add(settingsItems.oxygenItem);
                    rawData.add(settingsItems.findWatchItem);
                    rawData.add(settingsItems.shakePhotoItem);
                    break;
                // Only the shake-photo entry, before the shared more and empty entries.
                case 12:
                    rawData.add(settingsItems.shakePhotoItem);
                    break;
                // Only the heart-rate entry.
                case 17:
                    rawData.add(settingsItems.heartRateItem);
                    break;
                // The full fourteen-entry set.
                default:
                    rawData.add(settingsItems.callItem);
                    rawData.add(settingsItems.heartRateItem);
                    rawData.add(settingsItems.raiseHandItem);
                    rawData.add(settingsItems.watchSettingItem);
                    rawData.add(settingsItems.messageItem);
                    rawData.add(settingsItems.healthItem);
                    rawData.add(settingsItems.oxygenItem);
                    rawData.add(settingsItems.temperatureItem);
                    rawData.add(settingsItems.alarmItem);
                    rawData.add(settingsItems.disturbItem);
                    rawData.add(settingsItems.brightTimeItem);
                    rawData.add(settingsItems.findWatchItem);
                    rawData.add(settingsItems.sportItem);
                    rawData.add(settingsItems.shakePhotoItem);
                    break;
            }

            // Appended for every bound model, so even ordinal 12 yields three entries:
            // shakePhotoItem, moreItem, emptyItem.
            rawData.add(settingsItems.moreItem);
            rawData.add(settingsItems.emptyItem);
        }
        // With no bound device rawData stays empty, but the empty list is still posted, so
        // observers get a value either way.
        DataResult<List<SettingItem>> result = new DataResult<>();
        result.setData(rawData);
        deviceItemResult.setValue(result);
    }
}
