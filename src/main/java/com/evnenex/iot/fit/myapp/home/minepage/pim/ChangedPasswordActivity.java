/*
 * Lets a signed-in user change the password: the first field takes the current password, and the
 * next two take the new one and its repeat. The click handler checks the fields locally, including
 * a SHA-256 comparison with the hash kept in MyApplication's device preferences, then updatePass
 * sends the new password to the server. After the server accepts it, the code logs in again,
 * stores the new token in preferences and in the local user record, replaces the stored hash and
 * closes the screen.
 */
package com.evnenex.iot.fit.myapp.home.minepage.pim;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import com.blankj.utilcode.util.EncryptUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.datastore.data.bean.BaseBean;
import com.evnenex.iot.fit.beniobase.BaseEntry;
import com.evnenex.iot.fit.beniobase.BaseObserver;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.home.minepage.more.KeyConstance;
import com.evnenex.iot.fit.myapp.home.minepage.more.UserPreference;
import com.evnenex.iot.fit.myapp.utils.LogUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.evnenex.iot.fit.myapp.utils.RegularUtils;

/**
 * describe： 更换密码 页面
 */
public class ChangedPasswordActivity extends AppCompatActivity {

    /**
     * Log tag passed to LogUtils in updatePass.
     */
    private static final String TAG = "ChangedPasswordActivity";
    private Context mContext;

    /**
     * Set to true by the text watchers once the first or second field has text, and the finish
     * button is made active only when both are true. Neither watcher sets them back to false, so
     * clearing a field only dims the button. Typing again re-activates it as soon as the other
     * flag is already true.
     */
    private boolean mBName = false;
    private boolean mBPass = false;
    private boolean fromPersonal = false;

