/*
 * Lists the watch's alarms from AlarmPresenter in a ListView and opens AlarmEditActivity for a
 * tapped row, passing that alarm as the "alarmInfo" extra. The list is loaded in initView and
 * reloaded on every onResume, so changes saved in the editor show up on return.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.alarm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.utils.DensityUtils;

import java.util.List;

public class AlarmActivity extends AppCompatActivity {

    private static final String TAG = "AlarmActivity";
    private Context mContext;
    private TextView mTvTitleCenter;
    private RelativeLayout mLlBack;
    private AlarmPresenter mPresenter;
    private ListView mListView;
    private AlarmListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_setting);
        mContext = this;
        initView();
        initListener();
    }

    private void initView() {
        mLlBack = findViewById(R.id.ll_back);
        mTvTitleCenter = findViewById(R.id.tv_title_center);
        mListView = (ListView) findViewById(R.id.listView);

        // The presenter and the adapter must exist before getData runs at the end of this method.
        mPresenter = new AlarmPresenter(this);

        mTvTitleCenter.setText(getResources().getString(R.string.watch_alarm_set));
        mAdapter = new AlarmListAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setDivider(new ColorDrawable(Color.parseColor("#FFFFFF")));
        // A 0 dp height gives no visible divider, whatever its color.
        mListView.setDividerHeight(DensityUtils.dip2px(this, 0));
        getData();

        //item点击进入详情
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Log.e(TAG, "onItemClick:" + position);
                // The row position is looked up in a fresh getAllAlarm() result. This relies on
                // that list having the same order as the one last given to the adapter.
                MyWatchInfo.AlarmInfo.Alarm alarm = mPresenter.getAllAlarm().get(position);
                if (alarm != null) {
                    Intent intent = new Intent(AlarmActivity.this, AlarmEditActivity.class);
                    // The editor reads this back with getSerializableExtra under the same key.
                    intent.putExtra("alarmInfo", alarm);
                    startActivity(intent);
                }
            }
        });
    }

    private void initListener() {
        mLlBack.setOnClickListener((view) -> {
            finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        // onResume also follows onCreate, so on first launch the list is loaded twice.
        getData();
    }

    private void getData() {
        List<MyWatchInfo.AlarmInfo.Alarm> allAlarm = mPresenter.getAllAlarm();
        Log.e("wsfAlarm", "allAlarm.size()=" + allAlarm.size());
        mAdapter.setDataList(allAlarm);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
