/*
 * Shows the sport modes the configured device already has in its list and the other modes it
 * supports, and lets the user move modes between the two lists. onCreate binds the views, shows a
 * loading dialog and picks the device SDK from the stored device name. It then queries the workout
 * management info and splits the supported modes into two adapters on the UI thread. Clicks in
 * either adapter move a WatchSport to the other adapter through ToMySportsListener and
 * ToChooseSportsListener, which reach the adapters through this activity's public fields.
 * watchSport() turns a numeric mode into its name and icon using the parallel SPORT_NAMES and
 * SPORT_ICONS tables.
 */
package com.evnenex.iot.fit.ui.sport;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.WatchSport;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexTransparentStatusBarActivity;
import com.blankj.utilcode.util.StringUtils;
import com.yc.nadalsdk.bean.WorkOutManageInfo;

import sport.ui.listeners.DialogHolder;
import listeners.SportManagerState;
import sport.ui.listeners.SportsManagerBackListener;

import app.state.BleScanManager;
import app.state.DeviceSdk;

import statusbar.StatusBarHelper;

/**
 * 运动管理界面
 */
public class SportsManagerActivity extends EvnenexTransparentStatusBarActivity {

    public View backButton;//返回按钮
    public NestedScrollView scrollView;
    public TextView titleView;//标题
    public RecyclerView mySportsRecyclerView;//我的列表
    public RecyclerView chooseSportsRecyclerView;//添加列表
    /**
     * Shared singleton state, also prepared in onCreate for special models.
     */
    public SportManagerState stateHolder;
    public static final int DEFAULT_INDEX = 0;

    /**
     * The true flag marks the adapter for the user's own list and false marks the adapter for the
     * list of modes that can be added; both are created once here and kept for the activity's
     * lifetime.
     */
    public SportManagerAdapter mySportsAdapter;
    public SportManagerAdapter chooseSportsAdapter;
    //dialog
    public Dialog loadingDialog;

    public DeviceConfig deviceConfig;
    /**
     * Becomes true either right away for special models or once the workout query succeeds; it
     * stays false after a failed query.
     */
    public boolean isReady;

    public SportsManagerActivity() {
        stateHolder = SportManagerState.INSTANCE;
        mySportsAdapter = new SportManagerAdapter(true);
        chooseSportsAdapter = new SportManagerAdapter(false);
        deviceConfig = DeviceConfig.getInstance();
        // Starts empty, so the field is never null before the query result replaces it.
        workOutManageInfo = new WorkOutManageInfo();
    }

    // 设备的运动管理信息
    public WorkOutManageInfo workOutManageInfo;

