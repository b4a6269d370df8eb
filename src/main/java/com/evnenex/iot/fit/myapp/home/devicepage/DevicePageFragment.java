/*
 * Drives the device tab: it shows either an unbound page or a bound page for the saved watch, and
 * it enables or greys out each watch feature card by connection state. Name, MAC, firmware version
 * and battery are read from MyApplication's stored device values. Oxygen and temperature cards are
 * shown according to the current watch instance. A WatchPresenter is created when the view is
 * ready and unregistered in onDestroy, and it serves the switch, find-watch, notification and
 * photo actions. Connection changes arrive through showBind, which stores contectOK and reapplies
 * the enabled state and battery icon. onResume does the same on its own from the application's
 * loading and connect flags.
 */
package com.evnenex.iot.fit.myapp.home.devicepage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.myapp.adapter.MyAdapterManager;
import com.evnenex.iot.fit.myapp.bind.ScanDeviceActivity;
import com.evnenex.iot.fit.myapp.home.devicepage.alarm.AlarmActivity;
import com.evnenex.iot.fit.myapp.home.devicepage.bright.BrightTimeActivity;
import com.evnenex.iot.fit.myapp.home.devicepage.disturb.DisturbActivity;
import com.evnenex.iot.fit.myapp.home.devicepage.message.MessageActivity;
import com.evnenex.iot.fit.myapp.home.devicepage.more.MoreSteeingActivity;
import com.evnenex.iot.fit.myapp.home.devicepage.oxygen.OxygenSetActivity;
import com.evnenex.iot.fit.ui.devicepage.photo.ShakePhotoActivity;
import com.evnenex.iot.fit.myapp.home.devicepage.remind.RemindSettingActivity;
import com.evnenex.iot.fit.ui.devicepage.temperature.TemperatureSetActivity;
import com.evnenex.iot.fit.ui.devicepage.dial.OnlineDialActivity;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.yc.pedometer.sdk.BLEServiceOperate;

/**
 * Implements WatchContract.View, whose showBind callback is the single entry point for changing
 * the connected state of this page.
 */
