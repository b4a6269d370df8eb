/*
 * Dispatches weather-related device replies by the unsigned 16-bit header in bytes 2 and 3. Most
 * headers set status to 100000 and signal the waiters under the matching key list through
 * CountDownLatchUtil; 43521 first records the device's future-weather support values. Headers
 * 44033 and 44034 forward an empty AtmosphereQuery or WeatherDataQuery to UteListenerManager as a
 * notification. Under 43947 the packet index tracks a multi-packet send, and the closing 253
 * packet signals the key list chosen by isToday. One instance is shared through getInstance, and
 * its constructor starts the thread behind WeatherRetryHandler.
 */
package app.ble.dispatch;

import android.os.HandlerThread;

import com.yc.nadalsdk.bean.AtmosphereQuery;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.WeatherDataQuery;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.util.ArrayList;

public final class WeatherManager {

    public static WeatherManager instance;

    /**
     * Stays at 408 until a reply completes, then is set to 100000; nothing here resets it.
     */
    public int status = 408;
    public ArrayList futureWeatherSupportList;
    public ArrayList todayWeatherKeys = new ArrayList<>();
    public ArrayList atmosphereKeys = new ArrayList<>();
    public ArrayList futureWeatherKeys = new ArrayList<>();
    public ArrayList futureWeatherSupportKeys = new ArrayList<>();
    public ArrayList weatherDataKeys = new ArrayList<>();
    public ArrayList todayFutureKeys = new ArrayList<>();
    /**
     * Set by the index of each 43947 packet and read when its 253 packet arrives, so the packets
     * of different sends must not interleave.
     */
    public boolean isToday = true;

    public WeatherRetryHandler handler;

    public WeatherManager() {
        HandlerThread thread = new HandlerThread("HandlerThread");
        thread.start();
        this.handler = new WeatherRetryHandler(this, thread.getLooper());
    }

    public static synchronized WeatherManager getInstance() {
        if (instance == null) {
            instance = new WeatherManager();
        }
        return instance;
    }


    public final void handleData(byte[] resp) {
        switch (resp[2] << 8 & 0xff00 | resp[3] & 0xff) {
            case 43521:
                this.futureWeatherSupportList = new ArrayList();
                // Byte 4 counts the values that follow. A count of 0 stores [0], 1 stores byte 5,
                // and 2 stores bytes 5 and 6; for example, 02 03 07 gives [3, 7]. Any other count
                // leaves the list empty but still signals.
                int supportCount = resp[4] & 255;
                Object value;
                if (supportCount == 0) {
                    value = 0;
                    this.futureWeatherSupportList.add(value);
                } else if (supportCount != 1) {
                    if (supportCount == 2) {
                        value = resp[5] & 255;
                        this.futureWeatherSupportList.add(value);
                        // supportCount is reused to hold the second value.
                        supportCount = resp[6] & 255;
                        this.futureWeatherSupportList.add(supportCount);
                    }
                } else {
                    value = resp[5] & 255;
                    this.futureWeatherSupportList.add(value);
                }
                this.status = 100000;
                LogUtils.i(new StringBuilder("latchFutureWeatherSupportList=").append(this.futureWeatherSupportKeys).toString());
                CountDownLatchUtil.getInstance().mySignal(this.futureWeatherSupportKeys);
                break;
            case 43778:
                this.status = 100000;
                CountDownLatchUtil.getInstance().mySignal(this.atmosphereKeys);
                break;
            case 43791:
                this.status = 100000;
                // Uses the no-argument mySignal rather than a key list.
                CountDownLatchUtil.getInstance().mySignal();
                break;
            case 44033:
                AtmosphereQuery query = new AtmosphereQuery();
                // Neither status nor any latch is touched; the query is only forwarded, with
                // notify code 3843.
                UteListenerManager.getInstance().onNotify(new Notify(3843, query));
                break;
            case 44034:
                WeatherDataQuery query2 = new WeatherDataQuery();
                UteListenerManager.getInstance().onNotify(new Notify(3844, query2));
                break;
            case 43779:
                this.status = 100000;
                CountDownLatchUtil.getInstance().mySignal(this.weatherDataKeys);
                break;
            case 43947:
                int packetIndex = resp[4] & 255;
                if (packetIndex == 253) {
                    LogUtils.i(new StringBuilder("setFutureWeather 完成 bleCrc =").append(resp[5] & 255).append(",isToday=").append(this.isToday).toString());
                    this.status = 100000;
                    if (this.isToday) {
                        CountDownLatchUtil.getInstance().mySignal(this.todayFutureKeys);
                    } else {
                        CountDownLatchUtil.getInstance().mySignal(this.futureWeatherKeys);
                    }
                } else if (packetIndex > 0) {
                    this.isToday = false;
                } else {
                    this.isToday = true;
                }
                break;
            case 43777:
                this.status = 100000;
                CountDownLatchUtil.getInstance().mySignal(this.todayWeatherKeys);
                break;
            default:
        }
    }

}
