/*
 * Password-reset screen: the user enters an account email, requests a code, types the code and a
 * new password twice, and submits. getCode sends the email request through WatchRepository and, on
 * success, starts a 60-second countdown on the code button. The countdown is driven by the handler
 * field, which re-posts message 100 every 100 ms into updateTime. getOk validates the fields with
 * RegularUtils before calling findEvnenexPassword, then maps the result code to a toast or a focus
 * change. mIsGetCode, time and endTime are shared by getCode, its callbacks and updateTime, and
 * onDestroy clears pending handler messages to end the loop.
 */
package com.evnenex.iot.fit.myapp.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.R;
import com.evnenex.datastore.data.bean.BaseBean;
import com.evnenex.iot.fit.beniobase.BaseEntry;
import com.evnenex.iot.fit.beniobase.BaseObserver;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.iot.fit.myapp.utils.BToast;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.evnenex.iot.fit.myapp.utils.RegularUtils;

public class ForgetPasswordActivity extends AppCompatActivity {

    private Context mContext;
    private RelativeLayout mLlBack;
    private TextView mTvTitle;

    //注册邮箱
    private EditText mEtForgetAccount;

    //邮箱验证码
    private EditText mEtCode;
    private Button mBtnCode;

    /**
     * 输入密码
     */
    private EditText mEtForgetPassword;
    private CheckBox mCbViewPassword;

    /**
     * 再次输入密码
     */
    private EditText mEtForgetPassword2;
    private ImageView mIvForgetPasswordEmpty;
    private CheckBox mCbViewAgainPassword;

    //完成按钮
    private Button mBtnFinish;

    /**
     * Stops a second code request from being sent while one is pending. getCode sets it, and it is
     * cleared on an empty account, on a failed or rejected request, or on the first countdown
     * tick.
     */
    private boolean mIsGetCode =false;

    //验证码错误
    public static final int CODE_FORGET_CODE_ERROR            = 1010;

