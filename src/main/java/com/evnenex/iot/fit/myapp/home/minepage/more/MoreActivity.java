/*
 * Shows the "more" screen: it sets the title, shows the app's version name with a leading "V", and
 * opens WebActivity for two rows that lead to web pages, while Back simply finishes the screen.
 * packageCode and packageName are static helpers that read this app's own PackageInfo and work
 * with any Context.
 */
package com.evnenex.iot.fit.myapp.home.minepage.more;

import com.evnenex.iot.fit.ui.account.WebActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.R;

public class MoreActivity extends AppCompatActivity {

    private Context mContext;
    private RelativeLayout mLlBack;
    private TextView mTvTitleCenter;
    private TextView mTvAppCode;
    private LinearLayout mLlPrivacy,mLlUserAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        mContext = this;
        initView();
    }

    private void initView() {
        // The views must be found before initListener runs, since the listeners are attached to
        // these fields.
        mLlBack = (RelativeLayout) findViewById(R.id.ll_back);
        mTvTitleCenter = (TextView) findViewById(R.id.tv_title_center);
        mTvAppCode = (TextView) findViewById(R.id.tv_app_code);
        mLlPrivacy = (LinearLayout) findViewById(R.id.ll_privacy);
        mLlUserAgreement = (LinearLayout) findViewById(R.id.ll_user_agreement);

        mTvTitleCenter.setText(getResources().getString(R.string.more));

        initListener();
        packageCode(mContext);
        String appName = packageName(mContext);
        // packageName returns null when the package lookup fails, and string concatenation then
        // shows the text "Vnull".
        mTvAppCode.setText("V" + appName);
    }

    private void initListener() {
        mLlBack.setOnClickListener(view -> finish());

        //隐私政策
        mLlPrivacy.setOnClickListener(view -> {
            Intent intent = new Intent(MoreActivity.this, WebActivity.class);
            // The address is a fixed server prefix followed by a string resource, so the path is
            // kept in resources. WebActivity gets it from the "url" extra and its heading from the
            // "title" extra.
            String httpStringUrl = "https://portal.example:8003/" + getResources().getString(R.string.privacy_http);
            intent.putExtra("url", httpStringUrl);
            intent.putExtra("title",getResources().getString(R.string.mine_more_user_agreement));
            startActivity(intent);
        });
        mLlUserAgreement.setOnClickListener(view -> {
            //用户服务协议
            Intent intent = new Intent(MoreActivity.this, WebActivity.class);
            String httpStringUrl = "https://portal.example:8003/" + getResources().getString(R.string.privacy_http);
            intent.putExtra("url", httpStringUrl);
            intent.putExtra("title",getResources().getString(R.string.mine_user_agreement));
            startActivity(intent);
        });
    }

    /**
     * 获取 版本号（内部识别号）
     */
    public static int packageCode(Context context) {
        // Looks up this app's own package with no flags. If the lookup throws
        // NameNotFoundException, the stack trace is printed and the initial 0 is returned.
        PackageManager manager = context.getPackageManager();
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * 获取 版本号名称
     */
    public static String packageName(Context context) {
        // Same lookup as packageCode, but returns versionName, a display string such as "1.2.0",
        // or null if the lookup fails.
        PackageManager manager = context.getPackageManager();
        String name = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }
}
