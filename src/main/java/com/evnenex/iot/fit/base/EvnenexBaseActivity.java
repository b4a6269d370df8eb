/*
 * Base activity that shows a full-width, non-cancelable loading dialog with an animated image and
 * an optional hint, then closes it after a timeout. showLoadingDialog builds a new dialog each
 * call, after closing any open one and cancelling its pending timer. disMissLoadingDialog closes
 * the current dialog only if it is showing. onDestroy disposes the outstanding timer. The dialog,
 * the timeout and the timer handle are public fields, so subclasses can change the timeout or
 * close and cancel directly.
 */
package com.evnenex.iot.fit.base;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnenex.iot.fit.R;
import com.mvvm.architecture.ui.page.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

public abstract  class EvnenexBaseActivity  extends BaseActivity {
    public Dialog loadingDialog;
    /**
     * Seconds before the dialog closes itself; read each time showLoadingDialog starts its timer,
     * so a change affects only later dialogs.
     */
    public int loadingTimeOutSecond =20;
    /**
     * Handle to the pending timeout, kept so that a new dialog or onDestroy can cancel it.
     */
    public Disposable loadingDisposable;


    public  void  disMissLoadingDialog(){
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDisposable!=null){
            loadingDisposable.dispose();
        }
    }

    public void showLoadingDialog(String loadingTip) {
        View view = this.getLayoutInflater().inflate(R.layout.evnenex_dialog_loading, null);
        final ImageView iv = (ImageView) view.findViewById(R.id.iv_connecting);
        TextView tvTip = (TextView) view.findViewById(R.id.tv_hint);
        // Closing the old dialog and disposing its timer first stops a leftover timer from closing
        // the new dialog early.
        disMissLoadingDialog();
        if (loadingDisposable!=null){
            loadingDisposable.dispose();
        }
        this.loadingDialog = new Dialog(this, R.style.evnenex_dialog_bg);
        tvTip.setText(loadingTip);
        // Expects a non-null tip; an empty tip hides the hint view, so only the animation shows.
        if(loadingTip.isEmpty()){
            tvTip.setVisibility(View.GONE);
        }
        this.loadingDialog.setContentView(view);
        Window ww = loadingDialog.getWindow();
        WindowManager.LayoutParams wl = ww.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ww.setAttributes(wl);
        this.loadingDialog.show();
        // Neither back press nor outside taps close it, so it stays until dismissed in code or by
        // the timer.
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setCanceledOnTouchOutside(false);
        // The image in the loading layout must hold an AnimationDrawable, or this cast throws
        // ClassCastException.
        final AnimationDrawable mAnimation = (AnimationDrawable) iv.getDrawable();
        mAnimation.start();
        // Dismiss the dialog automatically once the timeout has elapsed
        loadingDisposable = Observable.timer(loadingTimeOutSecond, TimeUnit.SECONDS).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                disMissLoadingDialog();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe();

    }


}