    /**
     * 等待加载框
     */
    public final Dialog createLoadingDialog() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.dialog_loadprogress, null);// 得到加载view
        Dialog dialog = new Dialog(this, R.style.LoadProgress);// 创建自定义样式dialog
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        // Returning true consumes every key, the back key included, so the dialog is closed only
        // by a touch outside it or by an explicit dismiss().
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        return dialog;
    }

    // The band's sport modes 1..25 (MultipleSportsUtil: 3 jump rope, 4 swimming, 17 dance, 25 free
    // training), with the names and icons the watch sport records of the band use for them.
    public static final int[] SPORT_NAMES = {0, R.string.run, R.string.bike, R.string.share_data_jump_rope,
            R.string.share_data_swim, R.string.share_data_badminton, R.string.share_data_pingpong,
            R.string.share_data_tennis, R.string.share_data_climb, R.string.share_data_walk,
            R.string.share_data_basketball, R.string.share_data_football, R.string.share_data_baseball,
            R.string.share_data_volleyball, R.string.share_data_cricket, R.string.share_data_rugby,
            R.string.share_data_hockey, R.string.share_data_dance, R.string.share_data_spinning,
            R.string.share_data_yoga, R.string.share_data_sit_up, R.string.share_data_treadmill,
            R.string.share_data_gymnastics, R.string.share_data_boating, R.string.share_data_jumping_jack,
            R.string.share_data_freetraining};
    public static final int[] SPORT_ICONS = {0, R.mipmap.icon_run_health, R.mipmap.icon_bike_health,
            R.mipmap.tiaosheng, R.mipmap.icon_swim_health, R.mipmap.icon_badmonton_health,
            R.mipmap.icon_pingpong_health, R.mipmap.wangqiu, R.mipmap.icon_climb_health,
            R.mipmap.icon_walk_health, R.mipmap.icon_basketball_health, R.mipmap.icon_football_health,
            R.mipmap.bangqiu, R.mipmap.paiqiu, R.mipmap.banqiu, R.mipmap.ganlanqiu, R.mipmap.qugunqiu,
            R.mipmap.tiaowu, R.mipmap.donggandanche, R.mipmap.yujia, R.mipmap.yangwoqizuo, R.mipmap.paobuji,
            R.mipmap.tichao, R.mipmap.huachuan, R.mipmap.kaihetiao, R.mipmap.ziyouxunlian};

    /** A mode outside the table keeps its number as its name and has no icon. */
    public static WatchSport watchSport(int mode) {
        // Index 0 of both tables is a placeholder, so valid modes are 1 to 25. For example, mode 3
        // gets the jump rope name and its icon, while mode 0 or mode 30 get the names "0" or "30"
        // and icon 0.
        if (mode < 1 || mode >= SPORT_NAMES.length) return new WatchSport(mode, String.valueOf(mode), 0);
        return new WatchSport(mode, StringUtils.getString(SPORT_NAMES[mode], null), SPORT_ICONS[mode]);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_manager);
        StatusBarHelper.makeTransparent(this);
        backButton = findViewById(R.id.ll_back);
        scrollView = findViewById(R.id.nestedScrollView);


        titleView = findViewById(R.id.tv_title);
        mySportsRecyclerView = findViewById(R.id.mySportsRecyclerView);
        chooseSportsRecyclerView = findViewById(R.id.chooseSportsRecyclerView);
        loadingDialog = createLoadingDialog();
        titleView.setText(StringUtils.getString(R.string.sport_sports_manager, null));


        // The dialog is dismissed once the query finishes, whether it succeeds or fails.
        loadingDialog.show();
        // The SDK is chosen per device model, so the query below goes through the implementation
        // for that model.
        DeviceModelEnum model = DeviceModelEnum.fromDeviceName(deviceConfig.getDeviceName());
        DeviceSdk sdk = BleScanManager.Holder.INSTANCE.getSdkFor(model);
        // Special models mark the screen ready before the query answers; other models wait for a
        // successful result.
        if (DeviceModelEnum.isSpecialModel(model)) {
            stateHolder.prepare();
            isReady = true;
        }

        // Errors are printed. The lists then get their adapters with nothing in them and the
        // dialog is dismissed.
        sdk.queryWorkOutManageInfo()
                .subscribe(workOutManageInfo -> {
                    SportsManagerActivity.this.workOutManageInfo = workOutManageInfo;
                    // Adapter and view changes are posted with runOnUiThread so they run on the
                    // main thread, whatever thread delivers the result.
                    runOnUiThread(() -> {
                        isReady = true;
                        mySportsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        mySportsRecyclerView.setAdapter(mySportsAdapter);

                        chooseSportsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        chooseSportsRecyclerView.setAdapter(chooseSportsAdapter);
                        ArrayList<WatchSport> mine = new ArrayList<>();
                        ArrayList<WatchSport> others = new ArrayList<>();
                        // Modes are taken in the order of the supported list. For example,
                        // supported [1, 2, 3] with added [2] gives mine [2] and others [1, 3]. An
                        // added mode that is missing from the supported list is shown in neither
                        // list.
                        for (Integer mode : workOutManageInfo.getSupportsSportsList()) {
                            (workOutManageInfo.getAddedSportsList().contains(mode) ? mine : others).add(watchSport(mode));
                        }
                        mySportsAdapter.addSports(mine);
                        chooseSportsAdapter.addSports(others);

                        loadingDialog.dismiss();
                    });
                }, throwable -> {
                    throwable.printStackTrace();
                    runOnUiThread(() -> {
                        mySportsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        mySportsRecyclerView.setAdapter(mySportsAdapter);
                        chooseSportsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        chooseSportsRecyclerView.setAdapter(chooseSportsAdapter);
                        loadingDialog.dismiss();
                    });
                });


        // Each listener holds this activity, so a click moves the item between the two adapters
        // fields above.
        mySportsAdapter.setOnItemClickListener(new ToMySportsListener(this));
        chooseSportsAdapter.setOnItemClickListener(new ToChooseSportsListener(this));
        backButton.setOnClickListener(new SportsManagerBackListener(this));
        findViewById(R.id.saveTv).setOnClickListener(new DialogHolder(this));
    }

}
