/*
 * Hosts the app's main screen: a four-page pager holding data, device, find and mine fragments,
 * driven by a bottom row of five tab buttons, plus a step-data subscriber and a first-run
 * permission prompt. onCreate inflates the layout, binds the views and sets the starting tab look,
 * then builds the fragments and adapter, wires the tab clicks, and only then registers with
 * EventBus. Four tabs move the pager to pages 0 to 3, and the page-change listener repaints icons
 * and label colours. The sport tab instead starts a separate activity after a location permission
 * request. Step events are divided by 60, rounded to one decimal and pushed into the data
 * fragment.
 */
package com.evnenex.iot.fit.myapp.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.bean.StepEventBusBean;
import com.evnenex.iot.fit.widgets.CustomViewPager;
import com.evnenex.iot.fit.myapp.home.datapage.DataPageFragment;
import com.evnenex.iot.fit.myapp.home.devicepage.DevicePageFragment;
import com.evnenex.iot.fit.myapp.home.findpage.FindPageFragment;
import com.evnenex.iot.fit.myapp.home.minepage.MinePageFragment;
import com.evnenex.iot.fit.myapp.home.sport.SportNewActivity;
import com.evnenex.iot.fit.ui.adapter.SportFragmentAdapter;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends AppCompatActivity implements LifecycleOwner {

    private LinearLayout mLlTable;
    private LinearLayout mLlData;
    private ImageView mIvData;
    private TextView mTvData;
    private LinearLayout mLlDevice;
    private ImageView mIvDevice;
    private TextView mTvDevice;
    private LinearLayout mLlSport;
    private ImageView mIvSport;
    private TextView mTvSport;
    private LinearLayout mLlFind;
    private ImageView mIvFind;
    private TextView mTvFind;
    private LinearLayout mLlMine;
    private ImageView mIvMine;
    private TextView mTvMine;
    /**
     * Pages change only through the setCurrentItem calls in the tab listeners; the swipe setting
     * is turned off in initFragment.
     */
    private CustomViewPager mHomeViewPager;

    //4个Fragment的集合
    private List<Fragment> mFragmentList = new ArrayList<>();
    //Fragment适配器
    private SportFragmentAdapter homeFragmentAdapter;
    /**
     * The data fragment is kept as a field because getStepData calls it directly; the other three
     * fragment fields are only read in initFragment to fill mFragmentList.
     */
    private DataPageFragment dataPageFragment;
    private DevicePageFragment devicePageFragment;
    private FindPageFragment findPageFragment;
    private MinePageFragment minePageFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // initView must run first, because initFragment and initListener use the views it binds;
        // calling them earlier would dereference null fields.
        initView();
        initFragment();
        initListener();
        // Registering last means dataPageFragment already exists when the first StepEventBusBean
        // reaches getStepData.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering drops the bus's reference to this activity; without it, later step events
        // would still be delivered to a destroyed activity and its fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Binds every tab view and paints the starting state with the data tab highlighted. These
     * colours (login_bg_color and black) differ from the tab_text_select and tab_text_gray used by
     * onPageSelected. They stay until another page is first selected, because setCurrentItem(0)
     * runs before the page listener exists and page 0 is already current.
     */
    public void initView() {
        mLlTable = (LinearLayout) findViewById(R.id.ll_table);
        mLlData = (LinearLayout) findViewById(R.id.ll_data);
        mIvData = (ImageView) findViewById(R.id.iv_data);
        mTvData = (TextView) findViewById(R.id.tv_data);
        mLlDevice = (LinearLayout) findViewById(R.id.ll_device);
        mIvDevice = (ImageView) findViewById(R.id.iv_device);
        mTvDevice = (TextView) findViewById(R.id.tv_device);
        mLlSport = (LinearLayout) findViewById(R.id.ll_sport);
        mIvSport = (ImageView) findViewById(R.id.iv_sport);
        mTvSport = (TextView) findViewById(R.id.tv_sport);
        mLlFind = (LinearLayout) findViewById(R.id.ll_find);
        mIvFind = (ImageView) findViewById(R.id.iv_find);
        mTvFind = (TextView) findViewById(R.id.tv_find);
        mLlMine = (LinearLayout) findViewById(R.id.ll_mine);
        mIvMine = (ImageView) findViewById(R.id.iv_mine);
        mTvMine = (TextView) findViewById(R.id.tv_mine);
        mHomeViewPager = (CustomViewPager) findViewById(R.id.homeviewpager);
        mIvData.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_one));
        mIvDevice.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_two_no));
        mIvSport.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_three_no));
        mIvFind.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_four_no));
        mIvMine.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_five_no));
        mTvData.setTextColor(getResources().getColor(R.color.login_bg_color));
        mTvDevice.setTextColor(getResources().getColor(R.color.black));
        mTvSport.setTextColor(getResources().getColor(R.color.black));
        mTvFind.setTextColor(getResources().getColor(R.color.black));
        mTvMine.setTextColor(getResources().getColor(R.color.black));

        // The explanation dialog appears only while get_permission returns 0; both dialog buttons
        // set it to 1, so later launches skip it unless the dialog was closed without a button.
        if (MyApplication.getSpDeviceTools().get_permission() == 0){
            showPermissionDialog();
        }
    }

    /**
     * Maps tab buttons to pager pages: data to 0, device to 1, find to 2 and mine to 3. The sport
     * button has no page and opens a separate activity, which is why find and mine use 2 and 3
     * rather than their positions in the tab row.
     */
    private void initListener() {
        mLlData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHomeViewPager.setCurrentItem(0, true);
            }
        });
        mLlDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHomeViewPager.setCurrentItem(1, true);
            }
        });
        // Coarse location is requested on every tap of the sport tab. SportNewActivity starts only
        // on grant; a denial leaves the current page unchanged and shows nothing.
        mLlSport.setOnClickListener(view -> PermissionsUtil.requestPermission(HomeActivity.this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                startActivity(new Intent(HomeActivity.this, SportNewActivity.class));
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {

            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION));
        mLlFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHomeViewPager.setCurrentItem(2, true);
            }
        });
        mLlMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHomeViewPager.setCurrentItem(3, true);
            }
        });
    }

    /**
     * The order of mFragmentList fixes the page indices that initListener and onPageSelected rely
     * on, so adding or reordering a fragment means updating both.
     */
    public void initFragment() {
        dataPageFragment = new DataPageFragment();
        devicePageFragment = new DevicePageFragment();
        findPageFragment = new FindPageFragment();
        minePageFragment = new MinePageFragment();

        mFragmentList.add(dataPageFragment);
        mFragmentList.add(devicePageFragment);
        mFragmentList.add(findPageFragment);
        mFragmentList.add(minePageFragment);
        // With an offscreen limit of 4 and four pages, the farthest page is at most 3 away from
        // the current one, so every fragment stays attached and keeps its state across tab
        // switches.
        homeFragmentAdapter = new SportFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        //设置缓存VIEW
        mHomeViewPager.setOffscreenPageLimit(4);
        mHomeViewPager.setAdapter(homeFragmentAdapter);
        mHomeViewPager.setCurrentItem(0);
        //禁止滑动
        mHomeViewPager.setScanScroll(false);
        // Repaints the tab row on each page change. The selected page gets its highlighted icon
        // and tab_text_select, and every other tab gets its _no icon and tab_text_gray. The sport
        // icon and label are reset to the unselected look in every case, since it owns no page.
        mHomeViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A position outside 0 to 3 matches no case and leaves the tab row as it was.
                switch (position) {
                    case 0:
                        mIvData.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_one));
                        mIvDevice.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_two_no));
                        mIvSport.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_three_no));
                        mIvFind.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_four_no));
                        mIvMine.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_five_no));
                        mTvData.setTextColor(getResources().getColor(R.color.tab_text_select));
                        mTvDevice.setTextColor(getResources().getColor(R.color.tab_text_gray));
                        mTvSport.setTextColor(getResources().getColor(R.color.tab_text_gray));
                        mTvFind.setTextColor(getResources().getColor(R.color.tab_text_gray));
                        mTvMine.setTextColor(getResources().getColor(R.color.tab_text_gray));
                        break;
                    case 1:
                        mIvData.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_one_no));
                        mIvDevice.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_two));
                        mIvSport.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_three_no));
                        mIvFind.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_four_no));
                        mIvMine.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_five_no));
                        mTvData.setTextColor(getResources().getColor(R.color.tab_text_gray));
                        mTvDevice.setTextColor(getResources().getColor(R.color.tab_text_select));
                        mTvSport.setTextColor(getResources().getColor(R.color.tab_text_gray));
                        mTvFind.setTextColor(getResources().getColor(R.color.tab_text_gray));
                        mTvMine.setTextColor(getResources().getColor(R.color.tab_text_gray));
                        break;
                    case 2:
                        mIvData.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_one_no));
                        mIvDevice.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_two_no));
                        mIvSport.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_three_no));
                        mIvFind.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_four));
                        mIvMine.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_five_no));
                        mTvData.setTextColor(getResources().getColor(R.color.tab_text_gray));
                        mTvDevice.setTextColor(getResources().getColor(R.color.tab_text_gray));
                        mTvSport.setTextColor(getResources().getColor(R.color.tab_text_gray));
                        mTvFind.setTextColor(getResources().getColor(R.color.tab_text_select));
                        mTvMine.setTextColor(getResources().getColor(R.color.tab_text_gray));
                        break;
                    case 3:
                        mIvData.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_one_no));
                        mIvDevice.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_two_no));
                        mIvSport.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_three_no));
                        mIvFind.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_four_no));
                        mIvMine.setImageDrawable(getResources().getDrawable(R.mipmap.icon_new_tab_five));
                        mTvData.setTextColor(getResources().getColor(R.color.tab_text_gray));
                        mTvDevice.setTextColor(getResources().getColor(R.color.tab_text_gray));
                        mTvSport.setTextColor(getResources().getColor(R.color.tab_text_gray));
                        mTvFind.setTextColor(getResources().getColor(R.color.tab_text_gray));
                        mTvMine.setTextColor(getResources().getColor(R.color.tab_text_select));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 计步APP数据
     *
     * @param stepEventBusBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStepData(StepEventBusBean stepEventBusBean) {

        // Delivered on the main thread (ThreadMode.MAIN), so the fragment's views can be updated
        // directly from here.
        int stepActivityTime = stepEventBusBean.getStepActivityTime();

        // A zero value is ignored, leaving whatever the data page last showed. A non-zero value is
        // divided by 60 and rounded; for example 125 gives 2.0833… and then 2.1.
        if (stepActivityTime != 0) {
            float v = stepActivityTime / 60.0f;
            float fStepActivityTime = getStepFloat(v);
            dataPageFragment.showStepActivityTime(fStepActivityTime);
        }
    }

    /**
     * Rounds to one decimal place, half up, through a BigDecimal built from the float's exact
     * binary value: 2.0833334 becomes 2.1, and 0.25 (exact in binary) becomes 0.3. Zero returns
     * 0.0f without building a BigDecimal.
     */
    private float getStepFloat(float num) {
        if (num != 0) {
            BigDecimal bd = new BigDecimal(num);
            return bd.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        } else {
            return 0.0f;
        }
    }

    /**
     * Builds a dialog from R.layout.poplayout with its window width set to WRAP_CONTENT. The back
     * key cancels it (setCancelable(true)) but a tap outside does not. Cancelling skips both
     * button handlers, so the flag stays 0 and the dialog returns on the next onCreate.
     */
    private void showPermissionDialog() {
        View mView = LayoutInflater.from(this).inflate(R.layout.poplayout, null);
        TextView tvOk = (TextView) mView.findViewById(R.id.tv_ok);
        TextView tvNo = (TextView) mView.findViewById(R.id.tv_no);
        final Dialog mUpdateDialog = new Dialog(this, R.style.evnenex_dialog_bg);
        mUpdateDialog.setContentView(mView);
        Window dialogWindow = mUpdateDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        mUpdateDialog.show();
        mUpdateDialog.setCancelable(true);
        mUpdateDialog.setCanceledOnTouchOutside(false);

        // OK and No behave the same: each closes the dialog, issues the system permission request
        // and stores 1. Choosing No does not skip the request.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUpdateDialog.dismiss();
                //请求权限
                onEvnenexPermission();
                // The flag is written right after the request is issued, not when the user answers
                // it, so dismissing the system prompt still counts as shown.
                MyApplication.getSpDeviceTools().set_permission(1);
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUpdateDialog.dismiss();
                onEvnenexPermission();
                MyApplication.getSpDeviceTools().set_permission(1);
            }
        });
    }

    // 重写返回键点击事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so pressing it on this screen does not finish the activity; all
        // other keys keep default handling. A showing dialog receives back itself, so this does
        // not stop the dialog from being cancelled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requests twelve storage, contacts, phone, call log, SMS, camera and location permissions in
     * one call. Both callbacks are empty, so the outcome is not recorded. This class asks again
     * only for coarse location, when the sport tab is tapped.
     */
    private void onEvnenexPermission(){
        //权限集合
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
                Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionsUtil.requestPermission(HomeActivity.this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {

                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {

                    }
                },
                permissions);
    }

}
