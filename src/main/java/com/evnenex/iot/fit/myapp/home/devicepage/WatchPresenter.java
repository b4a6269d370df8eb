/*
 * Runs the watch device page. A broadcast receiver passes each status update's "success" extra to
 * the view's showBind, and the class also shows dialogs for notification access, for finding the
 * watch and for a loading spinner. Setting toggles go to the application-wide watch instance. The
 * find-watch flow and the Handler share mFindWatch: while it stays true, the Handler pings the
 * watch again every 4 seconds. start() registers the receiver, and unRegisterReceiver() must
 * release it later. showDialogFindDevice and showDeviceDialogUpdate cast mContext to Activity, so
 * they need an Activity context.
 */
package com.evnenex.iot.fit.myapp.home.devicepage;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;

public class WatchPresenter implements WatchContract.Presenter {

    /**
     * Type value for showDeviceDialogUpdate that leaves the hint text empty; any other value shows
     * the connecting text.
     */
    public static final int FIND_WATCH = 0x01;

    private static final String TAG = "WatchPresenter";
    private Context mContext;
    /**
     * Each MSG_FIND_WATCH pings the watch and posts the next message while mFindWatch is true.
     * Once the flag is false, the message is consumed, no successor is posted and the chain ends.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_FIND_WATCH && mFindWatch) {
                MyApplication.getWatchInstance().findDevice();
                Message msg1 = Message.obtain();
                msg1.what = MSG_FIND_WATCH;
                // 4 * 1000 = 4000 ms between pings.
                mHandler.sendMessageDelayed(msg1, 4 * 1000);
            }
            return true;
        }
    });
    /**
     * Set true by showDialogFindDevice and cleared by Cancel or by the dialog view detaching; the
     * Handler reads it before every ping.
     */
    private boolean mFindWatch = true;
    /**
     * Only the two-argument constructor sets this; MyReceiver calls it on every broadcast.
     */
    private WatchContract.View mWatchView;
    private MyReceiver myReceiver;
    /**
     * The same what value is used to post pings and to remove them in removeMessages, so both must
     * keep using this constant.
     */
    public static final int MSG_FIND_WATCH=1;
    /**
     * Broadcasts with this action are expected to carry a boolean "success" extra.
     */
    public static final String UPDATE_EVNENEX_WATCH_STATUS = "update_evnenex_watch_status";
    public static final String MSG_UPDATE_WATCH_STATUS = "msg_update_watch_status";

    public WatchPresenter(Context context) {
        this.mContext = context;
    }

    public WatchPresenter(Context context, WatchContract.View watchView) {
        this.mContext = context;
        this.mWatchView = watchView;
    }

    @Override
    public void start() {
        updateWatchReicever();
    }

    /**
     * Listens for UPDATE_EVNENEX_WATCH_STATUS. Each registration must be paired with
     * unRegisterReceiver() before the context goes away.
     */
    public void updateWatchReicever() {
        myReceiver = new MyReceiver();
        IntentFilter updateSystime = new IntentFilter();
        updateSystime.addAction(UPDATE_EVNENEX_WATCH_STATUS);
        mContext.registerReceiver(myReceiver, updateSystime);
    }

    public void unRegisterReceiver() {
        // The null check makes a repeated call return without unregistering again, and clearing
        // the field marks the registration as released.
        if (myReceiver != null) {
            mContext.unregisterReceiver(myReceiver);
            myReceiver = null;
        }
    }

    public boolean isNotificationBar() {
        return MyApplication.getSpDeviceTools().getNotificationBar();
    }

