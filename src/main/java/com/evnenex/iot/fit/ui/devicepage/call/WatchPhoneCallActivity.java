/*
 * Shows the watch Bluetooth-call settings screen: a back row, two contact rows whose clicks go to
 * click-listener objects, and a switch for the watch's call Bluetooth. Turning the switch on
 * starts pairing through BluetoothPairingManager, and turning it off asks the device SDK to close
 * its Bluetooth. On creation the current Bluetooth state is queried and shown on the switch.
 */
package com.evnenex.iot.fit.ui.devicepage.call;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.iot.fit.R;
import com.kyleduo.switchbutton.SwitchButton;

import app.state.BleScanManager;
import app.state.DeviceSdk;
import statusbar.StatusBarHelper;
import app.util.BluetoothPairingManager;

import listeners.CallClickListener;
import listeners.SportClickListener;

public class WatchPhoneCallActivity extends AppCompatActivity {

    public SwitchButton callSwitch;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wath_phone_call);
        StatusBarHelper.makeTransparent(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.watch_bluetooth_call);
        findViewById(R.id.ll_back).setOnClickListener(v -> {
            finish();
        });
        findViewById(R.id.ll_sysnc_contacts).setOnClickListener(new CallClickListener(this, 0));

        String deviceName = DeviceConfig.getInstance().getDeviceName();
        // Eagle 2 & Eagle PRO
        boolean isEagle2Pro = deviceName.contains("Watch Eagle 2") || deviceName.contains("Watch Eagle Pro");
        // The SOS row is only hidden for these two models; its click listener is still attached
        // below.
        if (isEagle2Pro) {
            findViewById(R.id.ll_sos_contacts).setVisibility(View.GONE);
        }
        findViewById(R.id.ll_sos_contacts).setOnClickListener(new SportClickListener(this, 0));
        callSwitch = findViewById(R.id.watchPhoneCallSwitch);

        // Resolved once from the stored device name and captured by the switch listener, so every
        // toggle uses this same SDK instance.
        DeviceSdk deviceSdk = BleScanManager.Holder.INSTANCE.getSdkForName(DeviceConfig.getInstance().getDeviceName());
        callSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                BluetoothPairingManager.getInstance(WatchPhoneCallActivity.this).startPairing();
            } else {
                // Both the result and any error of the close request are discarded, so nothing
                // moves the switch back if the watch does not comply.
                deviceSdk.openDeviceBt(false)
                        .subscribe(watchState -> {
                        }, throwable -> {

                        });
            }
        });

        BluetoothPairingManager.getInstance(this).queryBt3Statue(new BluetoothPairingManager.Bt3StateCallback() {
            @Override
            public void onBt3StateChange(boolean rb) {
                // setCheckedNoEvent changes the switch without calling the listener above, so
                // showing the queried state neither starts pairing nor closes Bluetooth.
                callSwitch.setCheckedNoEvent(rb);
            }
        });
    }

}
