/*
 * Shared instance holding a ready flag that starts as false.
 */
package app.sync;

import android.os.Handler;

import java.util.ArrayList;

public final class MainHandlerState {

    public boolean ready = false;

    public static MainHandlerState INSTANCE = new MainHandlerState();

    public MainHandlerState() {
        // 创建的对象未被保存
        new ArrayList<>();
        // Throws unless the thread initialising this class has a Looper.
        new Handler();
    }
}
