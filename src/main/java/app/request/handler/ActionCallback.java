/*
 * Routes an RxJava Consumer value to one of several targets. The constructor's type decides how
 * target is cast and what the value is. Types 0 and 2 publish a DataResult through setValue on the
 * target's result field, and types 1 and 3 log a Throwable. Type 4 restores a sync button, and any
 * other type merges a list of watch faces into a WatchCenterFragment and refreshes it. onEvent
 * uses target only as a BleManager for a log line. A type paired with the wrong target fails with
 * ClassCastException.
 */
package app.request.handler;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.BaseAdapter;

import com.evnenex.datastore.data.bean.AiDialInfo;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.AIWatchFaceRequest;
import com.evnenex.iot.fit.request.DataPageRequest;
import com.evnenex.iot.fit.request.ForgetPasswordRequest;
import com.evnenex.iot.fit.request.SportRequest;
import app.ui.dial.UploadProgressListener;
import com.evnenex.iot.fit.ui.devicepage.dial.WatchCenterFragment;
import com.blankj.utilcode.util.Utils;
import com.mvvm.architecture.data.response.DataResult;
import com.yc.pedometer.utils.LogUtils;

import java.util.List;


import ble.callback.SimpleCallback;
import io.reactivex.functions.Consumer;

/**
 * 通用回调处理类
 */
public final class ActionCallback implements Consumer, SimpleCallback {
    public final int type;
    public final Object target;

    public ActionCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Ignores type; valid only when target is a BleManager, through which it writes a fixed INFO
     * log line.
     */
    @Override
    public void onEvent() {
        ((no.nordicsemi.android.ble.BleManager) target).log(Log.INFO, "Battery Level notifications enabled");
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            // Expects getData() and its url to be non-null; a non-empty url starts an asynchronous
            // Glide load of the image as a Bitmap into BitmapTarget.
            case 0: {
                AIWatchFaceRequest request = (AIWatchFaceRequest) target;
                DataResult<AiDialInfo> result = (DataResult<AiDialInfo>) o;
                if (!result.getData().url.isEmpty()) {
                    com.bumptech.glide.Glide.with(Utils.getApp())
                            .asBitmap()
                            .load(result.getData().url)
                            .into(new BitmapTarget(request));
                }
                // Runs right after the load is started, not after it finishes, and also when the
                // url is empty.
                request.aiDialResult.setValue(result);
            }break;
            case 1: {
                DataPageRequest request = (DataPageRequest) target;
                // Here o is the error, so only its message is logged and the request is not
                // changed.
                Throwable error = (Throwable) o;
                com.blankj.utilcode.util.LogUtils.e("DataPageRequest",error.getMessage());
            }break;
            case 2: {
                ForgetPasswordRequest request = (ForgetPasswordRequest) target;
                DataResult result = (DataResult) o;
                request.resetResult.setValue(result);
            }break;
            case 3: {
                SportRequest request = (SportRequest) target;
                Throwable error = (Throwable) o;
                com.blankj.utilcode.util.LogUtils.e("SportRequest","postSportRunData fail");
                error.printStackTrace();
            }break;
            case 4: {
                // The Long only has to be castable; the button gets its text from the string
                // resource and becomes clickable again.
                UploadProgressListener holder = (UploadProgressListener) target;
                Long t = (Long) o;
                holder.activity.binding.syncButton.setText( holder.activity.context.getString(R.string.syncWathch));
                holder.activity.binding.syncButton.setClickable(true);

            }break;
            // When totalCount is at most dialSecCount (say 10 and 20), the received list replaces
            // watchList. When it is larger (say 30 and 20), the list is appended, so watchList
            // must already be non-null then.
            default: {
                WatchCenterFragment request = (WatchCenterFragment) target;
                List v = (List) o;
                // A null list skips every update, but the separator line is still printed.
                if (v != null) {

                    LogUtils.d("flag", "dialCount: " + request.totalCount + ",dialSecCount: " + request.dialSecCount+",dialSec: "+request.dialSec + ",v.size(): " + v.size() );
                    Log.i("watchCenterWsf", "dialCount: " + request.totalCount + ",dialSecCount: " + request.dialSecCount + ",dialSec: "+request.dialSec +",v.size(): " + v.size());
                    if (request.totalCount <= request.dialSecCount) {
                        // Keeps the same reference, so a later append changes the list that was
                        // passed in.
                        request.watchList = v;

                        Log.e("watchCenterWsf", "UIFILE...1");

                    } else {
                        List list = request.watchList;
                        list.addAll(v);

                        Log.e("watchCenterWsf", "UIFILE...");

                    }
                    LogUtils.d("flag", "dialCount: " + request.totalCount + ",dialSecCount: " + request.dialSecCount+",watchList.size(): " + request.watchList.size() );
                    Log.i("watchCenterWsf", "dialCount: " + request.totalCount + ",dialSecCount: " + request.dialSecCount+",watchList.size(): " + request.watchList.size());
                    BaseAdapter adapter = request.adapter;
                    // Without an adapter, watchList is still updated but the view is neither
                    // notified nor refreshed.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        request.updateView();
                    }

                }
                System.out.println("-------");
            }break;
        }
    }
}
