/*
 * Fragment for the user's own profile page. On view creation it gets the watch repository, binds
 * the profile, settings and logout views, shows the stored name, a derived display ID and a head
 * icon read from app storage, and creates a home presenter that registers a watch-status receiver,
 * which onDestroy unregisters. onResume re-reads the name, ID and icon each time the page comes
 * back and prefers the presenter user's nickname over the stored name. Row taps open other
 * screens; logout signs out of the provider recorded at login and returns to the login screen.
 */
package com.evnenex.iot.fit.myapp.home.minepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.coustom.CircleFramedDrawable;
import com.evnenex.iot.fit.myapp.home.HomeContract;
import com.evnenex.iot.fit.myapp.home.HomePresenter;
import com.evnenex.iot.fit.myapp.home.minepage.feedback.FeedbackActivity;
import com.evnenex.iot.fit.myapp.home.minepage.fqa.FQAActivity;
import com.evnenex.iot.fit.myapp.home.minepage.more.MoreActivity;
import com.evnenex.iot.fit.myapp.home.minepage.more.UserPreference;
import com.evnenex.iot.fit.myapp.home.minepage.pim.PIMActivity;
import com.evnenex.iot.fit.myapp.home.minepage.target.SetTargetActivity;
import com.evnenex.iot.fit.myapp.login.LoginActivity;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCanceledListener;

import java.io.File;