    private RelativeLayout mLlBack;
    private TextView mTvTitleCenter;
    private EditText mEtUserName;
    private EditText mEtABCD;
    /**
     * The repeat field has no text watcher, so it never changes the button state and is checked
     * only when the button is clicked.
     */
    private EditText mEtABCDAgain;
    private CheckBox mCbPassword;
    private CheckBox mCbPasswordAgain;
    private TextView mTvError;
    private Button mBtnFinish;
    /**
     * Passed unchanged as the fifth argument of userLogin; nothing in this class changes it.
     */
    private int others = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changed_password);
        mContext = this;

        initView();
        initLinstener();
    }

    /**
     * *
     * *控件初始化
     */
    private void initView() {
        mLlBack = (RelativeLayout) findViewById(R.id.ll_back);
        mTvTitleCenter = (TextView) findViewById(R.id.tv_title_center);
        mEtUserName = (EditText) findViewById(R.id.etUserName);
        mEtABCD = (EditText) findViewById(R.id.etPassword);
        mCbPassword = (CheckBox) findViewById(R.id.cbPassword);
        mEtABCDAgain = (EditText) findViewById(R.id.etPasswordAgain);
        mCbPasswordAgain = (CheckBox) findViewById(R.id.cbPasswordAgain);
        mTvError = (TextView) findViewById(R.id.tvError);
        mBtnFinish = (Button) findViewById(R.id.btnFinish);
    }

    /**
     * 设置监听
     */
    private void initLinstener() {
        // The "" default keeps the length check from seeing null when no account has been saved.
        String name = UserPreference.read(KeyConstance.IS_USER_ACCOUNT, "");
        if(name.length()>0){
            mEtUserName.requestFocus();
        }

        if(fromPersonal){
            mEtUserName.setFocusable(false);
            mEtUserName.setFocusableInTouchMode(false);
        }

        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any typing hides a shown error message. Example: the second field already has
                // text (mBPass true) and the user types one character here, so the button goes to
                // full opacity and becomes clickable and enabled. An empty field sets alpha to 0.3
                // and turns clickability off.
                if (charSequence.length() > 0) {

                    if (mTvError.getVisibility() != View.INVISIBLE) {
                        mTvError.setVisibility(View.INVISIBLE);
                    }
                    mBName = true;
                    if (mBPass) {
                        mBtnFinish.setAlpha(1f);
                        mBtnFinish.setClickable(true);
                        mBtnFinish.setEnabled(true);
                    } else {
                        mBtnFinish.setAlpha(0.3f);
                        mBtnFinish.setClickable(false);
                    }
                } else {
                    mBtnFinish.setAlpha(0.3f);
                    mBtnFinish.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEtABCD.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirror of the first watcher with the flags swapped: this field sets mBPass and
                // checks mBName.
                if (charSequence.length() > 0) {
                    if (mTvError.getVisibility() != View.INVISIBLE) {
                        mTvError.setVisibility(View.INVISIBLE);
                    }
                    mBPass = true;
                    if (mBName) {
                        mBtnFinish.setAlpha(1f);
                        mBtnFinish.setClickable(true);
                        mBtnFinish.setEnabled(true);
                    } else {
                        mBtnFinish.setAlpha(0.3f);
                        mBtnFinish.setClickable(false);
                    }
                } else {
                    mBtnFinish.setAlpha(0.3f);
                    mBtnFinish.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mCbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A checked box shows the plain text and an unchecked box masks it again. The
                // selection is then moved to the end so the cursor stays after the last character
                // once the display changes.
                if (b) {
                    //显示
                    mEtABCD.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtABCD.setSelection(mEtABCD.getText().length());
                } else {
                    mEtABCD.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtABCD.setSelection(mEtABCD.getText().length());
                }
            }
        });

        mCbPasswordAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //显示
                    mEtABCDAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtABCDAgain.setSelection(mEtABCDAgain.getText().length());
                } else {
                    mEtABCDAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtABCDAgain.setSelection(mEtABCDAgain.getText().length());
                }
            }
        });

        mBtnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in a fixed order and stop at the first failure: each failure
                // shows a message and moves focus to the field at fault. The order is: empty
                // current, empty new, empty repeat, wrong current, repeat mismatch, format. Only
                // if all pass is the request sent.
                if (TextUtils.isEmpty(mEtUserName.getText().toString().trim())) {
                    mTvError.setVisibility(View.VISIBLE);
                    mTvError.setText(getResources().getString(R.string.register_password_reset_verification));
                    mEtUserName.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(mEtABCD.getText().toString().trim())) {
                    mTvError.setVisibility(View.VISIBLE);
                    mTvError.setText(getResources().getString(R.string.register_password_reset));
                    mEtABCD.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(mEtABCDAgain.getText().toString().trim())) {
                    mTvError.setVisibility(View.VISIBLE);
                    mTvError.setText(getResources().getString(R.string.register_password_again));
                    mEtABCDAgain.requestFocus();
                    return;
                }

                // The current password is hashed with EncryptUtils exactly as typed, without
                // trimming, and compared with the hex hash that saveMid5Pass stored earlier. The
                // stored value must not be null, because trim is called on it.
                String s = EncryptUtils.encryptSHA256ToString(mEtUserName.getText().toString());
                String old_pass = MyApplication.getSpDeviceTools().get_mid5_abcd();
                if (!s.trim().equals(old_pass.trim())) {
                    mTvError.setVisibility(View.VISIBLE);
                    mTvError.setText(getResources().getString(R.string.password_error));
                    mEtUserName.requestFocus();
                    return;
                }

                // New and repeat are compared after trimming, so "abc " and "abc" count as equal.
                if (!mEtABCD.getText().toString().trim().equals(mEtABCDAgain.getText().toString().trim())) {
                    mTvError.setVisibility(View.VISIBLE);
                    mTvError.setText(getResources().getString(R.string.register_password_again_error));
                    mEtABCDAgain.requestFocus();
                    return;
                }

                // The format rule lives in RegularUtils.checkPasswordBo. It runs after the match
                // check, so a mismatch message takes priority over a format message.
                if (!RegularUtils.checkPasswordBo(mEtABCD.getText().toString().trim())) {
                    mTvError.setVisibility(View.VISIBLE);
                    mTvError.setText(getResources().getString(R.string.register_password_error));
                    mEtABCD.requestFocus();
                    return;
                }

                //请求
                updatePass();
            }
        });
    }

    /**
     * 更新密码
     */
    private void updatePass(){
        LogUtils.e(TAG, "往服务器更新密码");
        // The dialog blocks input until a callback of the first request dismisses it.
        Dialog dialog = getLoadingDialog();
        dialog.show();
        // Sends the trimmed new password to the server as the "password" field. The nested login
        // below runs only if this edit succeeds.
        WatchRepository.getInstance().userEdit(mContext, "password", mEtABCD.getText().toString().trim(), new BaseObserver<BaseBean>(mContext, "data update") {
            @Override
            protected void onSuccees(BaseEntry<BaseBean> baseEntry) throws Exception {
                LogUtils.e(TAG, "data用户编辑成功:" + baseEntry.getMessage());
                // Dismissed before the result code is checked, so the dialog is gone while the
                // follow-up login runs and on every outcome of this request.
                dialog.dismiss();
                Log.e("wsffswwsf", baseEntry.getCode() + "----" + baseEntry.getMessage());
                // When OkUtils.checkResult rejects the server code, only a network-error toast is
                // shown and the screen stays open.
                if (OkUtils.checkResult(baseEntry.getCode())) {
                    //下一步
                    WatchRepository.getInstance().userLogin(mContext, OkUtils.getPreAccount(), mEtABCD.getText().toString(),
                            "", others, new BaseObserver<LoginBean>(mContext, "") {
                        @Override
                        protected void onSuccees(BaseEntry<LoginBean> loginBeanBaseEntry) throws Exception {
                            if (OkUtils.checkResult(loginBeanBaseEntry.getCode())) {
                                //写入token
                                OkUtils.setPrefKeyToken(loginBeanBaseEntry.getData().getToken());
                                MyWatchInfo.UserInfo.User user = WatchRepository.getInstance().getUserByUsrID(mContext, OkUtils.getPreUserId());

                                //设置 同步的关识符
                                MyApplication.getSpDeviceTools().set_msg_int(loginBeanBaseEntry.getData().getUser().getSync());
                                // The local record keeps the token Base64-encoded with DEFAULT
                                // flags, which add line breaks to the output.
                                user.token = Base64.encodeToString(loginBeanBaseEntry.getData().getToken().getBytes(), Base64.DEFAULT);
                                // A result above zero means the row was written. A zero result
                                // only skips the log line and does not stop the flow.
                                if (WatchRepository.getInstance().insertOrUpdateUserInfo(mContext, user, false) > 0) {
                                    LogUtils.e(TAG, "user token update success");
                                }
                                //保存密码
                                saveMid5Pass(mEtABCD.getText().toString().trim());
                                Toast.makeText(mContext, getResources().getString(R.string.update_success), Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(mContext, getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetwork) throws Exception {
                            // A login failure only shows a toast. The screen stays open with the
                            // entered values.
                            Toast.makeText(mContext, getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetwork) throws Exception {
                LogUtils.e(TAG, "data用户编辑失败");
                dialog.dismiss();
                Toast.makeText(mContext, mContext.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 设置 密码在本地
     */
    private void saveMid5Pass(String password) {
        //保存密码
        String s = EncryptUtils.encryptSHA256ToString(password);
        // Stores the SHA-256 hex string of the trimmed password. The click handler compares the
        // hashed current-password input against this value.
        MyApplication.getSpDeviceTools().set_mid5_abcd(s);
    }

    //加载圈
    private Dialog getLoadingDialog() {
        //创建对话框
        Dialog loadingDialog = new Dialog(this, R.style.LoadProgress);
        // A new dialog is built on each call with the LoadProgress style. Its layout is inflated
        // without a parent because the dialog becomes its container.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout loadingLAyout = (LinearLayout) inflater.inflate(R.layout.dialog_loadprogress,
                    null);
        // Touching outside the dialog does not close it, and the key listener below returns true
        // for every key, Back included. Only dismiss() can close the dialog.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(loadingLAyout);
        // 屏蔽返回键等按键，加载中不可关闭
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        return loadingDialog;
    }


}
