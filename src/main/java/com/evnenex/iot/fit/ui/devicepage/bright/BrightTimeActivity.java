/*
 * Lets the user set how long the watch screen stays lit, using a stepped seek bar. onCreate first
 * reads the stored BrightTime value, with 10 as the default, and builds the bar from it. It then
 * wires the back, progress-change and save listeners. Last, it asks the device SDK for the current
 * duration and hands the answer to ScreenOnDurationConsumer on the main thread. brightTime and
 * activity must both be set before setupSeekBar runs, because that method reads them.
 */
package com.evnenex.iot.fit.ui.devicepage.bright;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import brighttime.BackClickListener;
import brighttime.ErrorConsumer;
import brighttime.ProgressChangeListener;
import brighttime.SaveClickListener;
import brighttime.ScreenOnDurationConsumer;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexTransparentStatusBarActivity;
import com.evnenex.iot.fit.databinding.ActivityBrightTimeBinding;
import com.xw.repo.BubbleSeekBar;


import app.state.BleScanManager;
import app.state.DeviceSdk;

public class BrightTimeActivity extends EvnenexTransparentStatusBarActivity {

    public static final int DEFAULT_VALUE = 0;
    public ActivityBrightTimeBinding binding;
    public DeviceConfig deviceConfig = DeviceConfig.getInstance();
    /**
     * Screen-on time in seconds. It is loaded from DeviceConfig in onCreate and becomes the bar's
     * starting progress.
     */
    public int brightTime;
    public DeviceModelEnum deviceModel;
    /**
     * Self-reference used for the colour lookups in setupSeekBar, so onCreate assigns it before
     * that call.
     */
    public BrightTimeActivity activity;

    /**
     * Sets the title and picks the device model from the stored device name. It then configures
     * the bar so each section is one second: (30-5)/25 = 1 for WATCH_LARK_PRO and (15-5)/10 = 1
     * for other models, with seekBySection snapping to those steps.
     */
    public final void setupSeekBar() {
        binding.titleLayout.titleText.setText(R.string.seeting_brightscreen_time);

        deviceModel = DeviceModelEnum.fromDeviceName(DeviceConfig.getInstance().getDeviceName());
        int selectColor = ContextCompat.getColor(this, R.color.tab_text_select);
        // Lark Pro allows 5-30 s in 25 steps, other models 5-15 s in 10; the bar starts at the stored time.
        binding.skSeekbar.getConfigBuilder()
                .min(5.0F)
                .max(deviceModel == DeviceModelEnum.WATCH_LARK_PRO ? 30f : 15f)
                .progress(brightTime)
                .sectionCount(deviceModel == DeviceModelEnum.WATCH_LARK_PRO ? 25 : 10)
                .trackColor(ContextCompat.getColor(this, R.color.gray))
                .secondTrackColor(selectColor)
                .thumbColor(selectColor)
                .showSectionText()
                .sectionTextColor(ContextCompat.getColor(this, R.color.gray))
                .sectionTextSize(18)
                .showThumbText()
                .thumbTextColor(ContextCompat.getColor(this, R.color.black))
                .thumbTextSize(18)
                .bubbleColor(selectColor)
                .bubbleTextSize(18)
                .showSectionMark()
                .seekBySection()
                .autoAdjustSectionMark()
                .sectionTextPosition(2)
                .build();

        // All three branches apply the same selected colour to the track, second track and bubble.
        // This replaces the builder's gray track, and the result is the same for every brightTime.
        if (brightTime == 5) {
            binding.skSeekbar.setTrackColor(ContextCompat.getColor(activity, R.color.tab_text_select));
            binding.skSeekbar.setSecondTrackColor(ContextCompat.getColor(activity, R.color.tab_text_select));
            binding.skSeekbar.setBubbleColor(ContextCompat.getColor(activity, R.color.tab_text_select));
        } else if (brightTime == 10) {
            binding.skSeekbar.setTrackColor(ContextCompat.getColor(activity, R.color.tab_text_select));
            binding.skSeekbar.setSecondTrackColor(ContextCompat.getColor(activity, R.color.tab_text_select));
            binding.skSeekbar.setBubbleColor(ContextCompat.getColor(activity, R.color.tab_text_select));
        } else {
            binding.skSeekbar.setTrackColor(ContextCompat.getColor(activity, R.color.tab_text_select));
            binding.skSeekbar.setSecondTrackColor(ContextCompat.getColor(activity, R.color.tab_text_select));
            binding.skSeekbar.setBubbleColor(ContextCompat.getColor(activity, R.color.tab_text_select));
        }
        // The callback returns the library's section labels unchanged.
        binding.skSeekbar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @Override
            public SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array) {
                return array;
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bright_time);

        // Falls back to 10 seconds when nothing is stored.
        brightTime = deviceConfig.getDeviceConfigInt(DeviceConfigType.BrightTime, 10);

        setupSeekBar();

        binding.titleLayout.llBack.setOnClickListener(new BackClickListener(this, 0));

        // One SDK instance, looked up by device name, is shared by the save listener and the query
        // below.
        DeviceSdk deviceSdk = BleScanManager.Holder.INSTANCE.getSdkForName(deviceConfig.getDeviceName());

        binding.skSeekbar.setOnProgressChangedListener(new ProgressChangeListener(this));

        binding.btOk.setOnClickListener(new SaveClickListener(this, deviceSdk));

        // Observed on the main thread so the consumer can update views; query errors go to
        // ErrorConsumer.
        deviceSdk.queryScreenOnDuration().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ScreenOnDurationConsumer(this), new ErrorConsumer());
    }

}
