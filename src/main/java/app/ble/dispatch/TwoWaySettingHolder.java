/*
 * Holds the state of a two-way setting exchange: raw bytes that start empty, a parsed config, a
 * status starting at 408, and a waiter list.
 */
package app.ble.dispatch;

import com.yc.nadalsdk.bean.TwoWaySettingConfig;

import java.util.ArrayList;

public final class TwoWaySettingHolder {
    public static volatile TwoWaySettingHolder instance;
    public byte[] data;
    public TwoWaySettingConfig config;
    public int statusCode = 408;
    public final ArrayList waitList = new ArrayList();

    public TwoWaySettingHolder() {
        data = new byte[0];
    }
}
