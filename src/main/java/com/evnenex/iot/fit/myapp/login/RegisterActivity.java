/*
 * Runs a sign-up screen where the user types an account twice, a password twice and the characters
 * drawn by a CheckView. The form is checked in a fixed order before the account and password are
 * sent through WatchRepository.register. onCreate inflates the layout and calls initView, which
 * binds the widgets, takes the first code from the CheckView, blocks spaces in the four text
 * fields and then wires the listeners in initListener. The res array is shared state: initView and
 * each tap on the CheckView replace it, and registerFormat reads it, so the typed code is checked
 * against the latest one drawn. A successful reply closes the screen; every other outcome only
 * shows a toast.
 */
package com.evnenex.iot.fit.myapp.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniobase.BaseEntry;
import com.evnenex.iot.fit.beniobase.BaseObserver;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.iot.fit.myapp.utils.BToast;
import com.evnenex.iot.fit.myapp.utils.RegularUtils;

public class RegisterActivity extends AppCompatActivity {
    private static final String TAG = "RegisterActivity";
    /**
     * 验证吗
     **/
    private CheckView mCheckView = null;
    /**
     * 验证吗
     **/
    private String[] res = new String[4];// 保存最终验证码的一个字符串数组


    //title
    private TextView mTvTitle;
    private RelativeLayout mRlBack;
    //输入框所在的布局
    private EditText mEtRegisterAccount;//账号
    /**
     * Second copy of the account; registerFormat requires it to equal mEtRegisterAccount exactly,
     * case included, before the account's format is checked.
     */
    private EditText mEtRegisterAccountTwo;//账号2
    private EditText mEtRegisterPassword;//密码
    private CheckBox mCbViewRegisterPassword;//显示、隐藏密码
    private EditText mEtAgainPassword;//再一次输入密码
    private ImageView mIvAnginPasswordEmpty;//清空密码
    private CheckBox mCbViewAgainPassword;//显示、隐藏密码
    private Button mBtRegisterSure;//确认
    private EditText mEtCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mRlBack = findViewById(R.id.ll_back);
        //输入框所在的布局
        mEtRegisterAccount = findViewById(R.id.et_register_account);
        mEtRegisterAccountTwo = findViewById(R.id.et_register_account_two);
        mEtRegisterPassword = findViewById(R.id.et_register_password);
        mCbViewRegisterPassword = findViewById(R.id.cb_view_register_password);
        mEtAgainPassword = findViewById(R.id.et_again_password);
        mIvAnginPasswordEmpty = findViewById(R.id.iv_angin_password_empty);
        mCbViewAgainPassword = findViewById(R.id.cb_view_again_password);
        mBtRegisterSure = findViewById(R.id.bt_register_sure);
        //验证吗
        mEtCheck = findViewById(R.id.et_check);
        // The CheckView must be bound before getValidataAndSetImage is called, since res is filled
        // from it; registerFormat later reads res[0] to res[3], so res needs at least four
        // entries.
        mCheckView = findViewById(R.id.checkView);
        // 获取生成的随机验证码
        res = mCheckView.getValidataAndSetImage();

        mTvTitle.setText(getResources().getString(R.string.login_register));
        mRlBack.setVisibility(View.VISIBLE);
        //不能输入空格
        RegularUtils.setEditTextInhibitInputSpaceBo(mEtRegisterAccount);
        RegularUtils.setEditTextInhibitInputSpaceBo(mEtRegisterAccountTwo);
        RegularUtils.setEditTextInhibitInputSpaceBo(mEtRegisterPassword);
        RegularUtils.setEditTextInhibitInputSpaceBo(mEtAgainPassword);

