/*
 * Runs the watch firmware update screen as the View side of OtaContract, with OtaPresenter doing
 * the work and calling back into the show methods. On creation it shows the stored device version,
 * then starts the presenter, prepares DFU and registers the update listener, which onDestroy
 * removes. Pressing the update button checks the battery and then starts the file download; when
 * download progress reports 100 the screen hands over to the DFU upload, whose progress arrives
 * through showOtaProgress. For the user record whose id is 1, the update button and version remark
 * are hidden.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.more;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.iot.fit.myapp.adapter.MyAdapterManager;
import com.evnenex.iot.fit.myapp.utils.OkUtils;

public class OtaActivity extends AppCompatActivity implements OtaContract.View {

    private Context         mContext;
    private ImageView       mIvIcon;
    private TextView        mTvVersion;
    private RelativeLayout  mLlBack;
    private TextView        mTvTitleCenter;
    private Button          mBtnOk;
    private TextView        mTvLast;
    private OtaPresenter    mPresenter;
    private ProgressBar     mProgressBar;
    private TextView        mTvCount;
    private TextView        mTvPrompt;
    private TextView        mTvUpdateText;
    private TextView        mTvVersionRemark;
    private TextView        mTvNotice;
    /**
     * Download progress value that marks the file as fully fetched and triggers the upload step.
     */
    private final static int DOWNLOAD_FILE_SUCCESS = 100;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ota);
        mContext = this;
        initView();
        initListener();
    }

    private void initView () {
        mLlBack = findViewById(R.id.ll_back);
        mTvTitleCenter = findViewById(R.id.tv_title_center);
        mIvIcon = findViewById(R.id.iv_icon);
        mTvVersion = findViewById(R.id.tv_version);
        mTvVersionRemark = findViewById(R.id.tv_version_remark);
        mTvLast = findViewById(R.id.tv_last);
        mTvUpdateText = findViewById(R.id.tv_updateText);
        mTvCount = findViewById(R.id.tv_count);
        mProgressBar = findViewById(R.id.pbProgressBar);
        mTvPrompt = findViewById(R.id.tv_prompt);
        mBtnOk = findViewById(R.id.btn_ok);
        mTvNotice = findViewById(R.id.tv_notice);
        mTvTitleCenter.setText(getResources().getString(R.string.watch_ota));
        if(MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S2PRO){
            mIvIcon.setImageDrawable(getResources().getDrawable(R.drawable.watch_ute));
        }
        else if(MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S8){
            mIvIcon.setImageDrawable(getResources().getDrawable(R.mipmap.watch_s8));
        }
        mTvVersion.setText(getResources().getString(R.string.mine_version_number)+":"+MyApplication.getSpDeviceTools().get_device_version());

        mPresenter = new OtaPresenter(mContext,this);
        mPresenter.start();
        mPresenter.initDfu();
        mPresenter.registOtaListener();
        if(WatchRepository.getInstance().getUserByUsrID(MyApplication.getInstance(), OkUtils.getPreUserId()).id==1){
            mBtnOk.setVisibility(View.GONE);
        }
    }

    private void initListener () {
        mLlBack.setOnClickListener(view -> {
            finish();
        });


        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zero battery blocks with a prompt for any watch type; S2PRO and S8 are also
                // blocked below 30, while other types proceed with any nonzero level.
                if(MyApplication.getSpDeviceTools().get_battery() ==0){
                    mPresenter.showPromptDialog();
                }else if(MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S2PRO && MyApplication.getSpDeviceTools().get_battery() <30){
                    mPresenter.showPromptDialog();
                }
                else if(MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S8 && MyApplication.getSpDeviceTools().get_battery() <30){
                    mPresenter.showPromptDialog();
                }else {
                    // Swaps the button for the progress bar, count and notice before downloading,
                    // and registers the listener again before downLoadFile is called.
                    mTvNotice.setVisibility(View.VISIBLE);
                    mTvCount.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    mBtnOk.setVisibility(View.GONE);
                    mPresenter.registOtaListener();
                    mPresenter.downLoadFile();
                }
            }
        });
    }

    @Override
    public void showDownLoadProgress(int count) {
        mProgressBar.setProgress(count);
        mTvCount.setText(getResources().getString(R.string.ota_on_one,count +"%"));
        // At 100 the same bar is reset to 0 and reused for the upload phase, whose count switches
        // to the ota_on_two text.
        if(count == DOWNLOAD_FILE_SUCCESS){
            mProgressBar.setProgress(0);
            mTvCount.setText(getResources().getString(R.string.ota_start_wait));
            mTvPrompt.setText(getResources().getString(R.string.ota_prompt_two));
            mPresenter.uoloadDfu();
        }
    }

    @Override
    public void showOtaProgress(int count) {
        mProgressBar.setProgress(count);
        mTvCount.setText(getResources().getString(R.string.ota_on_two,count +"%"));
    }

    @Override
    public void showOtaButton(boolean showOta) {
        // The button and mTvLast are shown one at a time; the id check afterwards overrides
        // whatever the presenter asked for.
        mBtnOk.setVisibility(showOta?View.VISIBLE:View.GONE);
        mTvLast.setVisibility(showOta?View.GONE:View.VISIBLE);
        if(WatchRepository.getInstance().getUserByUsrID(MyApplication.getInstance(), OkUtils.getPreUserId()).id==1){
            mBtnOk.setVisibility(View.GONE);
            mTvLast.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOtaUpdateText(String version, String updateText) {
        // updateText is not displayed; only the version string reaches the screen.
        mTvVersionRemark.setText(version);
        if(WatchRepository.getInstance().getUserByUsrID(MyApplication.getInstance(), OkUtils.getPreUserId()).id==1){
            mTvVersionRemark.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unregistOtaListener();
    }
}
