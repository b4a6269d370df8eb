/*
 * Global sink for RxJava errors that no subscriber can receive, once it is installed; it prints
 * the stack trace and writes an error log line.
 */
package com.evnenex.iot.fit;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Rxjava2错误统一处理对象
 * Rxjava2.x 错误统一处理会调用到这个类的accept()
 */
public final class RxErrorHandler implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        Log.e("MainApp", "setRxOnErrorHandler: throwable is " + throwable);
    }
}
