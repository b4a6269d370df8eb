/*
 * Provides a lazily created singleton and a static routine that reports a weather error to the
 * watch. sendErrorResponse sets the shared WeatherManager status to 408 and queues a raw command
 * whose last byte is the error info type. It then waits on the latch keyed by weatherDataKeys and
 * removes that latch. It returns a Response carrying whatever status holds after the wait, which
 * starts at 408.
 */
package device.protocol;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WeatherErrorConfig;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import transport.SubPackageUtil;

import app.ble.dispatch.WeatherManager;

public final class SdkContext {
    /** Singleton instance. */
    public static SdkContext instance;

    /**
     * Get the singleton instance of SdkContext.
     */
    public static SdkContext getInstance() {
        if (instance == null) {
            instance = new SdkContext();
        }
        return instance;
    }

    public static Response sendErrorResponse(WeatherErrorConfig weatherErrorConfig) {
        WeatherManager weatherManager = WeatherManager.getInstance();
        weatherManager.status = 408;
        byte[] command = {1, -32, -85, 3, 1, (byte) weatherErrorConfig.getErrorInfoType()};
        SubPackageUtil.getInstance().enqueueRaw(command);
        CountDownLatchUtil.getInstance().myWait(weatherManager.weatherDataKeys);
        CountDownLatchUtil.getInstance().removeCountDownLatch(weatherManager.weatherDataKeys);
        return new Response(weatherManager.status);
    }
}
