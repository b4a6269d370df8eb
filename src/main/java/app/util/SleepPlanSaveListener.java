/*
 * Saves the sleep plan chosen in a TimePickerDialog. It first makes the end follow the start, then
 * stores both times on the user bean held by the pending callback. It then sends a signed userEdit
 * request whose results go to callbacks tied to the activity's Requester. The dialog always
 * closes, whether or not a callback exists.
 */
package app.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.iot.fit.ui.account.SetTargetActivity;
import com.mvvm.architecture.domain.request.Requester;

import java.util.TreeMap;

import api.repository.AccountApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.health.platform.client.impl.SleepPlanCallbacks;
import androidx.health.platform.client.impl.ipc.UserInfoAndOperatorCallbacks;
import androidx.health.platform.client.impl.ipc.UserInfoAndFaceListCallbacks;

/**
 * 保存睡眠计划时间
 */
public final class SleepPlanSaveListener implements View.OnClickListener {
    public final TimePickerDialog picker;
    public final TimePickerDialog.SleepPlanCallback pending;
    public final AlertDialog dialog;

    /**
     * 初始化监听器
     *
     * @param picker 时间选择器
     * @param pending 待处理回调
     * @param dialog 弹窗
     */
    public SleepPlanSaveListener(TimePickerDialog picker, SleepPlanCallbacks pending, AlertDialog dialog) {
        this.picker = picker;
        this.pending = pending;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (pending != null) {
            // Both times are epoch seconds on the day they were confirmed. An end of 07:00
            // confirmed before a start of 23:00 is moved 86400 seconds ahead here, because the
            // picker checks only when the end is confirmed. The picker field itself is updated.
            if (picker.endSeconds < picker.startSeconds) {
                picker.endSeconds += 86400;
            }
            SleepPlanCallbacks bindingHandler = (SleepPlanCallbacks) pending;
            int sleepStart = picker.startSeconds,
                    sleepEnd = picker.endSeconds;
            SetTargetActivity.TargetBindingHandler targetBindingHandler = (SetTargetActivity.TargetBindingHandler) bindingHandler.target;
            LoginBean.UserBean userBean = (LoginBean.UserBean) bindingHandler.payload;
            targetBindingHandler.activity.showLoadingDialog("");
            userBean.setPlanSleepStart(String.valueOf(sleepStart));
            userBean.setPlanSleepEnd(String.valueOf(sleepEnd));
            targetBindingHandler.appConfigs.setUserBean(userBean);

            Requester accountRepo = targetBindingHandler.activity.userInfoRequest;
            AccountApi apiService = AccountApi.instance;
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("planSleepStart", "" + sleepStart);
            params.put("planSleepEnd", "" + sleepEnd);
            // The timestamp is in seconds, and the salt is drawn fresh for each request.
            params.put("timestamp", System.currentTimeMillis() / 1000);
            params.put("salt", KeyUtils.generateRandomString());
            // Signing must come after every other parameter is put, since only entries present
            // then are signed; the sign itself is added afterwards.
            String signature = RequestSigner.signParams(params, KeyUtils.readKeyFromAssets());
            params.put("sign", signature);
            // The call is subscribed on the io scheduler and its results arrive on the main
            // thread; the Disposable is kept by the Requester.
            accountRepo.addDisposable(
                    apiService.retrofitApi.userEdit(params)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    new UserInfoAndOperatorCallbacks(accountRepo, 4),
                                    new UserInfoAndFaceListCallbacks(accountRepo, 2)
                            ));
        }
        dialog.dismiss();
    }
}
