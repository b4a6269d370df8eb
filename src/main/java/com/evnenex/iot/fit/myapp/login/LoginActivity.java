/*
 * Runs the sign-in screen. It handles account-and-password login and three third-party logins
 * (Google, WeChat, Facebook), and every one of them ends in WatchRepository.userLogin. On a
 * successful response it stores the user id, name and token in preferences, creates or updates the
 * local user record through initMyLocalUser, and downloads the avatar on a background thread. It
 * then opens HeightAndWeightActivity when no height is stored, or HomeActivity otherwise, and
 * finishes. The shared field otherLoginIdentification records which third-party flow was started
 * last, so onActivityResult and the EventBus handler getWXData can route the provider's reply.
 * EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.evnenex.iot.fit.myapp.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniobase.BaseEntry;
import com.evnenex.iot.fit.beniobase.BaseObserver;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.bean.WeChatBean;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.home.HomeActivity;
import com.evnenex.iot.fit.myapp.home.devicepage.WatchPresenter;
import com.evnenex.iot.fit.myapp.home.minepage.more.UserPreference;
import com.evnenex.iot.fit.myapp.home.userinfo.heightweight.HeightAndWeightActivity;
import com.evnenex.iot.fit.myapp.utils.BToast;
import com.evnenex.datastore.data.utils.DataCalendarUtils;
import com.evnenex.iot.fit.myapp.utils.LogUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.evnenex.iot.fit.myapp.utils.RegularUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends AppCompatActivity {
    /**
     * Server result codes that both login callbacks compare with BaseEntry.getCode() to choose an
     * error message. The password path treats code 0 as success.
     */
    public static final int CODE_EMAIL_ERROR = 1005;
    public static final int CODE_USER_NOT_FIND = 1007;
    public static final int CODE_USER_CHECK_ERROR = 1008;

    private final static String KEY_GOOGLE_FIT_BIND = "google_fit_bind";
    /**
     * Never reassigned in this class, so it stays 0. It is passed to userLogin in the login-type
     * slot, the same slot that carries 1, 3 or 4 for third-party logins.
     */
    private int others = 0;
    private static final String PREF_FILENAME_BEAUTY = "beautyCarcat";
    private final static String TAG = "LoginActivity";

    private Context mContext;
    private TextView mTvTitle;
    private TextView mTvRegister;

    private EditText mEtUserAccount;
    private ImageView mIvLoginEmpty;

    private EditText mEtUserPassword;
    private ImageView mIvLoginPasswordEmpty;

    private CheckBox mCbViewPassword;
    private Button mBtLogin;
    private TextView mTvPassword;
    private ImageView mIvGoogle;
    private ImageView mIvQq;
    private ImageView mIvWechat;
    private ImageView mIvFacebook;
    private LoginButton mLoginButton;
    private WatchPresenter mPresenter;
    /**
     * Set by otherLogin just before a third-party flow starts. onActivityResult switches on it, so
     * a result reaches the Google or Facebook handling only if that flow was the last one started.
     * getWXData passes it as the login type, which is 3 after WXLogin.
     */
    private int otherLoginIdentification = 0;//中转联合登录

    private IWXAPI api;
    /**
     * Used both to create the IWXAPI instance and to register the app in onCreate, so the two
     * calls always use the same id.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    //Google登录
    private static final int GOOGLE_SIGN_IN = 10;
    private GoogleSignInClient mGoogleSignInClient;
    private static final int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 11;

    /**
     * Request code for the Google sign-in intent. onActivityResult checks for this value in its
     * Google branch, not GOOGLE_SIGN_IN.
     */
    private int RC_SIGN_IN = 127;
    /**
     * Created only when a Facebook login succeeds before a Profile is available. It is stopped on
     * the next Facebook success and in onDestroy.
     */
    private ProfileTracker profileTracker;
    /**
     * Stays null until facebookLogin runs. onActivityResult dereferences it whenever
     * otherLoginIdentification is 4.
     */
    private CallbackManager callbackManager;
    private WatchRepository mWatchRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity itself, and it is the object registered with EventBus. onDestroy
        // unregisters the same reference.
        mContext = this;
        // The layout must be set before initView, because initView looks up every view with
        // findViewById.
        setContentView(R.layout.activity_login);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将应用的appId注册到微信
        api.registerApp(APP_ID);
        //注册eventBus
        EventBus.getDefault().register(mContext);

        initView();
    }

    /**
     * Creates the presenter first, because the login handlers call mPresenter to show their
     * progress dialog. It then binds the views, hooks up the listeners and logs the signing key
     * hash.
     */
    private void initView() {
        mPresenter = new WatchPresenter(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRegister = (TextView) findViewById(R.id.tv_title_right);
        mEtUserAccount = (EditText) findViewById(R.id.et_user_account);
        mIvLoginEmpty = (ImageView) findViewById(R.id.iv_login_empty);
        mEtUserPassword = (EditText) findViewById(R.id.et_user_password);
        mIvLoginPasswordEmpty = (ImageView) findViewById(R.id.iv_login_password_empty);
        mCbViewPassword = (CheckBox) findViewById(R.id.cb_view_password);
        mBtLogin = (Button) findViewById(R.id.bt_login);
        mTvPassword = (TextView) findViewById(R.id.tv_password);

        mTvTitle.setText(getResources().getString(R.string.login));
        mTvRegister.setText(getResources().getString(R.string.login_register));
        mIvGoogle = findViewById(R.id.iv_google);
        mIvQq = findViewById(R.id.iv_qq);
        mIvWechat = findViewById(R.id.iv_wechat);
        mIvFacebook = findViewById(R.id.iv_facebook);

        mLoginButton = (LoginButton) findViewById(R.id.login_button);
        // The SDK login button stays hidden. The visible mIvFacebook image forwards its clicks to
        // it through performClick, which runs the listener set in initListener.
        mLoginButton.setVisibility(View.INVISIBLE);
        // On API levels above Q (29), the Facebook icon is removed, so that path can't be reached
        // from the UI. On 29 and below it is shown.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            mIvFacebook.setVisibility(View.GONE);
        } else {
            mIvFacebook.setVisibility(View.VISIBLE);
        }

        mWatchRepo = WatchRepository.getInstance();
        RegularUtils.setEditTextInhibitInputSpaceBo(mEtUserAccount);
        RegularUtils.setEditTextInhibitInputSpaceBo(mEtUserPassword);
        // Runs after every field above is assigned, because the listeners read those fields.
        initListener();
        try {
            // Computes a SHA-1 digest of each signing certificate of the package and logs it in
            // Base64, the form used as an app key hash. Both checked exceptions are swallowed, so
            // a failure only skips the log.
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.evnenex.iot.fit",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }

    private void initListener() {
        mTvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });
        mEtUserAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // i2 is the number of characters just inserted. The clear icon shows when text is
                // added and hides on any change that inserts nothing. For example, deleting one
                // character from "abc" hides it even though "ab" remains.
                if (i2 > 0) {
                    mIvLoginEmpty.setVisibility(View.VISIBLE);
                } else {
                    mIvLoginEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mIvLoginEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged with zero inserted characters, which hides
                // this icon again.
                mEtUserAccount.getText().clear();
            }
        });

        mEtUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule as the account field: the icon's visibility follows the inserted count
                // of the latest change, not the field's length.
                if (i2 > 0) {
                    mIvLoginPasswordEmpty.setVisibility(View.VISIBLE);
                } else {
                    mIvLoginPasswordEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mIvLoginPasswordEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEtUserPassword.getText().clear();
            }
        });
        mCbViewPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is true when the box is checked, which switches to plain-text display. In both
                // branches the selection is reset to the end of the text after the transformation
                // is swapped, and the icon is changed to match.
                if (b) {
                    mEtUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtUserPassword.setSelection(mEtUserPassword.getText().length());
                    mCbViewPassword.setBackground(getResources().getDrawable(R.mipmap.view_password_not));

                } else {
                    mEtUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtUserPassword.setSelection(mEtUserPassword.getText().length());
                    mCbViewPassword.setBackground(getResources().getDrawable(R.mipmap.view_password));
                }
            }
        });

        mBtLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must be non-empty. Otherwise a single toast is shown and no request
                // is sent.
                if (TextUtils.isEmpty(mEtUserAccount.getText().toString()) || TextUtils.isEmpty(mEtUserPassword.getText().toString())) {
                    BToast.showText(LoginActivity.this, getResources().getString(R.string.login_email_empty));
                    return;
                }
                // The dialog is shown before the request starts, and both onSuccees and onFailure
                // dismiss it if it is still showing.
                final Dialog dialog = mPresenter.showDeviceDialogUpdate(WatchPresenter.FIND_WATCH);
                // An empty openId together with others (0) marks this as an account-and-password
                // login, not a third-party one.
                mWatchRepo.userLogin(mContext, mEtUserAccount.getText().toString(), mEtUserPassword.getText().toString(),"",others, new BaseObserver<LoginBean>(mContext,"") {
                    @Override
                    protected void onSuccees(BaseEntry<LoginBean> loginBeanBaseEntry) throws Exception {
                        // Runs before the code check, so the login type is reset to 0 for any
                        // server reply, including error codes.
                        MyApplication.getSpDeviceTools().set_other_login_type(0);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Only code 0 counts as success here. The third-party path uses
                        // OkUtils.checkResult instead.
                        if (loginBeanBaseEntry.getCode() == 0) {
                            BToast.showText(LoginActivity.this, getResources().getString(R.string.login_login_success));
                            MyApplication.getSpDeviceTools().set_user_id(loginBeanBaseEntry.getData().getUser().getUserId());
                            MyApplication.getSpDeviceTools().set_name(loginBeanBaseEntry.getData().getUser().getAccount());
                            //保存本地token
                            OkUtils.setPrefKeyToken(loginBeanBaseEntry.getData().getToken());
                            //store the password's SHA-256 hash
                            saveMid5Pass(mEtUserPassword.getText().toString());
                            //初始化本地数据库
                            initMyLocalUser(loginBeanBaseEntry.getData().getUser(), loginBeanBaseEntry.getData().getUser().getUserId() + "", loginBeanBaseEntry.getData().getToken(), loginBeanBaseEntry.getData().getUser().getNickName() == null ? mEtUserAccount.getText().toString() : loginBeanBaseEntry.getData().getUser().getNickName());
                            // Stores the user id before the next line, because getUserByUsrID
                            // reads it back through OkUtils.getPreUserId. Its return value is not
                            // used here.
                            OkUtils.setPreUserId(loginBeanBaseEntry.getData().getUser().getUserId());
                            OkUtils.setPreAccount(mEtUserAccount.getText().toString());
                            mWatchRepo.getUserByUsrID(mContext, OkUtils.getPreUserId());
                            //获取头像
                            final String face = loginBeanBaseEntry.getData().getUser().getFace();
                            // The avatar is fetched only when the server gives a non-empty face
                            // URL. The flag stays false until saveBitmapToFile finishes writing
                            // the file. The download runs on a new thread because getHttpBitmap
                            // blocks on network I/O, which Android forbids on the main thread.
                            if (face != null && face.length() > 0) {
                                MyApplication.getInstance().setmIsFaceAlready(false);
                                LogUtils.e(TAG, "face=" + face);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Bitmap bitmap = getHttpBitmap(face);
                                        saveBitmapToFile(bitmap, loginBeanBaseEntry.getData().getUser().getUserId());
                                    }
                                }).start();

                            }

                            // A stored height of 0 sends the user to HeightAndWeightActivity
                            // first. Any other value goes straight to HomeActivity.
                            if(MyApplication.getSpDeviceTools().get_height() == 0){
                                Intent intent = new Intent(LoginActivity.this, HeightAndWeightActivity.class);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                                startActivity(intent);
                            }

                            // The login flag is set after the next screen starts. finish then
                            // removes this screen from the back stack.
                            MyApplication.getSpDeviceTools().setLogin(true);
                            LoginActivity.this.finish();
                        } else if (CODE_USER_NOT_FIND == loginBeanBaseEntry.getCode()) {
                            // Error mapping: 1007 shows send_email_error, 1008 shows the password
                            // prompt, 1005 shows register_username_error, and any other non-zero
                            // code shows net_error.
                            BToast.showText(LoginActivity.this, getResources().getString(R.string.send_email_error));
                        } else if (CODE_USER_CHECK_ERROR == loginBeanBaseEntry.getCode()) {
                            BToast.showText(LoginActivity.this, getString(R.string.password_error_prompt));
                        } else if (CODE_EMAIL_ERROR == loginBeanBaseEntry.getCode()) {
                            BToast.showText(LoginActivity.this, getResources().getString(R.string.register_username_error));
                        } else {
                            BToast.showText(LoginActivity.this, getResources().getString(R.string.net_error));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                        // Reached when the request itself fails rather than returning a code. The
                        // dialog is closed and one generic login error is shown.
                        Log.e("wsfLogin","onFailure"+throwable);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        BToast.showText(LoginActivity.this, getResources().getString(R.string.login_error));
                    }
                });
            }
        });

        mTvPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
            }
        });

        // Third-party login ids used throughout: 1 is Google, 3 is WeChat and 4 is Facebook. The
        // same numbers are sent to the server as the login type.
        mIvGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otherLogin(1);

            }
        });
        mIvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mIvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otherLogin(3);
            }
        });
        mIvFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the tap to the hidden SDK button, whose listener below starts the
                // Facebook path.
                mLoginButton.performClick();
            }
        });
        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otherLogin(4);
            }
        });

    }

    /**
     * 联合登录
     *
     * @param i 1 = Google, 3 = WeChat, 4 = Facebook
     */
    private void otherLogin(int i) {
        // Records the chosen provider first, then starts it. Google and Facebook start only from a
        // permission-granted callback. Their denied callbacks do nothing, so the flow simply
        // doesn't begin.
        switch (i) {
            case 1:
                otherLoginIdentification = 1;
                // From Q (API 29) on, ACTIVITY_RECOGNITION is a runtime permission, so it is added
                // to the Google request on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    PermissionsUtil.requestPermission(LoginActivity.this, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            googleLogin();
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {

                        }
                    }, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                } else {
                    PermissionsUtil.requestPermission(LoginActivity.this, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            googleLogin();
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {

                        }
                    }, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                }
                break;
            case 3:
                // WeChat needs no permission request here. Its reply comes back through EventBus
                // to getWXData, not through onActivityResult.
                otherLoginIdentification = 3;
                WXLogin();
                break;
            case 4:
                otherLoginIdentification = 4;
                 // Asks for the same three permissions as the pre-Q Google path, on every API
                 // level.
                 PermissionsUtil.requestPermission(LoginActivity.this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        facebookLogin();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                }, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});

                break;
        }
    }

    //微信登录
    private void WXLogin() {
        // Builds a WeChat OAuth request with the snsapi_userinfo scope and sends it through the
        // api registered in onCreate.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        api.sendReq(req);
    }


    //@Subscribe注解的方法就是注册了该事件的接收方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWXData(WeChatBean bean) {
        // Runs on the main thread, as set by ThreadMode.MAIN. The WeChat openid becomes the login
        // id and otherLoginIdentification the login type. The head image URL becomes the avatar
        // passed to initLogin.
        String nikcName = bean.getNickname();
        String photo = bean.getHeadImgUrl();
        String openId = bean.getOpenid();
        bean.getSex();
        Log.e("wsfLoginAA", photo + "-");
        initLogin(openId, nikcName, otherLoginIdentification, photo);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the newest one delivered to
        // this existing activity.
        setIntent(intent);
    }


    private void facebookLogin() {
        // Each call creates a fresh CallbackManager and registers it with LoginManager.
        // onActivityResult forwards results to whichever one was created last.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            private String name;
            private String id;

            @Override
            public void onSuccess(LoginResult loginResult) {
                // Stops any tracker left from an earlier success, so only one profile wait is
                // active.
                if (profileTracker != null) {
                    profileTracker.stopTracking();
                }
                Profile current = Profile.getCurrentProfile();
                // If the SDK already has a profile, its id, name and 200x200 picture URI go
                // straight to initLogin with type 4. Otherwise a ProfileTracker, which starts
                // tracking when constructed, waits for the first profile change, stops itself and
                // logs in with that profile.
                if (current != null) {
                    initLogin(current.getId(), current.getName(), 4, current.getProfilePictureUri(200, 200).toString());
                    return;
                }
                profileTracker = new ProfileTracker() {
                    @Override
                    protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                        stopTracking();
                        final String Url = currentProfile.getProfilePictureUri(200, 200).toString();
                        id = currentProfile.getId();
                        name = currentProfile.getName();
                        initLogin(id, name, 4, Url);
                    }
                };

            }


            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                Log.e("wsfsanfang", "onError: " + exception.getMessage());
            }
        });
    }

    /**
     * Builds sign-in options that also request the email address, then launches the sign-in intent
     * with RC_SIGN_IN. The result arrives in onActivityResult.
     */
    private void googleLogin() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // Signs out the client before the intent is launched, so any previously used account is
        // cleared first.
        mGoogleSignInClient.signOut();
        startActivityForResult(signInIntent, RC_SIGN_IN);

    }


    /**
     * google
     *
     * @param completedTask
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        // getResult throws ApiException when sign-in failed or was cancelled. That case is only
        // logged, and no server login happens.
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            Log.e("WSFLoginGoogle", "account--------------->>>" + account);
            String email = account.getEmail();
            String display = account.getDisplayName();
            // Despite the variable name, this holds the Google account id, and it is sent to
            // initLogin as the openId with type 1.
            String phone = account.getId();
            Uri uri = account.getPhotoUrl();
            // Stays null when the account has no photo, and initLogin then skips the avatar
            // download.
            String imgURL = null;
            if (uri != null) {
                imgURL = uri.toString();
            }
            Log.e("WSFLoginGoogle", "email--------------->>>" + email);
            Log.e("WSFLoginGoogle", "displayName--------------->>>" + display);
            Log.e("WSFLoginGoogle", "id--------------->>>" + phone);
            Log.e("WSFLoginGoogle", "photoUrl--------------->>>" + uri);
            initLogin(phone, display, 1, imgURL);
            // Called right after initLogin starts its asynchronous request, so it uses whatever
            // user id OkUtils holds at that moment.
            mWatchRepo.getUserByUsrID(mContext, OkUtils.getPreUserId());


        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.e("WSFLoginGoogle", "signInResult:failed code=" + e.getStatusCode());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the last third-party flow started, not only on requestCode. Google also
        // requires RC_SIGN_IN (127). The Facebook case hands every result to callbackManager. For
        // type 0 or 3, only super runs.
        switch (otherLoginIdentification) {
            case 1:
                if (requestCode == RC_SIGN_IN) {
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                    handleSignInResult(task);
                    Log.e("WSFLoginGoogle", requestCode + "---" + resultCode + "---" + data);
                }
                break;
            case 4:
                callbackManager.onActivityResult(requestCode, resultCode, data);
                Log.e("wsfsanfang", requestCode + "---" + resultCode + "---" + data);
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Sends a third-party login with empty account and password, the provider's id as openId, and
     * codeOther as the login type. On success it stores the session, writes the local user,
     * fetches the avatar and moves on like the password path.
     */
    private void initLogin(final String openId, final String name, final int codeOther, final String face) {
        Log.e("wsfsanfang", "initLogin进来了"+codeOther);
        final Dialog dialog = mPresenter.showDeviceDialogUpdate(WatchPresenter.FIND_WATCH);
        mWatchRepo.userLogin(LoginActivity.this, "", "", openId, codeOther, new BaseObserver<LoginBean>(LoginActivity.this,"") {
            @Override
            protected void onSuccees(BaseEntry<LoginBean> entry) throws Exception {
                Log.e("WSFLoginGoogle", "initLoginOnSuccess");
                if (entry.getData() != null && entry.getData().getUser() != null) {
                    Log.e("WSFLoginGoogle", "initLoginOnSuccess" + entry.getData().getUser().getUserId());
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Success is decided by OkUtils.checkResult here, not by comparing with 0. Only on
                // success is the login type stored.
                if (OkUtils.checkResult(entry.getCode())) {
                    MyApplication.getSpDeviceTools().set_other_login_type(codeOther);

                    OkUtils.setPrefKeyToken(entry.getData().getToken());
                    MyApplication.getSpDeviceTools().set_user_id(entry.getData().getUser().getUserId());
                    // The stored name comes from the provider, such as the Google display name,
                    // WeChat nickname or Facebook profile name, not from the server reply.
                    MyApplication.getSpDeviceTools().set_name(name);
                    //初始化本地数据库
                    initMyLocalUser(entry.getData().getUser(), entry.getData().getUser().getUserId() + "", entry.getData().getToken(), entry.getData().getUser().getNickName() == null ? mEtUserAccount.getText().toString() : name);
                    OkUtils.setPreUserId(entry.getData().getUser().getUserId());
                    OkUtils.setPreAccount(name);
                    // Stores the server's sync value for the user in the device preferences.
                    MyApplication.getSpDeviceTools().set_msg_int(entry.getData().getUser().getSync());
                    //获取头像
                    if (face != null && face.length() > 0) {
                        MyApplication.getInstance().setmIsFaceAlready(false);
                        LogUtils.e(TAG, "face=" + face);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = getHttpBitmap(face);
                                saveBitmapToFile(bitmap, entry.getData().getUser().getUserId());
                            }
                        }).start();

                    }

                    // A second write after initMyLocalUser, using a new User object whose only
                    // assigned field is the provider name as nickname, with the same true flag as
                    // a new-record insert.
                    MyWatchInfo.UserInfo.User user = new MyWatchInfo.UserInfo().new User();
                    user.nickname = name;
                    mWatchRepo.insertOrUpdateUserInfo(mContext, user, true);
                    if(MyApplication.getSpDeviceTools().get_height() == 0){
                        Intent intent = new Intent(LoginActivity.this, HeightAndWeightActivity.class);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                        startActivity(intent);
                    }

                    MyApplication.getSpDeviceTools().setLogin(true);
                    LoginActivity.this.finish();
                } else if (CODE_USER_NOT_FIND == entry.getCode()) {
                    Toast.makeText(mContext, getResources().getString(R.string.send_email_error), Toast.LENGTH_SHORT).show();
                } else if (CODE_USER_CHECK_ERROR == entry.getCode()) {
                    Toast.makeText(mContext, getResources().getString(R.string.password_error_prompt), Toast.LENGTH_SHORT).show();
                } else if (CODE_EMAIL_ERROR == entry.getCode()) {
                    Toast.makeText(mContext, getResources().getString(R.string.register_username_error), Toast.LENGTH_SHORT).show();
                } else {
                    // Unknown codes also show the number, so code 500 displays the net_error text
                    // followed by "(500)".
                    Toast.makeText(mContext, getResources().getString(R.string.net_error) + "(" + entry.getCode() + ")", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                // Any transport failure shows net_error without a code, then closes the dialog.
                Toast.makeText(mContext, getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                Log.e("wsfsanfang","initLoginOnFailure");
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Builds a progress dialog that can't be dismissed by the user. Touches outside are ignored,
     * and the key listener returns true, which consumes every key including Back.
     */
    private Dialog getLoadingDialog() {
        Dialog dialog = new Dialog(LoginActivity.this, R.style.LoadProgress);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout v = (LinearLayout) inflater.inflate(
                R.layout.dialog_loadprogress, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(v);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                return true;
            }
        });
        return dialog;
    }

    /**
     * Creates or updates the local user row for userId. It merges the server's step and sleep
     * plans, and stores the session token Base64-encoded. Integer.valueOf throws
     * NumberFormatException on non-numeric ids or sleep strings, and that exception leaves the
     * calling onSuccees.
     */
    private void initMyLocalUser(LoginBean.UserBean userBean, String userId, String token, String nickname) {
        LogUtils.e(TAG, "nickname=" + nickname);
        MyWatchInfo.UserInfo.User user = mWatchRepo.getUserByUsrID(mContext, Integer.valueOf(userId));
        // A missing row, or a row whose id differs from the requested one, is treated as a new
        // user and filled with defaults.
        if (user == null || user.id != Integer.valueOf(userId)) {
            Log.e("wsfsanfang", "2333333333333333333333333333333333333333");
            user = new MyWatchInfo.UserInfo().new User();
            user.id = Integer.valueOf(userId);
            user.tag = nickname;
            user.nickname = nickname;
            // Defaults: sleep plan of 480 minutes starting at getMoonTime(22, 0), with the end
            // 480*60 = 28800 later. That matches an 8-hour span when the times are counted in
            // seconds.
            user.sex = 2;
            user.birthday = "1970-1-1";
            user.job_id = 0;
            user.face = "a";
            user.create_time = (int) System.currentTimeMillis();
            user.status = 1;
            user.plan_step = 10000;
            user.plan_sleep = "480";
            user.planSleepStart = DataCalendarUtils.getMoonTime(22, 0);
            user.planSleepEnd = DataCalendarUtils.getMoonTime(22, 0) + 480 * 60;
            // Server sleep values are used only when both start and end are non-null. A server
            // step goal of 0 falls back to 10000. Example: start 79200 and end 108000 give (108000
            // - 79200) / 60 = "480".
            if (userBean != null && userBean.getPlanSleepStart() != null && userBean.getPlanSleepEnd() != null) {
                user.plan_step = userBean.getPlanStep() == 0 ? 10000 : userBean.getPlanStep();
                user.plan_sleep = (Integer.valueOf(userBean.getPlanSleepEnd()) - Integer.valueOf(userBean.getPlanSleepStart())) / 60 + "";
                user.planSleepStart = Integer.valueOf(userBean.getPlanSleepStart());
                user.planSleepEnd = Integer.valueOf(userBean.getPlanSleepEnd());
            }
            // The token is Base64-encoded from the platform-default byte encoding. The DEFAULT
            // flag adds line breaks, including a trailing newline.
            user.token = Base64.encodeToString(token.getBytes(), Base64.DEFAULT);
            // The true flag is passed for this newly built record, while the update branch below
            // passes false.
            LogUtils.e("Basic", "i=" + mWatchRepo.insertOrUpdateUserInfo(mContext, user, true));
        } else {
            Log.e("wsfsanfang", "1333333333333333333333333333333333333");
            LogUtils.e("Basic", "user=" + user.toString());
            user.nickname = nickname;
            // For an existing row the nickname is always replaced. The step goal changes only when
            // the server sends a non-zero value, and the sleep plan only when both times are
            // present.
            if (userBean != null && userBean.getPlanStep() != 0) {
                user.plan_step = userBean.getPlanStep();
            }
            if (userBean != null && userBean.getPlanSleepStart() != null && userBean.getPlanSleepEnd() != null) {
                user.plan_sleep = (Integer.valueOf(userBean.getPlanSleepEnd()) - Integer.valueOf(userBean.getPlanSleepStart())) / 60 + "";
                user.planSleepStart = Integer.valueOf(userBean.getPlanSleepStart());
                user.planSleepEnd = Integer.valueOf(userBean.getPlanSleepEnd());
            }
            user.token = Base64.encodeToString(token.getBytes(), Base64.DEFAULT);
            mWatchRepo.insertOrUpdateUserInfo(mContext, user, false);
            LogUtils.e(TAG, "user token update success");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Facebook app-event activation is paired with deactivation in onPause, following the
        // activity's visible lifetime.
        AppEventsLogger.activateApp(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending profile wait so its callback can't start a login after the activity is
        // gone.
        if (profileTracker != null) {
            profileTracker.stopTracking();
        }
        EventBus.getDefault().unregister(mContext); // 这里一定要和注册保持一致
    }

    private void saveMid5Pass(String pass) {
        // Converts the hash to a hex string with EncryptUtils. The same password always yields the
        // same stored string.
        String pass5 = EncryptUtils.encryptSHA256ToString(pass);
        MyApplication.getSpDeviceTools().set_mid5_abcd(pass5);
    }

    /**
     * 加载网络图片
     *
     * @param imgUrl
     * @return
     */
    public Bitmap getHttpBitmap(String imgUrl) {
        // Opens a blocking connection and decodes the response. It returns null for a malformed
        // URL, an I/O error, or data BitmapFactory can't decode. Both callers run it on a
        // background thread.
        URL url;
        Bitmap bitmap = null;
        try {
            url = new URL(imgUrl);
            InputStream is = url.openStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 保存到本地
     *
     * @param bmp
     * @param userID
     */
    public void saveBitmapToFile(Bitmap bmp, int userID) {
        String fileName = mContext.getExternalFilesDir("image/*") == null ? "" : "image/*";
        File file = new File(mContext.getExternalFilesDir(fileName), userID + "wantjoin.jpg");//保存的头像名称
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Writes PNG data. PNG is lossless, so the quality value of 90 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            // The path and the ready flag are recorded only after compress and flush succeed. A
            // null bitmap or a write error lands in the catch, leaving the flag false.
            UserPreference.save("wantjoin_icon_path", file.getPath());
            MyApplication.getInstance().setmIsFaceAlready(true);
            LogUtils.e(TAG, "头像保存成功：" + file);
            Log.e("WSFLoginGoogle66666","头像保存成功："+file);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream on both success and failure. An error while closing is only
            // printed.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
