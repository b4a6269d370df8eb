/*
 * Shows the common-problems answers in one language. It reads the int extra "Chinese" sent by
 * FQAActivity, shows one of two layout blocks and hides the other, and the back row finishes the
 * screen.
 */
package com.evnenex.iot.fit.myapp.home.minepage.fqa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.R;

public class FQAOneActivity extends AppCompatActivity {

    private RelativeLayout mLlBack;
    private TextView mTvTitleCenter;
    private LinearLayout mLlEnglish, mLlChinese;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fqaone);
        initView();
    }

    private void initView() {
        mLlBack = (RelativeLayout) findViewById(R.id.ll_back);
        mTvTitleCenter = (TextView) findViewById(R.id.tv_title_center);
        mLlEnglish = (LinearLayout) findViewById(R.id.ll_english);
        mLlChinese = (LinearLayout) findViewById(R.id.ll_chinese);

        mTvTitleCenter.setText(getResources().getString(R.string.watch_comm_problem));
        Intent intent = getIntent();
        // A missing extra defaults to 0, so a plain launch shows English. Any value other than 0,
        // not only 1, selects the Chinese block.
        int isChina = intent.getIntExtra("Chinese",0);
        if(isChina == 0){//英文
            mLlEnglish.setVisibility(View.VISIBLE);
            // GONE removes the hidden block from layout, so the visible block takes its place
            // instead of leaving a gap.
            mLlChinese.setVisibility(View.GONE);
        }else {
            mLlEnglish.setVisibility(View.GONE);
            mLlChinese.setVisibility(View.VISIBLE);
        }
        initListener();
    }

    private void initListener() {
        mLlBack.setOnClickListener(view -> finish());
    }
}
