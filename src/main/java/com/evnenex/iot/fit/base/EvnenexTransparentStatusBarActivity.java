/*
 * Activities that extend this get the status bar setup as long as their own onCreate calls
 * super.onCreate; if they skip that call, both StatusBarHelper calls are skipped too.
 */
package com.evnenex.iot.fit.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import statusbar.StatusBarHelper;

/**
 * Base activity that turns light status bar mode off and makes the status bar transparent, after
 * super.onCreate.
 */
public class EvnenexTransparentStatusBarActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState );
        StatusBarHelper.setLightMode(this, false);
        StatusBarHelper.makeTransparent(this);
    }
}
