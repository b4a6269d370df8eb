/*
 * Feedback screen whose title bar is reused for its actions: the back container is hidden, the
 * left title text carries a cancel label, the centre shows the feedback title and the right text a
 * done label. Tapping either the cancel or done text finishes the activity.
 */
package com.evnenex.iot.fit.myapp.home.minepage.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.R;

/**
 * 问题反馈
 */
public class FeedbackActivity extends AppCompatActivity {
    private RelativeLayout          mLlBack;
    private TextView                mTvTitle;
    private TextView                mTvTitleCenter;
    private TextView                mTvRight;
    private EditText                mEtContent;
    private EditText                mEtEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
    }

    /**
     * Must run after setContentView, since every lookup searches the layout set in onCreate.
     */
    private void initView() {
        mLlBack = findViewById(R.id.ll_back);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTitleCenter = findViewById(R.id.tv_title_center);
        mTvRight = findViewById(R.id.tv_Right);
        mEtContent = findViewById(R.id.et_content);
        mEtEmail = findViewById(R.id.et_email);
        mLlBack.setVisibility(View.GONE);
        // The left title reuses the picker view's cancel string as its label.
        mTvTitle.setText(getResources().getString(R.string.pickerview_cancel));
        mTvTitleCenter.setText(getResources().getString(R.string.mine_feedback));
        mTvRight.setText(getResources().getString(R.string.feed_back_done));
        initListener();
    }

    private void initListener() {
        // Cancel closes the screen through finish, returning to whichever screen started it.
        mTvTitle.setOnClickListener(v -> {
            finish();
        });
        mTvRight.setOnClickListener(v -> {
            // Done finishes the activity in the same way as the cancel text.
            finish();
        });
    }


}
