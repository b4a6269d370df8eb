/*
 * Shows the accumulated distance and the session count for one sport type (3, 1 or 2), plus the
 * distance unit label, and offers a bottom dialog that steers the user toward granting location
 * permission. initViewModel reads sportType from the arguments and obtains the state holder and
 * the request. onViewCreated fills the stats at once and again whenever today's sport entity in
 * the database changes. refreshStats writes into RunningState, whose fields the item_run layout
 * binds through getDataBindingConfig. Both getDataBindingConfig and refreshStats read
 * mRunningState, so initViewModel must have assigned it before either runs.
 */
package com.evnenex.iot.fit.ui.sport;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.DistanceUnit;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.SportEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.RunningRequest;
import com.evnenex.iot.fit.utils.PermissionJumpUtil;
import com.blankj.utilcode.util.NumberUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.BaseFragment;
import com.mvvm.architecture.ui.page.StateHolder;

import app.util.PermissionHelper;

import sport.ui.listeners.SportPresenter;

import storage.DatabaseHolder;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RunningFragment extends BaseFragment {

    /**
     * Singleton read by refreshStats to decide between the metric and the mile distance label.
     */
    public DeviceConfig deviceConfig = DeviceConfig.getInstance();

    public RunningState mRunningState;
    /**
     * Defaults to 3 until initViewModel reads the argument; only 3, 1 and 2 have a branch in
     * refreshStats, so any other value leaves distance and summary as empty strings.
     */
    public int sportType = 3;
    public RunningRequest mRunningRequest;
    public PermissionHelper mPermissionHelper;

    /**
     * Observable fields bound to the layout; they hold empty values until refreshStats first sets
     * them.
     */
    public static class RunningState extends StateHolder {
        public final State<String> distanceUnit = new State<>("");
        public final State<SpannableString> summary = new State<>(new SpannableString(""));
        public final State<String> distance = new State<>("");
    }

    /**
     * Stores the type under the key "sportType", which initViewModel reads back, so the two keys
     * must stay identical.
     */
    public static RunningFragment newInstance(int sportType) {
        Bundle args = new Bundle();
        args.putInt("sportType", sportType);
        RunningFragment fragment = new RunningFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Click handler bound to the layout.
    public final class BindingHandler {
        /**
         * Gives the layout's binding expressions access to the enclosing fragment instance.
         */
        public final RunningFragment fragment = RunningFragment.this;
    }

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // Exposes the state as BR.vm and the handler as BR.click; mRunningState must already be
        // non-null here.
        return new DataBindingConfig(R.layout.item_run, BR.vm, mRunningState)
                .addBindingParam(BR.click, new BindingHandler());
    }

    /**
     * Builds a title-less dialog from dialog_sport_prompt whose tv_ok button runs the permission
     * flow and whose dismiss button only closes it.
     */
    public final void showPromptDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sport_prompt, null);
        TextView dismiss = (TextView) view.findViewById(R.id.dismiss);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        Dialog dialog = new Dialog(getContext(), R.style.dialog_bg);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Bottom gravity together with the MATCH_PARENT width makes the dialog a full-width sheet
        // along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimViewshow);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // From Android Q on, background location is a separate permission, so this branch
                // handles it in addition to fine location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // When Android reports no rationale is needed for background location, the
                    // user is sent to the app's settings page instead of being shown a system
                    // prompt.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                       PermissionJumpUtil.gotoPermissionSetting(getContext());
                    } else if (mPermissionHelper.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // Reached when requestPermission for fine location returns true:
                        // background location is requested unless hasMissingPermission reports it
                        // present, in which case settings are opened.
                        if (!mPermissionHelper.hasMissingPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                            PermissionJumpUtil.gotoPermissionSetting(getContext());
                        } else
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 1);
                    } else if (!mPermissionHelper.hasMissingPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        PermissionJumpUtil.gotoPermissionSetting(getContext());
                    } else
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                } else {
                    // Below Q only fine location is involved: it is requested when reported
                    // missing, otherwise settings are opened.
                    if (!mPermissionHelper.hasMissingPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        PermissionJumpUtil.gotoPermissionSetting(getActivity());

                    } else
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                }

                // The dialog closes after every branch, whether a request was launched or settings
                // were opened.
                dialog.dismiss();
            }
        });
        dismiss.setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }

    @Override
    public final void initViewModel() {
        if (getArguments() != null) {
            // getInt returns 0 when arguments exist but lack the key, and 0 matches no branch in
            // refreshStats.
            sportType = getArguments().getInt("sportType");
        }
        // The display state is scoped to this fragment, while the request is shared at application
        // scope.
        mRunningState = getFragmentScopeViewModel(RunningState.class);
        mRunningRequest = getApplicationScopeViewModel(RunningRequest.class);
        mPermissionHelper = new PermissionHelper(activity);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the stats once now, because the database observer below only refreshes them when
        // it emits.
        refreshStats();
        Application application = getActivity().getApplication();
        EvnenexSportDB sportDB = EvnenexSportDB.Companion.getInstance(application);
        // Falls back to user id 0 when no user bean is stored.
        int userId = AppConfigs.getInstance().getUserBean() != null
                ? com.evnenex.datastore.data.AppConfigs.getInstance().getUserBean().getUserId() : 0;
        // Watches today's entity for this user between todayStart and todayEnd. The emitted entity
        // itself is ignored: each change re-runs refreshStats, which reloads every record of the
        // type. The observer stops with the view lifecycle.
        sportDB.getSportDao().getTodayEntity(userId, DatabaseHolder.todayStart(), DatabaseHolder.todayEnd())
                .observe(getViewLifecycleOwner(), new Observer<SportEntity>() {
                    @Override
                    public final void onChanged(SportEntity sportEntity) {
                        refreshStats();
                    }
                });
    }

    public static final int DEFAULT_INDEX = 0;
    public long lastClickTime = 0;
    public long clickInterval = 1500;

    /**
     * Creates a new SportPresenter on each call, then sums the distances of all records of
     * sportType, builds the summary string with the record count, colours its digits and sets the
     * unit label.
     */
    public final void refreshStats() {
        SportPresenter presenter = new SportPresenter(getActivity());
        String totalNum = "";
        String summary = "";
        if (sportType == 3) {
            float totalDistance = 0;
            List<SportEntity> entityList =
                    presenter.dataSource.getSportList(3);
            // An empty list yields the plain string "0" instead of a two-decimal number.
            if (entityList.size() == 0) {
                totalNum ="0";
            } else {
                for (int i = 0; i < entityList.size(); i++) {
                    // Distances are summed as floats; for example 1.234 and 2.5 give 3.734, which
                    // the format call below turns into "3.73".
                    totalDistance += Float.valueOf(entityList.get(i).getDistance());
                }
                totalNum = NumberUtils.format(totalDistance, 2);
            }
            // The list is fetched a second time with the same type; only its size is used, as the
            // count in the summary string.
            List<SportEntity> sortRuningEntityList = presenter.dataSource.getSportList(3);
            summary = presenter.context.getResources().getString(R.string.sport_walk_total, sortRuningEntityList.size());
        } else if (sportType == 1) {
            float totalDistance = 0;
            List<SportEntity> entityList =
                    presenter.dataSource.getSportList(1);
            if (entityList.size() == 0) {
                totalNum ="0";
            } else {
                for (int i = 0; i < entityList.size(); i++) {
                    totalDistance += Float.valueOf(entityList.get(i).getDistance());
                }
                totalNum = NumberUtils.format(totalDistance, 2);
            }
            List<SportEntity> sortRuningEntityList = presenter.dataSource.getSportList(1);

            summary = presenter.context.getResources().getString(R.string.sport_run_total, sortRuningEntityList.size());
        } else if (sportType == 2) {
            float totalDistance = 0;
            List<SportEntity> entityList =
                    presenter.dataSource.getSportList(2);
            if (entityList.size() == 0) {
                totalNum ="0";
            } else {
                for (int i = 0; i < entityList.size(); i++) {
                    totalDistance += Float.valueOf(entityList.get(i).getDistance());
                }
                totalNum = NumberUtils.format(totalDistance, 2);
            }
            List<SportEntity> sortRuningEntityList = presenter.dataSource.getSportList(2);
            summary = presenter.context.getResources().getString(R.string.sport_bike_total, sortRuningEntityList.size());
        }
        mRunningState.distance.set(totalNum);
        //把总数为200中的200变成蓝色
        Pattern pattern = Pattern.compile("[0-9]");
        Matcher matcher = pattern.matcher(summary);
        // start keeps the first digit's index and end the index after the last digit, so the span
        // covers everything between them; in "Total 12 runs" the digits at 6 and 7 give the span 6
        // to 8.
        int start = -1, end = 0;
        while (matcher.find()) {
            if (start == -1) {
                start = matcher.start();
            }
            end = matcher.end();
        }
        SpannableString spannable = new SpannableString(summary);
        // A summary without digits leaves start at -1 and is shown uncoloured.
        if (start >= 0) {
            spannable.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#005190"))
                    , start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mRunningState.summary.set(spannable);
        // The stored unit defaults to the metric value, so a missing setting counts as metric.
        boolean metric = deviceConfig.getDeviceConfigInt(DeviceConfigType.DistanceUnit,
                DistanceUnit.METRICE.getUnit())
                == DistanceUnit.METRICE.getUnit();
        mRunningState.distanceUnit.set(getResources().getString(metric ?
                R.string.all_distance : R.string.all_distance_mi));
    }
}
