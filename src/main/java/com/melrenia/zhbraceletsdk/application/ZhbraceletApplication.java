/*
 * Application subclass whose constructor builds a ServiceConnection; on connect it casts the
 * binder to ZhBraceletService.LocalBinder, fetches the service and passes it to handleService, and
 * on disconnect it passes null instead.
 */
package com.melrenia.zhbraceletsdk.application;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

public class ZhbraceletApplication extends Application {

    public ZhbraceletApplication() {
        /**
         * 创建 ServiceConnection
         */
        new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                //绑定成功
                ZhBraceletService mBraceletService = ((ZhBraceletService.LocalBinder) service).getService();
                // The cast on the line above only works when the binder is a
                // ZhBraceletService.LocalBinder; any other IBinder type throws ClassCastException.
                handleService(mBraceletService);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                handleService(null);
            }
        };
    }

    /**
     * Returns its argument unchanged, so it yields the bound service after a connect and null
     * after a disconnect.
     */
    public static ZhBraceletService handleService(ZhBraceletService service) {
        return service;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
