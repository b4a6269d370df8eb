/*
 * Shows the history list for one sport type chosen by the "type" extra: 1 titles it run, 2 bike,
 * and any other value walk. It creates a HistoryPresenter with itself as the view and calls
 * start(); the presenter then delivers records through showRunningHistory. That method builds a
 * new RunningHistoryAdapter and attaches it to the list, whatever the type.
 */
package com.evnenex.iot.fit.myapp.home.sport;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.widgets.NoScrollListView;
import com.evnenex.iot.fit.myapp.home.datapage.sport.HistoryPresenter;
import com.evnenex.iot.fit.myapp.home.datapage.sport.SportContract;
import com.evnenex.iot.fit.myapp.utils.DensityUtils;

import java.util.List;

public class SportHistoryActivity extends AppCompatActivity implements SportContract.HistoryView {
    private RelativeLayout mLlBack;
    private TextView mTvTitleCenter;
    private HistoryPresenter mPresenter;
    private int mType;
    private NoScrollListView mListHistory;
    private String mWeekTotal;
    private String mWeekMax;
    private String mWeekTime;
    private String mMonthTotal;
    private String mMonthMax;
    private String mMonthTime;
    private String mYearTotal;
    private String mYearMax;
    private String mYearTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_history);
        initView();
        initListener();
    }

    private void initView() {
        mListHistory = (NoScrollListView) findViewById(R.id.list_history);
        mLlBack = (RelativeLayout) findViewById(R.id.ll_back);
        mTvTitleCenter = (TextView) findViewById(R.id.tv_title_center);
        // When no "type" extra is given, the screen defaults to running.
        mType = getIntent().getIntExtra("type", 1);
        if (mType == 1) {
            mTvTitleCenter.setText(getResources().getString(R.string.run));
        } else if (mType == 2) {
            mTvTitleCenter.setText(getResources().getString(R.string.bike));
        } else {
            mTvTitleCenter.setText(getResources().getString(R.string.share_data_walk));
        }

        // The views are looked up first, so a callback delivered during start() finds mListHistory
        // already set.
        mPresenter = new HistoryPresenter(this, this, mType);
        mPresenter.start();
    }

    private void initListener() {
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back control just closes this screen.
                finish();
            }
        });
    }


    @Override
    public void showRunningHistory(List<MyWatchInfo.SportInfo.Sport> list) {
        // A fresh adapter on each call replaces whatever list was shown before.
        RunningHistoryAdapter adapter = new RunningHistoryAdapter(this);
        adapter.setDataList(list);
        mListHistory.setAdapter(adapter);
        mListHistory.setDivider(new ColorDrawable(Color.parseColor("#FFFFFF")));
        // Converting 0 dp gives 0 px, so the white divider takes no space and rows sit directly
        // against each other.
        mListHistory.setDividerHeight(DensityUtils.dip2px((Context) this, 0.0F));
    }

}
