/*
 * Shows a list with an English row and a Chinese row under the common-problems title. Tapping a
 * row opens FQAOneActivity with an int extra "Chinese", set to 0 or 1, which picks the answer
 * block that screen shows. The back row closes this screen.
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

public class FQAActivity extends AppCompatActivity {

    private RelativeLayout mLlBack;
    private TextView mTvTitleCenter;
    private LinearLayout mLlFaqEnglish,mLlFaqChinese;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqactivity);
        initView();
    }

    private void initView() {
        mLlBack = (RelativeLayout) findViewById(R.id.ll_back);
        mTvTitleCenter = (TextView) findViewById(R.id.tv_title_center);
        mLlFaqEnglish = (LinearLayout) findViewById(R.id.ll_faq_english);
        mLlFaqChinese = (LinearLayout) findViewById(R.id.ll_faq_chinese);

        mTvTitleCenter.setText(getResources().getString(R.string.watch_comm_problem));
        initListener();
    }

    private void initListener() {
        // Both rows share one Intent. putExtra replaces the earlier value under the same key, so
        // each tap sends only its own flag: 0 for the English row and 1 for the Chinese row.
        Intent intent = new Intent(FQAActivity.this, FQAOneActivity.class);
        mLlBack.setOnClickListener(view -> finish());
        mLlFaqEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.putExtra("Chinese",0);
                startActivity(intent);
            }
        });
        mLlFaqChinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.putExtra("Chinese",1);
                startActivity(intent);
            }
        });
    }
}