    //用户不存在
    public static final int CODE_USER_NOT_FIND            = 1007;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        setContentView(R.layout.activity_forget_password);
        initView();
    }

    private void initView() {
        mLlBack = (RelativeLayout) findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);

        mEtForgetAccount = (EditText) findViewById(R.id.et_forget_account);

        mEtCode = (EditText) findViewById(R.id.et_Code);
        mBtnCode = (Button) findViewById(R.id.btnCode);

        mEtForgetPassword = (EditText) findViewById(R.id.et_forget_password);
        mCbViewPassword = (CheckBox) findViewById(R.id.cb_view_password);
        mEtForgetPassword2 = (EditText) findViewById(R.id.et_forget_password2);
        mIvForgetPasswordEmpty = (ImageView) findViewById(R.id.iv_forget_password_empty);
        mCbViewAgainPassword = (CheckBox) findViewById(R.id.cb_view_again_password);

        mBtnFinish = (Button) findViewById(R.id.btnFinish);

        mTvTitle.setText(getResources().getString(R.string.forget_passowrd));
        mLlBack.setVisibility(View.VISIBLE);

        initListener();
    }

    private void initListener() {
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Both eye toggles switch the field between plain and masked text, keep the cursor at the
        // end of the text, and swap the checkbox background icon to match.
        mCbViewPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if (isCheck) {
                    //状态改变显示为明文
                    mEtForgetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtForgetPassword.setSelection(mEtForgetPassword.getText().length());
                    mCbViewPassword.setBackground(getResources().getDrawable(R.mipmap.view_password_not));
                } else {
                    //状态改变显示为密文
                    mEtForgetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtForgetPassword.setSelection(mEtForgetPassword.getText().length());
                    mCbViewPassword.setBackground(getResources().getDrawable(R.mipmap.view_password));
                }
            }
        });

        mCbViewAgainPassword.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            if (isCheck) {
                //状态改变显示为明文
                mEtForgetPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mEtForgetPassword2.setSelection(mEtForgetPassword2.getText().length());
                mCbViewAgainPassword.setBackground(getResources().getDrawable(R.mipmap.view_password_not));
            } else {
                //状态改变显示为密文
                mEtForgetPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mEtForgetPassword2.setSelection(mEtForgetPassword2.getText().length());
                mCbViewAgainPassword.setBackground(getResources().getDrawable(R.mipmap.view_password));
            }
        });

        mBtnCode.setOnClickListener((view)->{
            getCode();
        });

        mBtnFinish.setOnClickListener((view)->{
            getOk();
        });
    }

    private void getCode() {
        // Returns early while a request is pending or before the flag has been cleared.
        if (mIsGetCode) {
            return;
        }
        mIsGetCode = true;
        // Only emptiness is checked here; the email format is checked later, in getOk.
        if (TextUtils.isEmpty(mEtForgetAccount.getText().toString().trim())) {
            mIsGetCode = false;
            BToast.showText(ForgetPasswordActivity.this,getResources().getString(R.string.input_account));
            mEtForgetAccount.requestFocus();
            return;
        }

        WatchRepository.getInstance().sendEmail(this, mEtForgetAccount.getText().toString().trim(), new BaseObserver<BaseBean>(getApplicationContext(), "获取验证码") {

            @Override
            protected void onSuccees(BaseEntry<BaseBean> t) throws Exception {
                // Setting time to 0 and endTime to now marks the start of the countdown. The
                // button is disabled and dimmed so it cannot be pressed while the timer runs, and
                // the first tick is queued 100 ms later.
                if (OkUtils.checkResult(t.getCode())) {
                    time = 0;
                    endTime = System.currentTimeMillis();
                    mBtnCode.setEnabled(false);
                    mBtnCode.setClickable(false);
                    mBtnCode.setAlpha((float) 0.5);
                    handler.sendEmptyMessageDelayed(100, 100);
                } else {
                    // A rejected result clears the flag so the user can try again at once.
                    BToast.showText(ForgetPasswordActivity.this,getResources().getString(R.string.send_email_error));
                    mIsGetCode = false;
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                mIsGetCode = false;
                BToast.showText(ForgetPasswordActivity.this,getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 验证码handler
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    updateTime();
                    break;
                default:
                    break;
            }
        }
    };
    private long time = 0;
    /**
     * Start of the current countdown; it is reset to the send time on each successful request.
     */
    private long endTime = System.currentTimeMillis();

    private void updateTime() {
        // The cast applies before the division. For example, 12,345 ms elapsed gives 12 and a
        // label of 48s. Ticks every 100 ms keep the label within about a tenth of a second of the
        // true count.
        time = (int) (System.currentTimeMillis() - endTime) / 1000;
        // Cleared on every tick; during the countdown it is the disabled button, not this flag,
        // that blocks new requests.
        mIsGetCode = false;
        // At 61 whole seconds the loop stops re-posting, the button is restored and relabeled, and
        // time is set to -1.
        if (time > 60) {
            time = -1;
            mBtnCode.setEnabled(true);
            mBtnCode.setClickable(true);
            mBtnCode.setAlpha(1);
            mBtnCode.setText(getResources().getString(R.string.forget_get_code_again));
        } else {
            mBtnCode.setText((60 - time) + "s");
            handler.sendEmptyMessageDelayed(100, 100);
        }
    }

    /**
     * 完成按钮
     */
    private void getOk() {
        // Checks run in this order: email format, password rule, then the second password matching
        // the rule and equalling the first. The first failure shows its toast, focuses that field
        // and stops. The code field is not checked here.
        if (!RegularUtils.isEmailBo(mEtForgetAccount.getText().toString())) {
            BToast.showText(ForgetPasswordActivity.this,getResources().getString(R.string.register_username_error));
            mEtForgetAccount.requestFocus();
        } else if (!RegularUtils.checkPasswordBo(mEtForgetPassword.getText().toString())) {
            BToast.showText(ForgetPasswordActivity.this,getResources().getString(R.string.register_password_error));
            mEtForgetPassword.requestFocus();
        } else if (!RegularUtils.checkPasswordBo(mEtForgetPassword2.getText().toString()) || !mEtForgetPassword2.getText().toString().equals(mEtForgetPassword.getText().toString())) {
            BToast.showText(ForgetPasswordActivity.this,getResources().getString(R.string.register_password_again_error));
            mEtForgetPassword2.requestFocus();
        } else {

            //请求接口进行修改密码
            WatchRepository.getInstance().findEvnenexPassword(ForgetPasswordActivity.this, mEtForgetAccount.getText().toString().trim(), mEtForgetPassword.getText().toString().trim(),
                    mEtCode.getText().toString().trim(), new BaseObserver<BaseBean>(getApplicationContext(), "修改密码") {

                @Override
                protected void onSuccees(BaseEntry<BaseBean> t) throws Exception {
                    if (OkUtils.checkResult(t.getCode())) {
                        BToast.showText(ForgetPasswordActivity.this,getResources().getString(R.string.update_success),true);
                        finish();
                    } else if (CODE_FORGET_CODE_ERROR == t.getCode()) {
                        mEtCode.requestFocus();
                        BToast.showText(ForgetPasswordActivity.this,getResources().getString(R.string.send_code_error));
                    } else if (CODE_USER_NOT_FIND == t.getCode()) {
                        mEtCode.requestFocus();
                        BToast.showText(ForgetPasswordActivity.this,getResources().getString(R.string.send_email_error));
                    } else {
                        BToast.showText(ForgetPasswordActivity.this,getResources().getString(R.string.send_email_error));
                    }
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    // A network failure only shows a toast and leaves the screen open for another
                    // attempt.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT)
                            .show();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued tick messages so updateTime does not run against the views of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }
}
