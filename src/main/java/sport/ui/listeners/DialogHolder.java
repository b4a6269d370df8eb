package sport.ui.listeners;

import android.view.View;

import com.evnenex.datastore.data.bean.WatchSport;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.evnenex.iot.fit.ui.sport.SportsManagerActivity;

import java.util.ArrayList;

import app.state.BleScanManager;
import app.state.DeviceSdk;

/**
 * Click listener for sports manager dialog actions.
 */
public final class DialogHolder implements View.OnClickListener {
    /** The parent activity instance. */
    public final SportsManagerActivity activity;

    /**
     * Creates click listener for dialog interactions.
     *
     * @param activity The parent activity instance.
     */
    public DialogHolder(SportsManagerActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles click events by syncing the updated sport list.
     *
     * @param view The clicked view.
     */
    @Override
    public final void onClick(View view) {
        // The loading dialog is shown before syncing and is dismissed only in the completion
        // action below.
        activity.loadingDialog = activity.createLoadingDialog();
        activity.loadingDialog.show();
        ArrayList<Integer> sportsList = new ArrayList<>();
        // Sport modes are collected in adapter order, so the device receives the list as it is
        // currently arranged.
        for (WatchSport watchSport : (ArrayList<WatchSport>) activity.mySportsAdapter.items) {
            sportsList.add(watchSport.sportMode);
        }
        DeviceModelEnum device = DeviceModelEnum.fromDeviceName(activity.deviceConfig.getDeviceName());
        BleScanManager instance = BleScanManager.Holder.INSTANCE;
        DeviceSdk deviceSdk = instance.getSdkFor(device);
        // The added list is set on workOutManageInfo before it is sent, so the sync carries the
        // edited list.
        activity.workOutManageInfo.setAddedSportsList(sportsList);
        deviceSdk.setWorkOutManageInfo(activity.workOutManageInfo).doOnComplete(new io.reactivex.functions.Action() {
            @Override
            public final void run() throws Exception {
                DialogHolder.this.activity.loadingDialog.dismiss();
                com.blankj.utilcode.util.ActivityUtils.finishActivity(SportsManagerActivity.class);
            }
        }).subscribe(result -> {
        }, error -> {
            // Any error closes the loading dialog.
            error.printStackTrace();
            activity.loadingDialog.dismiss();
        });
    }
}
