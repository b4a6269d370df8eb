/*
 * Bundles what the start-up permission request needs, built once from a FragmentActivity: the
 * screen held under two types, an RxPermissions checker tied to it, and a fixed list of
 * permissions.
 */
package app.util;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The main screen's permission request: the screen, its permission checker, and the permissions
 * the app asks for at start (those the denial hints in ActionConsumer name).
 */
public final class ActivityHelper {
    public final FragmentActivity host;
    /**
     * The same object as host, kept typed as Activity for calls that take a plain Activity.
     */
    public final Activity activity;
    public final RxPermissions permissions;
    /**
     * Covers location, storage, contacts, phone, call log, SMS and camera, plus Bluetooth scan,
     * advertise and connect.
     */
    public final String[] requested = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS, Manifest.permission.ANSWER_PHONE_CALLS,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS, Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT};

    public ActivityHelper(FragmentActivity activity) {
        this.host = activity;
        this.activity = activity;
        this.permissions = new RxPermissions(activity);
    }
}