public class DevicePageFragment extends Fragment implements WatchContract.View {
    /**
     * Created in onViewCreated, so it is null until the view exists; every listener and onDestroy
     * call into it.
     */
    WatchPresenter homePresenter;
    /**
     * Title bar shown only while no device is bound (ic_title); viewByIdTwo is the bound-state
     * title bar, and the two are always toggled as a pair.
     */
    private View viewById;
    private View viewByIdTwo;
    private LinearLayout mLlUnbind;
    private LinearLayout mLlBind;
    private Button mBtUnbind;
    private RelativeLayout mBack;
    private ImageView mIvConnectStuats;
    private TextView mTitle;
    private ProgressBar mPbShowBattery;
    private TextView mTvShowBattery;
    private CardView mCdWatchFaceSet;
    private CardView mCdMessage;
    private CardView mCdRemindSet;
    private CardView mCdHeart;
    private Switch mSwHeart;
    private CardView mCdWrist;
    private Switch mSwWrist;
    private CardView mCdBrightTime;
    private CardView mCdFindWatch;
    private CardView mCdShakePhoto;
    private CardView mCdSettingMore;
    private CardView mCdDisturb;
    private CardView mCdAlarm;
    private CardView mCdOxygenSet;
    private TextView mTvName;
    private TextView mTvMac;
    private TextView mTvVersion;
    private ImageView mIvBattery;
    private CardView mCdTemperatureSet;
    private TextView mTvView1;
    private TextView mTvView2;
    private TextView mTvView3;
    private TextView mTvView4;
    private TextView mTvView5;
    private TextView mTvView6;
    private TextView mTvView7;
    private TextView mTvView8;
    private TextView mTvView9;
    private TextView mTvView10;
    private TextView mTvView12;
    private TextView mTvView14;
    private TextView mTvView15;
    private TextView mTvViewUp1;
    private TextView mTvViewUp2;
    private TextView mTvViewUp3;
    private TextView mTvViewUp4;
    private TextView mTvViewUp5;
    private TextView mTvViewUp6;
    private TextView mTvViewUp7;
    private TextView mTvViewUp8;
    private TextView mTvViewUp9;
    private TextView mTvViewUp10;
    private TextView mTvViewUp11;
    private TextView mTvViewUp12;
    private TextView mTvViewUp15;
    private CardView mCardViewEyes, mCardViewForce;
    private TextView mTvWatchName;
    /**
     * Last connection state passed to showBind. It starts false, so the first layout shows every
     * feature card disabled and faded until a connected state is reported.
     */
    private boolean contectOK = false;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Only inflates the layout. All view lookup and wiring happens in onViewCreated, once the
        // view tree exists.
        return inflater.inflate(R.layout.fragment_device_page, container, false);
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is given the host activity and this fragment as its view, and it is
        // started before the widgets are looked up.
        homePresenter = new WatchPresenter(getActivity(), this);
        homePresenter.start();
        initView(view);
    }


    /**
     * Binds every widget and fills it from stored device values, then applies the disconnected
     * state, picks the bound or unbound page, and only after that attaches the listeners.
     */
    private void initView(View view) {

        mCardViewEyes = view.findViewById(R.id.card_view_eyes);
        mCardViewForce = view.findViewById(R.id.card_view_force);
        mTvWatchName = view.findViewById(R.id.tv_watch_name);
        mBack = view.findViewById(R.id.ll_back);
        mTitle = view.findViewById(R.id.tv_title);
        mPbShowBattery = view.findViewById(R.id.pb_show_battery);
        mLlUnbind = view.findViewById(R.id.ll_unbind_page);
        mLlBind = view.findViewById(R.id.ll_bind_success_page);
        mTvShowBattery = view.findViewById(R.id.tv_show_battery);
        mBtUnbind = view.findViewById(R.id.bt_unBind);
        viewById = view.findViewById(R.id.ic_title);
        viewByIdTwo = view.findViewById(R.id.ic_title_two);
        mCdWatchFaceSet = view.findViewById(R.id.cd_watch_face_set);
        mCdMessage = view.findViewById(R.id.cd_message);
        mCdRemindSet = view.findViewById(R.id.cd_remind_set);
        mCdHeart = view.findViewById(R.id.cd_heart);
        mSwHeart = view.findViewById(R.id.sw_heart);
        mCdWrist = view.findViewById(R.id.cd_wrist);
        mSwWrist = view.findViewById(R.id.sw_wrist);
        mCdBrightTime = view.findViewById(R.id.cd_bright_time);
        mCdFindWatch = view.findViewById(R.id.cd_find_watch);
        mCdShakePhoto = view.findViewById(R.id.cd_shake_photo);
        mCdSettingMore = view.findViewById(R.id.cd_setting_more);
        mCdDisturb = view.findViewById(R.id.cd_disturb);
        mCdAlarm = view.findViewById(R.id.cd_alarm);
        mCdOxygenSet = view.findViewById(R.id.cd_oxygen_set);
        mTvName = view.findViewById(R.id.tv_name);
        mTvMac = view.findViewById(R.id.tv_mac);
        mTvVersion = view.findViewById(R.id.tv_version);
        mIvBattery = view.findViewById(R.id.iv_battery);
        mIvConnectStuats = view.findViewById(R.id.iv_connect_stuats);
        mCdTemperatureSet = view.findViewById(R.id.cd_temperature_set);
        mTvView15 = view.findViewById(R.id.tv_view_15);
        mTvViewUp15 = view.findViewById(R.id.tv_view_up_15);
        mTvView1 = view.findViewById(R.id.tv_view_1);
        mTvViewUp1 = view.findViewById(R.id.tv_view_up_1);
        mTvView2 = view.findViewById(R.id.tv_view_2);
        mTvViewUp2 = view.findViewById(R.id.tv_view_up_2);
        mTvView3 = view.findViewById(R.id.tv_view_3);
        mTvViewUp3 = view.findViewById(R.id.tv_view_up_3);
        mTvView14 = view.findViewById(R.id.tv_view_14);
        mTvViewUp4 = view.findViewById(R.id.tv_view_up_4);
        mTvView12 = view.findViewById(R.id.tv_view_12);
        mTvViewUp5 = view.findViewById(R.id.tv_view_up_5);
        mTvView10 = view.findViewById(R.id.tv_view_10);
        mTvViewUp6 = view.findViewById(R.id.tv_view_up_6);
        mTvView4 = view.findViewById(R.id.tv_view_4);
        mTvViewUp7 = view.findViewById(R.id.tv_view_up_7);
        mTvView5 = view.findViewById(R.id.tv_view_5);
        mTvViewUp8 = view.findViewById(R.id.tv_view_up_8);
        mTvView6 = view.findViewById(R.id.tv_view_6);
        mTvViewUp9 = view.findViewById(R.id.tv_view_up_9);
        mTvView7 = view.findViewById(R.id.tv_view_7);
        mTvViewUp10 = view.findViewById(R.id.tv_view_up_10);
        mTvView8 = view.findViewById(R.id.tv_view_8);
        mTvViewUp11 = view.findViewById(R.id.tv_view_up_11);
        mTvView9 = view.findViewById(R.id.tv_view_9);
        mTvViewUp12 = view.findViewById(R.id.tv_view_up_12);

        // The watch title is a fixed string. The name, MAC and version below come from the stored
        // device values, so they show the last saved device even when nothing is connected.
        mTvWatchName.setText("EVNENEX Force");
        mTvName.setText(MyApplication.getSpDeviceTools().get_ble_name());
        mTvMac.setText(MyApplication.getSpDeviceTools().get_ble_mac());
        mTvVersion.setText(MyApplication.getSpDeviceTools().get_device_version());

        // Visibility follows whichever watch instance MyApplication currently holds. A watch type
        // that does not support oxygen or temperature hides those cards entirely rather than
        // disabling them.
        mCdOxygenSet.setVisibility(MyApplication.getWatchInstance().showOxygen() ? View.VISIBLE : View.GONE);
        mCdTemperatureSet.setVisibility(MyApplication.getWatchInstance().showTemperature() ? View.VISIBLE : View.GONE);
        // contectOK is still false here, so this greys out and disables all feature cards before
        // any listener is attached.
        changeWatchStatus(contectOK);

        // A stored MAC equal to the empty string means no device is bound, which shows the unbound
        // page with its own title bar. Any other value shows the bound page. onResume repeats this
        // check, and the unbind dialog writes the empty string to return here.
        if (MyApplication.getSpDeviceTools().get_ble_mac().equals("")) {
            mLlBind.setVisibility(View.GONE);
            mLlUnbind.setVisibility(View.VISIBLE);
            viewById.setVisibility(View.VISIBLE);
            viewByIdTwo.setVisibility(View.GONE);
        } else {
            mLlBind.setVisibility(View.VISIBLE);
            mLlUnbind.setVisibility(View.GONE);
            viewById.setVisibility(View.GONE);
            viewByIdTwo.setVisibility(View.VISIBLE);
        }

        mTitle.setText(getResources().getString(R.string.device_page));
        // The switches are preset before initListener runs, so restoring the saved state does not
        // fire the change listeners and send a command to the watch.
        mSwWrist.setChecked(MyApplication.getSpDeviceTools().getWatchHand());
        mSwHeart.setChecked(MyApplication.getSpDeviceTools().get24Heart());

        initListener();
        // The progress bar and percentage text use the stored battery value directly. For example,
        // a stored 60 fills 60 of the bar and shows "60%", assuming the bar's default maximum of
        // 100.
        mPbShowBattery.setProgress(MyApplication.getSpDeviceTools().get_battery());
        mTvShowBattery.setText(MyApplication.getSpDeviceTools().get_battery() + "%");
        showBattery();
    }

    /**
     * Applies one connection state to the whole feature area. It refreshes the version text, sets
     * clickable and enabled on every card, and sets label opacity.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void changeWatchStatus(boolean contectOK) {
        // Only a true state changes the status icon here. With false the current icon is left as
        // it is, and onResume sets the connecting icon separately while loading.
        if (contectOK) {
            mIvConnectStuats.setImageDrawable(getResources().getDrawable(R.mipmap.icon_ok_connect));
        }
        mTvVersion.setText(MyApplication.getSpDeviceTools().get_device_version());
        // The two switches only have clickable toggled, not enabled, so they keep their normal
        // look while disconnected.
        mSwHeart.setClickable(contectOK);
        mSwWrist.setClickable(contectOK);

        // Both flags are set on each card because setOnClickListener makes a view clickable again.
        // Since initListener runs after the first call, it is setEnabled(false) that keeps a
        // disabled card from delivering clicks.
        mCdWatchFaceSet.setClickable(contectOK);
        mCdWatchFaceSet.setEnabled(contectOK);
        mCdMessage.setClickable(contectOK);
        mCdMessage.setEnabled(contectOK);
        mCdRemindSet.setClickable(contectOK);
        mCdRemindSet.setEnabled(contectOK);
        mCdHeart.setClickable(contectOK);
        mCdHeart.setEnabled(contectOK);
        mCdWrist.setClickable(contectOK);
        mCdWrist.setEnabled(contectOK);
        mCdBrightTime.setClickable(contectOK);
        mCdBrightTime.setEnabled(contectOK);
        mCdFindWatch.setClickable(contectOK);
        mCdFindWatch.setEnabled(contectOK);
        mCdShakePhoto.setClickable(contectOK);
        mCdShakePhoto.setEnabled(contectOK);
        mCdSettingMore.setClickable(contectOK);
        mCdSettingMore.setEnabled(contectOK);
        mCdDisturb.setClickable(contectOK);
        mCdDisturb.setEnabled(contectOK);
        mCdAlarm.setClickable(contectOK);
        mCdAlarm.setEnabled(contectOK);
        mCdOxygenSet.setClickable(contectOK);
        mCdOxygenSet.setEnabled(contectOK);
        mCdTemperatureSet.setClickable(contectOK);
        mCdTemperatureSet.setEnabled(contectOK);
        // Each card's label pair is drawn at full opacity when connected and at 0.7 when not. This
        // is a purely visual cue that matches the enabled flags above.
        mTvView1.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvViewUp1.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvView2.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvViewUp2.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvView3.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvViewUp3.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvView14.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvViewUp4.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvView12.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvViewUp5.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvView10.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvViewUp6.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvView4.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvViewUp7.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvView5.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvViewUp8.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvView6.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvViewUp9.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvView7.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvViewUp10.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvView8.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvViewUp11.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvView9.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvViewUp12.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvView15.setAlpha(contectOK ? 1.0f : (float) 0.7);
        mTvViewUp15.setAlpha(contectOK ? 1.0f : (float) 0.7);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes every stored-device field on each return to the tab, for example after
        // ScanDeviceActivity binds a new watch or the unbind dialog clears it.
        mTvName.setText(MyApplication.getSpDeviceTools().get_ble_name());
        mTvMac.setText(MyApplication.getSpDeviceTools().get_ble_mac());
        mTvVersion.setText(MyApplication.getSpDeviceTools().get_device_version());

        // The watch instance may have been switched by the Force or Eyes cards since the view was
        // created, so card visibility is recomputed here.
        mCdOxygenSet.setVisibility(MyApplication.getWatchInstance().showOxygen() ? View.VISIBLE : View.GONE);
        mCdTemperatureSet.setVisibility(MyApplication.getWatchInstance().showTemperature() ? View.VISIBLE : View.GONE);

        if (MyApplication.getSpDeviceTools().get_ble_mac().equals("")) {
            mLlBind.setVisibility(View.GONE);
            mLlUnbind.setVisibility(View.VISIBLE);
            viewById.setVisibility(View.VISIBLE);
            viewByIdTwo.setVisibility(View.GONE);
        } else {
            mLlBind.setVisibility(View.VISIBLE);
            mLlUnbind.setVisibility(View.GONE);
            viewById.setVisibility(View.GONE);
            viewByIdTwo.setVisibility(View.VISIBLE);
        }

        // Only the battery icon is refreshed here. The progress bar and percentage text keep the
        // values set in initView.
        showBattery();
        // While the application reports loading, only the connecting icon is shown and the cards
        // keep their previous enabled state. Otherwise the application's connect flag is pushed
        // through showBind, as if the presenter had reported it.
        if (MyApplication.getInstance().isShowLoading()) {
            mIvConnectStuats.setImageDrawable(getResources().getDrawable(R.mipmap.icon_ing_connect));
        } else {
            showBind(MyApplication.getInstance().isShowConnect());
        }
    }


    /**
     * Attaches all click and change handlers. Several handlers first request runtime permissions
     * through PermissionsUtil and act only inside permissionGranted, and denial is silently
     * ignored.
     */
    private void initListener() {
        // Binding path for one watch family: coarse and fine location are requested, which the
        // scan screen needs.
        mCardViewForce.setOnClickListener(view ->
                PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        // The watch type must be set before getWatchInstance is called, so that
                        // initSdk runs on the newly selected WATCH_S8 instance before scanning
                        // starts.
                        MyApplication.getInstance().setmWatchInstance(MyAdapterManager.WatchType.WATCH_S8);
                        MyApplication.getWatchInstance().initSdk(MyApplication.getInstance());
                        startActivity(new Intent(getActivity(), ScanDeviceActivity.class));
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {

                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION));

        // Same binding path as the Force card, but it selects WATCH_S2PRO before initialising the
        // SDK and opening the scan screen.
        mCardViewEyes.setOnClickListener(view ->
                PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        MyApplication.getInstance().setmWatchInstance(MyAdapterManager.WatchType.WATCH_S2PRO);
                        MyApplication.getWatchInstance().initSdk(MyApplication.getInstance());
                        startActivity(new Intent(getActivity(), ScanDeviceActivity.class));
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {

                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION));
        mBack.setOnClickListener(view -> {
        });
        // Unbinding is never immediate: it only opens the confirmation dialog, and the state
        // changes happen in that dialog's confirm handler.
        mBtUnbind.setOnClickListener(view -> {
            showRemoveDialog();
        });
        mCdMessage.setOnClickListener(view -> {
            // Every one of these contact, call and SMS permissions must be granted before the
            // message settings are reachable, since permissionGranted is the only path forward.
            String[] permissions = {Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
                    Manifest.permission.ANSWER_PHONE_CALLS};
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    // Even with permissions granted, MessageActivity opens only if the presenter
                    // reports isNotificationBar. Otherwise the presenter shows its notification
                    // dialog instead.
                    if (homePresenter.isNotificationBar()) {
                        startActivity(new Intent(getActivity(), MessageActivity.class));
                    } else {
                        homePresenter.showNotificationDialog();
                    }
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {

                }
            }, permissions);

        });

        mCdRemindSet.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), RemindSettingActivity.class));
        });
        mCdBrightTime.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), BrightTimeActivity.class));
        });
        // Finding the watch does not open a screen; the presenter shows its own dialog.
        mCdFindWatch.setOnClickListener(view -> {
            homePresenter.showDialogFindDevice();
        });
        // Each user toggle is forwarded to the presenter with the new checked value. The listeners
        // are registered after the initial setChecked calls, so only later changes reach here.
        mSwWrist.setOnCheckedChangeListener((compoundButton, b) -> {
            homePresenter.changeTaiWanBright(b);
        });
        mSwHeart.setOnCheckedChangeListener((compoundButton, b) -> {
            homePresenter.changeHrCheck(b);
        });
        mCdDisturb.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), DisturbActivity.class));

        });
        mCdWatchFaceSet.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), OnlineDialActivity.class));
        });
        mCdSettingMore.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MoreSteeingActivity.class));
        });
        // The photo screen needs both camera and storage permissions; without them nothing
        // happens.
        mCdShakePhoto.setOnClickListener(v -> {
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    // The photo activity is started first, and then the presenter is asked to send
                    // the show-photo command.
                    startActivity(new Intent(getActivity(), ShakePhotoActivity.class));
                    homePresenter.sendShowPhoto();
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {

                }
            }, permissions);


        });
        mCdAlarm.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AlarmActivity.class));
        });
        mCdOxygenSet.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), OxygenSetActivity.class));
        });
        mCdTemperatureSet.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), TemperatureSetActivity.class));
        });
    }

    /**
     * Builds a bottom-anchored confirmation dialog, reusing the notification prompt layout with
     * unbind-specific title, message and button text.
     */
    public void showRemoveDialog() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_notification_prompt, null);
        TextView dismiss = inflate.findViewById(R.id.dismiss);
        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvMessage = inflate.findViewById(R.id.tv_message);
        tvTitle.setText(getActivity().getResources().getString(R.string.watch_disturb_dialog_title));
        tvMessage.setText(getActivity().getResources().getString(R.string.watch_prompt_remove));
        tv_ok.setText(getActivity().getResources().getString(R.string.watch_disturb_dialog_ok));
        // The dialog's window is styled, aligned to the bottom, stretched to full width and given
        // the AnimViewshow animation. The width change is applied by writing the attributes back
        // with setAttributes.
        Dialog dialog93 = new Dialog(getActivity(), R.style.dialog_bg);
        dialog93.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog93.setContentView(inflate);
        Window window = dialog93.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.AnimViewshow);
        window.setAttributes(lp);
        //确认按钮监听事件
        tv_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Confirming unbinds locally and from the device. The dialog is closed and the
                // unbound page and title shown, then the stored MAC is cleared, so later onResume
                // calls also show the unbound page.
                dialog93.dismiss();
                viewById.setVisibility(View.VISIBLE);
                viewByIdTwo.setVisibility(View.GONE);
                MyApplication.getSpDeviceTools().set_ble_mac("");
                mLlUnbind.setVisibility(View.VISIBLE);
                mLlBind.setVisibility(View.GONE);
                // After clearing the MAC, the BLE service connection is dropped and the current
                // watch instance is released. contectOK is not changed here.
                BLEServiceOperate.getInstance(MyApplication.getInstance()).disConnect();
                MyApplication.getWatchInstance().release();

            }
        });
        // Cancelling only closes the dialog and leaves the binding, connection and stored MAC
        // untouched.
        dismiss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog93.dismiss();
            }
        });
        dialog93.show();
    }

    /**
     * Chooses one of four battery icons from the stored level, with each band's upper bound
     * included. For example, 76 gives the 100 icon, 75 gives the 75 icon, 50 gives the 50 icon and
     * 25 gives the 25 icon.
     */
    private void showBattery() {
        if (MyApplication.getSpDeviceTools().get_battery() > 75) {
            mIvBattery.setImageDrawable(getResources().getDrawable(R.mipmap.icon_show_battery_100));
        } else if (MyApplication.getSpDeviceTools().get_battery() > 50 && MyApplication.getSpDeviceTools().get_battery() <= 75) {
            mIvBattery.setImageDrawable(getResources().getDrawable(R.mipmap.icon_show_battery_75));
        } else if (MyApplication.getSpDeviceTools().get_battery() > 25 && MyApplication.getSpDeviceTools().get_battery() <= 50) {
            mIvBattery.setImageDrawable(getResources().getDrawable(R.mipmap.icon_show_battery_50));
        } else {
            // Everything at or below 25 falls here, including 0 and any negative stored value.
            mIvBattery.setImageDrawable(getResources().getDrawable(R.mipmap.icon_show_battery_25));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the presenter to unregister its receiver when the fragment itself is destroyed,
        // not when only its view goes away.
        homePresenter.unRegisterReceiver();
    }

    @Override
    public void showBind(boolean b) {
        contectOK = b;
        changeWatchStatus(contectOK);
        showBattery();
    }
}
