package com.evnenex.iot.fit.ui.devicepage.bright;

import android.os.Bundle;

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
import com.evnenex.iot.fit.base.EvnenexBaseActivity2;
import com.evnenex.iot.fit.databinding.ActivityBrightTimeBinding;
import com.xw.repo.BubbleSeekBar;

import i9.a_2;
import i9.b_2;

import app.state.BleScanManager;
import app.state.DeviceSdk;

/**
 * Screen-on duration settings page. It loads the stored BrightTime value, configures the seek bar
 * from it and asks the connected device for its current duration.
 */
public class BrightTimeActivity extends EvnenexBaseActivity2 {

    public static final int DEFAULT_VALUE = 0;
    public ActivityBrightTimeBinding binding;
    public DeviceConfig deviceConfig = DeviceConfig.getInstance();
    public int brightTime;
    public DeviceModelEnum deviceModel;
    public BrightTimeActivity activity;

    /**
     * Needs binding, activity and brightTime set before it runs, so onCreate calls it only after
     * assigning all three.
     */
    public final void setupSeekBar() {
        binding.titleLayout.tvTitle.setText(R.string.seeting_brightscreen_time);

        // The model comes from the stored device name. Any model other than WATCH_LARK_PRO gets
        // the smaller pair of values below.
        deviceModel = DeviceModelEnum.fromDeviceName(DeviceConfig.getInstance().getDeviceName());
        a_2 configBuilder = binding.skSeekbar.getConfigBuilder();
        configBuilder.a = 5.0F;
        configBuilder.c = 5.0F;
        configBuilder.b = deviceModel == DeviceModelEnum.WATCH_LARK_PRO ? 30f : 15f;
        // The builder takes the value loaded in onCreate, where 10 is used when nothing is stored.
        configBuilder.c = brightTime;
        configBuilder.l = deviceModel == DeviceModelEnum.WATCH_LARK_PRO ? 25 : 10;
        configBuilder.q = configBuilder.i = ContextCompat.getColor(this, R.color.gray);
        int selectColor = ContextCompat.getColor(this, R.color.tab_text_select);
        configBuilder.j = selectColor;
        configBuilder.k = selectColor;
        configBuilder.v = selectColor;
        configBuilder.B = selectColor;
        configBuilder.k = ContextCompat.getColor(this, R.color.tab_text_select);
        configBuilder.o = true;
        configBuilder.q = ContextCompat.getColor(this, R.color.gray);
        configBuilder.p = b_2.c(18);
        configBuilder.t = true;
        configBuilder.v = ContextCompat.getColor(this, R.color.black);
        configBuilder.u = b_2.c(18);
        configBuilder.C = b_2.c(18);
        configBuilder.m = true;
        configBuilder.A = true;
        configBuilder.n = true;
        configBuilder.r = 2;

        // copy the builder's settings onto the seek bar
        BubbleSeekBar seekBar = configBuilder.I;
        // From x onward the fields are not copied letter for letter (A gets x, x gets y, F gets B,
        // B gets E, and so on). Keep this mapping exactly when editing.
        seekBar.a = configBuilder.a;
        seekBar.b = configBuilder.b;
        seekBar.c = configBuilder.c;
        seekBar.d = configBuilder.d;
        seekBar.e = configBuilder.e;
        seekBar.f = configBuilder.f;
        seekBar.g = configBuilder.g;
        seekBar.h = configBuilder.h;
        seekBar.i = configBuilder.i;
        seekBar.j = configBuilder.j;
        seekBar.k = configBuilder.k;
        seekBar.l = configBuilder.l;
        seekBar.m = configBuilder.m;
        seekBar.n = configBuilder.n;
        seekBar.o = configBuilder.o;
        seekBar.p = configBuilder.p;
        seekBar.q = configBuilder.q;
        seekBar.r = configBuilder.r;
        seekBar.s = configBuilder.s;
        seekBar.t = configBuilder.t;
        seekBar.u = configBuilder.u;
        seekBar.v = configBuilder.v;
        seekBar.w = configBuilder.w;
        seekBar.A = configBuilder.x;
        seekBar.x = configBuilder.y;
        seekBar.y = configBuilder.z;
        seekBar.z = configBuilder.A;
        seekBar.F = configBuilder.B;
        seekBar.G = configBuilder.C;
        seekBar.H = configBuilder.D;
        seekBar.B = configBuilder.E;
        seekBar.C = configBuilder.F;
        seekBar.D = configBuilder.G;
        seekBar.E = configBuilder.H;
        // Runs only after every field has been copied, so it sees the new values.
        seekBar.h();
        seekBar.e();

        // report the initial progress to an already attached listener
        BubbleSeekBar.k_2 progressListener = seekBar.T;
        if (progressListener != null) {
            int progress = seekBar.getProgress();
            seekBar.getProgressFloat();
            ((ProgressChangeListener) progressListener).onProgressChanged(progress);
            BubbleSeekBar.k_2 finalListener = seekBar.T;
            int finalProgress = seekBar.getProgress();
            seekBar.getProgressFloat();
            ((ProgressChangeListener) finalListener).activity.brightTime = finalProgress;
        }
        seekBar.l0 = null;
        seekBar.requestLayout();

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
        binding.skSeekbar.setCustomSectionTextArray(new BubbleSeekBar.j_2() {
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before setupSeekBar, which passes this field to ContextCompat.getColor.
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bright_time);

        // 10 is the fallback when no BrightTime has been stored.
        brightTime = deviceConfig.getDeviceConfigInt(DeviceConfigType.BrightTime, 10);

        setupSeekBar();

        binding.titleLayout.llBack.setOnClickListener(new BackClickListener(this, 0));

        // The SDK is chosen by the same stored device name used for the model lookup.
        DeviceSdk deviceSdk = BleScanManager.Holder.INSTANCE.getSdkForName(deviceConfig.getDeviceName());

        binding.skSeekbar.setOnProgressChangedListener(new ProgressChangeListener(this));

        binding.btOk.setOnClickListener(new SaveClickListener(this, deviceSdk));

        // The device's reported duration goes to ScreenOnDurationConsumer. Failures go to
        // ErrorConsumer, so the subscription never errors out unhandled.
        deviceSdk.queryScreenOnDuration().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ScreenOnDurationConsumer(this), new ErrorConsumer());
    }

}