public class MinePageFragment extends Fragment implements HomeContract.View {
    private LinearLayout            mLlGoPim;
    private ImageView               mIvUserIcon;
    private TextView                mTvName;
    private TextView                mTvId;
    private LinearLayout            mLlUserinfo;
    private LinearLayout            mLlSetTarget;
    private LinearLayout            mLlFqa;
    private LinearLayout            mLlFeedback;
    private LinearLayout            mLlOtherService;
    private LinearLayout            mLlMore;
    private Button                  mBtExitLogin;
    /**
     * Set from getActivity() in initView; getUser and initUserIcon need it for the repository
     * lookup and storage paths, so both depend on initView having run.
     */
    private Context                 mContext;
    private WatchRepository         mWatchRepo;
    /**
     * Created in initView; onResume and onDestroy dereference it, relying on onViewCreated having
     * run first.
     */
    private HomePresenter           mPresenter;
    private static final String     TAG = "MinePageFragment";
    private GoogleSignInClient mGoogleSignInClient;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched before initView so getUser has a repository as soon as the views are bound.
        mWatchRepo = WatchRepository.getInstance();
        initView(view);
    }

    private void initView(View v) {
        mContext = getActivity();
        mLlGoPim = v.findViewById(R.id.ll_go_pim);
        mIvUserIcon = v.findViewById(R.id.iv_user_icon);
        mTvName = v.findViewById(R.id.tv_name);
        mTvId = v.findViewById(R.id.tv_id);
        mLlUserinfo = v.findViewById(R.id.ll_userinfo);
        mLlSetTarget = v.findViewById(R.id.ll_set_target);
        mLlFqa = v.findViewById(R.id.ll_fqa);
        mLlFeedback = v.findViewById(R.id.ll_feedback);
        mLlOtherService = v.findViewById(R.id.ll_other_service);
        mLlMore = v.findViewById(R.id.ll_more);
        mBtExitLogin = v.findViewById(R.id.bt_exit_login);
        mTvName.setText(MyApplication.getSpDeviceTools().get_name());
        initListener();
        // Needs mContext and mIvUserIcon, which are assigned earlier in this method.
        initUserIcon();
        // The display ID is the stored user id plus 12708539, zero-padded to at least eight
        // digits; a stored id of 5 shows as ID: 12708544.
        String userId = String.format("%08d", MyApplication.getSpDeviceTools().get_user_id() + 12708539);
        mTvId.setText("ID: " + userId);
        mPresenter = new HomePresenter(getActivity(), this);
        // Registers the presenter's watch-status receiver; onDestroy makes the matching unregister
        // call.
        mPresenter.updateWatchStatusReicever(true);
    }

    private void initListener() {

        mLlUserinfo.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), PIMActivity.class));
        });
        mLlSetTarget.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SetTargetActivity.class));
        });
        mLlFqa.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), FQAActivity.class));
        });
        mLlFeedback.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
        });
        mLlOtherService.setOnClickListener(v -> {
            Toast.makeText(getActivity(), getResources().getString(R.string.mine_other_hint_toast), Toast.LENGTH_SHORT).show();
        });
        mLlMore.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MoreActivity.class));
        });

        mBtExitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login type 1 signs out of Google and type 4 out of Facebook; any other type
                // skips provider sign-out and only does the local steps below.
                switch (MyApplication.getSpDeviceTools().get_other_login_type()) {
                    case 1:
                        googleLogOut();
                        break;
                    case 4:
                        LoginManager.getInstance().logOut();
                        break;
                }
                // The login screen is started before the host activity finishes and exitAll closes
                // the rest, then the stored logged-in flag is cleared.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                MyApplication.getInstance().exitAll();
                MyApplication.getSpDeviceTools().setLogin(false);
            }
        });

        // The avatar row and the user-info row both open the personal-info screen.
        mLlGoPim.setOnClickListener(v -> startActivity(new Intent(getActivity(), PIMActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the icon, name and ID on every resume so values changed while the page was
        // hidden are shown.
        initUserIcon();
        Log.e("WSFHEIGHT","onResume: ");
        mTvName.setText(MyApplication.getSpDeviceTools().get_name());
        String userId = String.format("%08d", MyApplication.getSpDeviceTools().get_user_id() + 12708539);
        mTvId.setText("ID: " + userId);

        // When the presenter finds a user, its nickname replaces the stored name set just above.
        if (mPresenter.getUser() != null) {
            mTvName.setText(mPresenter.getUser().nickname);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("WSFHEIGHT","onStop: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("WSFHEIGHT","onPause: ");

    }

    @Override
    public void connecting() {

    }

    @Override
    public void showBindState(boolean isBind) {

    }

    @Override
    public void showStepCountToday(String sport_goal, String sportValue, String calorie, int progress, int meter, float sport_value, int second) {

    }

    @Override
    public void updatePlan(String planValue, String goalValue) {

    }

    @Override
    public void showOxygenLast(String time, String oxygenValue, String tips, boolean isAchieve) {

    }

    @Override
    public void showHeartLast(String time, String heartValue, String tips, boolean isAchieve) {

    }

    @Override
    public void showTemperatureLast(String time, String temperatureValue, String tips, boolean isAchieve) {

    }

    @Override
    public void showRemoteInfo(String tips) {

    }

    @Override
    public void showUserInfo(String msg, Bitmap bmp) {

    }

    @Override
    public void showIstSleepButton(boolean isShow, boolean isOneDeep) {

    }

    @Override
    public void showSleepCountToday(String showTime, float sleepProgress, String sleepTip) {

    }



    public MyWatchInfo.UserInfo.User getUser() {
        // Looks up the user record by the user id kept in preferences, using mContext, so it is
        // only valid after initView.
        return mWatchRepo.getUserByUsrID(mContext, OkUtils.getPreUserId());
    }

    private void initUserIcon() {
        //头像图片
        int headIconSize = UserPreference.read("wantjoin_icon_path", "").length();
        String filePathHeader = "";
        Bitmap cacheImgBitmap = null;

        if (headIconSize > 0) {
            // 读取本地头像图片
            String path = mContext.getExternalFilesDir("image/*") == null ? filePathHeader : "image/*";
            // The file name is the preferences user id followed by wantjoin.jpg, so an id of 42
            // gives 42wantjoin.jpg.
            File faceFile = new File(mContext.getExternalFilesDir(path), OkUtils.getPreUserId() + "wantjoin.jpg");
            Log.e(TAG, faceFile.getAbsolutePath());
            // decodeFile yields null for a missing or undecodable file, which leads to the default
            // head icon below.
            cacheImgBitmap = BitmapFactory.decodeFile(faceFile.getAbsolutePath());
        }
        CircleFramedDrawable mDrawable = null;
        if (cacheImgBitmap != null) {
            mDrawable = CircleFramedDrawable.getInstance(mContext, cacheImgBitmap);
        }
        // The circular avatar is shown only when the bitmap decoded and the application's
        // ismIsFaceAlready flag is set; otherwise the bundled default head image is used.
        if (cacheImgBitmap != null && MyApplication.getInstance().ismIsFaceAlready()) {

            mIvUserIcon.setImageDrawable(mDrawable);
        } else {
            mIvUserIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_user_head));
        }
    }



    /**
     * 谷歌退出
     */
    private void googleLogOut() {
        // The client is built from default sign-in options with email requested; signOut returns a
        // Task that finishes asynchronously, so the logout click handler goes on to the login
        // screen without waiting for it.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        mGoogleSignInClient.signOut().addOnCanceledListener(getActivity(), new OnCanceledListener() {
            @Override
            public void onCanceled() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("WSFHEIGHT","MineonDestroy");
        // Matches the registration made in initView.
        mPresenter.unRegisterWatchStatusReceiver();
    }
}
