/*
 * Base activity for login screens. It obtains the support FragmentManager in onCreate for
 * subclasses, offers a typed findViewById and tracks whether the screen is resumed. It also
 * implements a double-back-press exit, which is active only when a subclass overrides exitApp to
 * return true.
 */
package com.evnenex.iot.fit.myapp.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.evnenex.iot.fit.MyApplication;

public class BaseLoginTempActivity
        extends AppCompatActivity
        implements LifecycleOwner {

    private TextView mTvRight;
    private static final int MSG_UP_BTN_RIGHT = 0x01;
    private String serviceApkUri;
    private boolean isResume=true;
    private boolean mBUpdating = false;

    protected boolean checkUpdate =false;

    protected FragmentManager mFragmentManager;
    protected Fragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentManager = getSupportFragmentManager();
    }

    /**
     * Unchecked cast: the caller's declared type decides V, so a mismatched view type fails with
     * ClassCastException where the result is assigned.
     */
    public <V extends View> V getView(int id) {
        return (V) findViewById(id);
    }

    /**
     * Starts at 0, so the first press always just records its time.
     */
    private long lastBackKeyDownTick = 0L;

    public static final long MAX_DOUBLE_BACK_DURATION = 2000;

    /**
     * Example: a press at 10,000 ms is recorded. A second press at 11,500 ms (1,500 apart, not
     * above 2,000) calls exitAll and finishes. A second press at 12,500 ms instead becomes the new
     * recorded press.
     */
    @Override
    public void onBackPressed() {
        if (exitApp()) {
            long currentTick = System.currentTimeMillis();
            if (currentTick - lastBackKeyDownTick > MAX_DOUBLE_BACK_DURATION) {
                lastBackKeyDownTick = currentTick;
            } else {
                MyApplication.getInstance().exitAll();
                this.finish();
            }
        } else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    /**
     * Returns false here, so back behaves normally unless a subclass overrides this.
     */
    protected boolean exitApp() {
        return false;
    }

    private static final int MSG_WIFI_DIAOLOG = 0x02;
}
