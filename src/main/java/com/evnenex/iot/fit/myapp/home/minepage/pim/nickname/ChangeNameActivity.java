/*
 * Lets the user change their nickname. The field is pre-filled from the locally stored user record
 * and held to 16 characters. On confirm the trimmed text is written into that record and saved
 * locally. Then a separate request for the "nickname" field is sent through
 * WatchRepository.userEdit. A successful local save closes the screen and broadcasts
 * "msg_update_plan".
 */
package com.evnenex.iot.fit.myapp.home.minepage.pim.nickname;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.R;
import com.evnenex.datastore.data.bean.BaseBean;
import com.evnenex.iot.fit.beniobase.BaseEntry;
import com.evnenex.iot.fit.beniobase.BaseObserver;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.widgets.ClearEditText;
import com.evnenex.iot.fit.myapp.coustom.MaxLengthWatcher;
import com.evnenex.iot.fit.myapp.utils.BToast;
import com.evnenex.iot.fit.myapp.utils.OkUtils;

public class ChangeNameActivity extends AppCompatActivity {

    private RelativeLayout mLlBack;
    private TextView mTvTitleCenter;
    private ClearEditText mEtContent;
    private Button mBtnOk;
    private String mNick = "";
    private Context mContext;

    /**
     * Assigned in onCreate before initView, because getUser_2 reads from it while the view is
     * being filled.
     */
    private WatchRepository mWatchRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass_word);
        mWatchRepo = WatchRepository.getInstance();
        initView();
        initListener();
    }

    private void initView() {
        // mContext must be set before getUser_2 runs below, since the repository lookup is passed
        // this context.
        mContext = this;
        mLlBack = findViewById(R.id.ll_back);
        mTvTitleCenter = findViewById(R.id.tv_title_center);
        mEtContent = findViewById(R.id.et_content);
        mBtnOk = findViewById(R.id.btn_ok);
        mTvTitleCenter.setText(getResources().getString(R.string.user_info_change_nick));
        mNick = getUser_2().nickname;
        if (!TextUtils.isEmpty(mNick)) {
            // A stored nickname longer than the 16-character watcher limit is cut to its first 16
            // characters, so the pre-filled text already fits. The cursor is then placed at the
            // end.
            if (mNick.length() > 16) {
                mNick = mNick.substring(0, 16);
            }
            mEtContent.setText(mNick);
            mEtContent.setSelection(mNick.length());
        }
        MaxLengthWatcher watcher = new MaxLengthWatcher(16, mEtContent);
        mEtContent.addTextChangedListener(watcher);
    }

    private void initListener() {
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNickname();
            }
        });
    }

    private void saveNickname() {
        // The text is trimmed, so input made only of spaces counts as empty and is rejected with a
        // prompt.
        String nickname = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            BToast.showText(mContext, getResources().getString(R.string.user_info_change_nick_prompt));
            return;
        }
        // The user record is read fresh from the repository, and only its nickname is changed
        // before it is saved.
        MyWatchInfo.UserInfo.User user = getUser_2();
        user.nickname = nickname;
        updateUser(user);
        BToast.showText(mContext, getResources().getString(R.string.update_success));
        // The nickname is also sent on its own as a field edit. Success is only logged, and
        // onFailure has no handling.
        WatchRepository.getInstance().userEdit(mContext, "nickname", user.nickname, new BaseObserver<BaseBean>(mContext, "更新") {
            @Override
            protected void onSuccees(BaseEntry<BaseBean> t) throws Exception {
                Log.e("UpdateName", "success");
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }

    /**
     * @return User-用户信息
     */
    public MyWatchInfo.UserInfo.User getUser_2() {
        // The record is looked up by the user id held in OkUtils' stored preferences.
        int user_id = OkUtils.getPreUserId();
        MyWatchInfo.UserInfo.User user = mWatchRepo.getUserByUsrID(mContext, user_id);
        return user;
    }

    /**
     * 更新-用户信息
     */
    public void updateUser(MyWatchInfo.UserInfo.User userInfo) {
        // The record is saved locally first, then passed to the repository's user edit. Only a
        // positive update count closes this screen and sends the "msg_update_plan" broadcast.
        int update = mWatchRepo.insertOrUpdateUserInfo(mContext, userInfo, false);
        mWatchRepo.userEdit(mContext, userInfo);
        if (update > 0) {
            ((Activity) mContext).finish();
            mContext.sendBroadcast(new Intent("msg_update_plan"));
        }

    }
}