        // Listeners are attached only after every view above is bound, because each of them reads
        // these fields.
        initListener();
    }


    private void initListener() {
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //设置checkbox，设置显示和隐藏密码
        mCbViewRegisterPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text and unchecked masks it again; the
                // checkbox background swaps between the two eye icons to match.
                if (isChecked) {
                    //设置可见
                    mEtRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //光标保持在字符串的末尾
                    mEtRegisterPassword.setSelection(mEtRegisterPassword.getText().length());

                    mCbViewRegisterPassword.setBackground(getResources().getDrawable(R.mipmap.view_password_not));
                } else {
                    //设置不可见
                    mEtRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //光标保持在字符串的末尾
                    mEtRegisterPassword.setSelection(mEtRegisterPassword.getText().length());

                    mCbViewRegisterPassword.setBackground(getResources().getDrawable(R.mipmap.view_password));
                }
            }
        });

        mEtAgainPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the confirmation field holds at least one
                // character. Clearing the field through the icon fires this callback with length
                // 0, which hides the icon again.
                if (s.length() > 0) {
                    mIvAnginPasswordEmpty.setVisibility(View.VISIBLE);
                } else {
                    mIvAnginPasswordEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mIvAnginPasswordEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除所有内容
                mEtAgainPassword.getText().clear();
            }
        });
        // Same toggle as for the first password field, applied to the confirmation field, so each
        // field is shown or hidden on its own.
        mCbViewAgainPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //设置可见
                    mEtAgainPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //光标保持在字符串的末尾
                    mEtAgainPassword.setSelection(mEtAgainPassword.getText().length());

                    mCbViewAgainPassword.setBackground(getResources().getDrawable(R.mipmap.view_password_not));
                } else {
                    //设置不可见
                    mEtAgainPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //光标保持在字符串的末尾
                    mEtAgainPassword.setSelection(mEtAgainPassword.getText().length());

                    mCbViewAgainPassword.setBackground(getResources().getDrawable(R.mipmap.view_password));
                }
            }
        });
        mBtRegisterSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerFormat();
            }
        });

        // Tapping the code image draws a new code and replaces res, so a code typed for the
        // previous image no longer matches.
        mCheckView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 获取验证码
                res = mCheckView.getValidataAndSetImage();
            }
        });
    }

    /**
     * 判断输入格式
     */
    private void registerFormat() {
        // 验证码
        String correctCode = res[0] + res[1] + res[2] + res[3];

        // The checks run top to bottom, and the first failure shows its toast and returns, so only
        // one error is reported per tap. An empty account and a badly formed one show the same
        // message.
        String mRegisterAccounts = mEtRegisterAccount.getText().toString();
        String mRegisterAccountTwos = mEtRegisterAccountTwo.getText().toString();
        String mRegisterPassword = mEtRegisterPassword.getText().toString();
        String mAgainPassword = mEtAgainPassword.getText().toString();
        if (TextUtils.isEmpty(mRegisterAccounts)) {
            BToast.showText(this, getResources().getString(R.string.register_username_error));
            return;
        } else if (TextUtils.isEmpty(mRegisterAccountTwos)) {
            BToast.showText(this, getResources().getString(R.string.login_angin_email));
            return;
        } else if (!mRegisterAccounts.equals(mRegisterAccountTwos)) {
            BToast.showText(this, getResources().getString(R.string.register_username_error_two));
            return;
        } else if (!RegularUtils.isMobileBo(mRegisterAccounts) && !RegularUtils.isEmailBo(mRegisterAccounts)) {
            BToast.showText(this, getResources().getString(R.string.register_username_error));
            return;
        } else if (TextUtils.isEmpty(mRegisterPassword) || !RegularUtils.checkPasswordBo(mRegisterPassword)) {
            BToast.showText(this, getResources().getString(R.string.register_password_error));
            return;
        } else if (TextUtils.isEmpty(mAgainPassword) || !mAgainPassword.equals(mRegisterPassword)) {
            BToast.showText(this, getResources().getString(R.string.register_password_again_error));
            return;
        } else if (!TextUtils.equals(correctCode, mEtCheck.getText().toString())) {
            BToast.showText(this, getResources().getString(R.string.verify_error));
            return;
        }

        // Reached only when every check above has passed.
        evnenexRegister();
    }

    /**
     * benio平台的注册
     */
    private void evnenexRegister() {
        // The account and password are read again from the fields rather than passed in from
        // registerFormat, and the observer is built with this activity and an empty string.
        WatchRepository.getInstance().register(this, mEtRegisterAccount.getText().toString(), mEtRegisterPassword.getText().toString(), new BaseObserver<LoginBean>(this, "") {
            @Override
            protected void onSuccees(BaseEntry<LoginBean> loginBeanBaseEntry) throws Exception {
                Log.e("wsfRegister", "onSuccees: " + loginBeanBaseEntry.getCode());

                // Code 0 shows the success toast and closes the screen. Code 1006, or any other
                // non-zero code, keeps the screen open and shows an error toast.
                if (loginBeanBaseEntry.getCode() == 0) {
                    BToast.showText(RegisterActivity.this, getResources().getString(R.string.login_register_success), true);
                    finish();
                } else if (1006 == loginBeanBaseEntry.getCode()) {
                    //用户已存在
                    BToast.showText(RegisterActivity.this, getResources().getString(R.string.user_already_exist));
                } else {
                    BToast.showText(RegisterActivity.this, getResources().getString(R.string.net_error));
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                Log.e("wsfRegister", "onFailure: " + e);
                // Every failure reported here, whether or not isNetWorkError is set, shows the
                // same registration-failed text and leaves the screen open.
                BToast.showText(RegisterActivity.this, getResources().getString(R.string.login_register_def));
            }
        });
    }

}
