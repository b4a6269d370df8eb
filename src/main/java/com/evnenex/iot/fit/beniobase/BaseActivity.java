/*
 * Base screen that hosts one BaseFragment, supplied by the subclass, in fragment_container, styles
 * the status bar, and reports every lifecycle step to MyApplication so app-level foreground,
 * background and first or last activity events reach the watch adapter.
 */
package com.evnenex.iot.fit.beniobase;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;

public abstract class BaseActivity extends FragmentActivity implements LifecycleOwner {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and above the status bar is coloured. Dark status-bar icons and layout under
        // the bar apply only above API 23 (M), that is from API 24 on.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.login_bg_color));
            setTheme(R.style.NoTitleTheme);
            //设置状态栏字体颜色
            if (Build.VERSION.SDK_INT> Build.VERSION_CODES.M){
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_base);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // created only when the container is empty; this keeps duplicates from stacking.
        if (fragmentManager.findFragmentById(R.id.fragment_container)==null){
            BaseFragment fragment =onCreateFragment(getIntent());
            if (fragment!=null){
                // commitAllowingStateLoss does not throw if state was already saved.
                fragmentManager.beginTransaction().add(R.id.fragment_container,fragment).commitAllowingStateLoss();
            }
        }
        //监听生命周期
        MyApplication.getInstance().onMyActivityCreate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 如果可以转化成Fragment，就进行fragment的转化
        BaseFragment fragment=onCreateFragment(intent);
        if (fragment!=null){
            FragmentManager manager=getSupportFragmentManager();
            FragmentTransaction transaction= manager.beginTransaction();
            // Adds when the container is empty and replaces otherwise, so the container always
            // holds at most the newest fragment.
            if (manager.findFragmentById(R.id.fragment_container)==null){
                transaction.add(R.id.fragment_container,fragment).commit();
            }else {
                transaction.replace(R.id.fragment_container,fragment).commit();
            }
        }
    }
    protected abstract BaseFragment onCreateFragment(Intent intent);

    /**
     * Each onStart here must be matched by onStop, or the application counter never reaches zero
     * and never reports the background transition.
     */
    @Override
    protected void onStart() {
        //监听生命周期
        MyApplication.getInstance().onMyActivityStart();
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        //监听生命周期
        MyApplication.getInstance().onMyActivityStop();
        super.onStop();
    }

    /**
     * Pairs with the onMyActivityCreate call in onCreate and keeps the created-activity count
     * balanced.
     */
    @Override
    protected void onDestroy() {
        //监听生命周期
        MyApplication.getInstance().onMyActivityDestroy();
        super.onDestroy();
    }

    /**
     * 关闭，需要退场动画
     */
    public final void customFinish() {
        // On API 21 and above finishAfterTransition plays the exit transition first; older
        // versions finish at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

}