    public void showNotificationDialog() {
        // With a null parent, the root's XML layout params are dropped, so the width is set on the
        // window below instead.
        final View notifyDialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_notification_bar, null);
        final TextView tv_dismiss = notifyDialog.findViewById(R.id.tv_dismiss);
        TextView tv_ok = notifyDialog.findViewById(R.id.tv_ok);
        Dialog dialog = new Dialog(mContext, R.style.evnenex_dialog_bg);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏title
        dialog.setContentView(notifyDialog);
        Window window = dialog.getWindow();
        // Bottom gravity together with the MATCH_PARENT width set below makes the dialog a
        // full-width bar at the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        //设置弹出动画
        window.setWindowAnimations(R.style.popupAnimation);
        //设置对话框大小
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;// 设置dialog宽度
        window.setAttributes(layoutParams);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotificationBar();
                dialog.dismiss();
            }
        });
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();//显示Dialog
    }

    public void openNotificationBar() {
        try {
            Intent intent = null;
            // All three branches build the same Settings intent, so the screen opened does not
            // depend on the SDK level.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            } else {
                intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            }
            // The catch also covers an ActivityNotFoundException when no settings screen handles
            // the action.
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pings the watch at once, then every 4 s until Cancel is tapped or the dialog's window goes
     * away. Each call posts its own
     * first message, so calling again while running adds a second chain. Both chains stop when the
     * flag turns false.
     */
    public void showDialogFindDevice() {
        // Resetting the flag here lets a new search run after an earlier Cancel left it false.
        mFindWatch = true;
        // The first ping goes out at once; the Handler's first ping follows 4 s later, once the
        // message posted at the end of this method arrives.
        MyApplication.getWatchInstance().findDevice();
        View dialogView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_find_device, null);
        final ImageView iv_find_device = dialogView.findViewById(R.id.iv_find_device);
        final TextView tv_call_off = dialogView.findViewById(R.id.tv_call_off);

        // The image in the layout must be an AnimationDrawable, or this cast throws.
        final AnimationDrawable animationDrawable = (AnimationDrawable) iv_find_device.getDrawable();
        animationDrawable.start();
        final Dialog findDialog = new Dialog(mContext, R.style.evnenex_dialog_bg);
        findDialog.setContentView(dialogView);
        final Window window = findDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;// 设置dialog宽度
        window.setAttributes(layoutParams);
        findDialog.show();
        // Back and outside touches are blocked so Cancel stays the only way out, since Cancel
        // clears mFindWatch and stops the loop.
        findDialog.setCancelable(false);
        findDialog.setCanceledOnTouchOutside(false);

        tv_call_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing detaches dialogView, so the detach listener below also runs and
                // removes any pending ping.
                findDialog.dismiss();
                mFindWatch = false;
                animationDrawable.stop();
            }
        });
        // Catches every way the dialog can close, including the activity going away, so pings stop
        // even if Cancel is never tapped.
        dialogView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mFindWatch = false;
                // Drops every queued MSG_FIND_WATCH on this Handler, which ends all chains at once
                // rather than after their next 4 s tick.
                mHandler.removeMessages(MSG_FIND_WATCH);
                animationDrawable.stop();
            }
        });

        Message msg = Message.obtain();
        msg.what = MSG_FIND_WATCH;
        mHandler.sendMessageDelayed(msg, 4 * 1000);

    }

    /**
     * Returns the dialog so the caller can dismiss it; back and outside touches are blocked, so
     * only the caller can close it.
     */
    public Dialog showDeviceDialogUpdate(int type) {
        View dialogView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.evnenex_dialog_loading, null);
        final ImageView iv_connecting = dialogView.findViewById(R.id.iv_connecting);
        final TextView tv_hint = dialogView.findViewById(R.id.tv_hint);

        final Dialog dialog = new Dialog(mContext, R.style.evnenex_dialog_bg);
        // For example, type 1 (FIND_WATCH) shows an empty hint, while type 0 shows the
        // scan_device_connecting string.
        if (type == FIND_WATCH) {
            tv_hint.setText("");
        } else {
            tv_hint.setText(mContext.getResources().getString(R.string.scan_device_connecting));
        }
        dialog.setContentView(dialogView);
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;// 设置dialog宽度
        window.setAttributes(layoutParams);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        AnimationDrawable animationDrawable = (AnimationDrawable) iv_connecting.getDrawable();
        animationDrawable.start();
        return dialog;
    }

    /**
     * Like changeHrCheck and sendShowPhoto, this forwards straight to the application's watch
     * instance and keeps no state here.
     */
    public void changeTaiWanBright(boolean open) {
        MyApplication.getWatchInstance().setTaiWanBright(open);
    }

    public void changeHrCheck(boolean open) {
        MyApplication.getWatchInstance().setWatchContinuousHr(open);
    }

    public void sendShowPhoto() {
        MyApplication.getWatchInstance().sendShowPhoto();
    }

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored; a missing extra reads as false, so the view is shown a
            // failure.
            if (intent == null) return;
            boolean isSuccess = intent.getBooleanExtra("success", false);
            mWatchView.showBind(isSuccess);
        }
    }

}
