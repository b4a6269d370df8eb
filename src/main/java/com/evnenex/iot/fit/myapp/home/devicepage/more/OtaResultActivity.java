/*
 * Shows the result of an update in one of two panels and lets the user leave the screen. onCreate
 * inflates the layout, then initView looks up the views and picks the panel from the launching
 * intent, and initLinstener wires the buttons. Every button here only closes the activity, so
 * going back to the previous screen is the only action offered.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.more;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.R;

public class OtaResultActivity extends AppCompatActivity {

    private RelativeLayout mLlBack;
    private TextView mTvTitleCenter;
    private LinearLayout mBindSuccessView;
    private ImageView mBindSuccess;
    private Button mComplete;
    private LinearLayout mBindFailedView;
    private ImageView mBindFailed;
    private Button mReBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ota_result);
        initView();
        initLinstener();
    }

    private void initView(){
        mLlBack = (RelativeLayout) findViewById(R.id.ll_back);
        mTvTitleCenter = (TextView) findViewById(R.id.tv_title_center);
        mBindSuccessView = (LinearLayout) findViewById(R.id.bindSuccessView);
        mBindSuccess = (ImageView) findViewById(R.id.bindSuccess);
        mComplete = (Button) findViewById(R.id.complete);
        mBindFailedView = (LinearLayout) findViewById(R.id.bindFailedView);
        mBindFailed = (ImageView) findViewById(R.id.bindFailed);
        mReBind = (Button) findViewById(R.id.reBind);
        // A missing "success" extra counts as success, so an intent without it shows the success
        // panel.
        boolean success =  getIntent().getBooleanExtra("success", true);
        // The two visibilities are always opposite, so exactly one panel shows. GONE rather than
        // INVISIBLE means the hidden panel takes no layout space.
        mBindSuccessView.setVisibility(success ? View.VISIBLE : View.GONE);
        mBindFailedView.setVisibility(success ? View.GONE : View.VISIBLE);
    }

    private void initLinstener(){
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The retry button behaves like the other two and simply finishes the activity.
        mReBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
