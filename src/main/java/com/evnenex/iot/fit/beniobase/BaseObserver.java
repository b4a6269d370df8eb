/*
 * RxJava observer for BaseEntry responses that checks each response for code 20 to raise a
 * rate-limited logout prompt, then hands every response to onSuccees. Errors are sorted into
 * network errors or others for onFailure. Exceptions thrown by either callback are caught and
 * printed.
 */
package com.evnenex.iot.fit.beniobase;

import android.accounts.NetworkErrorException;
import android.app.Dialog;
import android.content.Context;

import com.evnenex.iot.fit.MyApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class BaseObserver<T> implements Observer<BaseEntry<T>> {

    /**
     * 上下文参数和一个dialog保留，其他的可以自己添加
     */
    protected Context mContext;
    /**
     * 此dialog中的文字标签
     */
    private String labelTxt;
    private Dialog dialog;

    public BaseObserver(Context mContext, String labelTxt) {
        this.labelTxt = labelTxt;
        this.mContext = mContext;
    }

    /**
     * @describe 当订阅后，会首先调用这个方法，其实就相当于onStart()，它可以用于做一些初始化工作
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * @describe 请求成功后，对数据的处理都可以放在这里
     */
    @Override
    public void onNext(BaseEntry<T> response) {
        try {
            // Example: if the last prompt was at t and this response comes at t + 3000 ms, the
            // flag is set but no dialog shows and the time is not updated. Because the flag stays
            // true, later code 20 responses skip the check until something clears it.
            if (response.getCode()==20&&!MyApplication.getInstance().ismIsLogOutShow()){
                MyApplication.getInstance().setmIsLogOutShow(true);
                if (System.currentTimeMillis()-MyApplication.getInstance().getmShowLogOutTime()>5*1000){
                    MyApplication.getInstance().setmShowLogOutTime(System.currentTimeMillis());
                    showLogOutDialog();
                }

            }
            // Runs for every response, code 20 included.
            onSuccees(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty here; subclasses override it to show the prompt.
     */
    public void showLogOutDialog() {

    }

    /**
     * @describe 对错误的简单管理
     */
    @Override
    public void onError(Throwable e) {
        try {
            // Connection, timeout, network and unknown-host failures count as network errors;
            // anything else is passed with false.
            if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException) {
                onFailure(e, true);
            } else {
                onFailure(e, false);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccees(BaseEntry<T> response) throws Exception;

    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;

}
