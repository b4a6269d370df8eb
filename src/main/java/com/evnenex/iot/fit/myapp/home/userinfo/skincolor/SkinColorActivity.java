/*
 * Lets the user pick one of four skin-color images and stores the choice as 1 to 4 through
 * MyApplication.getSpDeviceTools().set_skin. onCreate inflates the layout, and initView looks up
 * the views, writes 1 as a starting value and then calls initListener, which wires the back
 * button, the OK button and the four image taps. An image tap enlarges that image, resets the
 * other three and sets skinSelecte. The OK button opens HomeActivity only once skinSelecte is true
 * and otherwise shows a hint toast.
 */
package com.evnenex.iot.fit.myapp.home.userinfo.skincolor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.myapp.home.HomeActivity;

public class SkinColorActivity extends AppCompatActivity {

    private Context mContext;
    private RelativeLayout mLlBack;
    private TextView mTvTitle;
    private Button mBtOk;

    //皮肤颜色
    private ImageView mIvSkinOne;
    private ImageView mIvSkinTwo;
    private ImageView mIvSkinThree;
    private ImageView mIvSkinFour;

    /**
     * Becomes true on the first tap of any skin image and is never reset. Until then the OK button
     * only shows a hint toast, even though a value is already stored.
     */
    private boolean skinSelecte=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_color);
        initView();
    }

    private void initView() {
        mContext=this;
        mLlBack = (RelativeLayout) findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);

        mIvSkinOne = (ImageView) findViewById(R.id.iv_skin_one);
        mIvSkinTwo = (ImageView) findViewById(R.id.iv_skin_two);
        mIvSkinThree = (ImageView) findViewById(R.id.iv_skin_three);
        mIvSkinFour = (ImageView) findViewById(R.id.iv_skin_four);
        // Stores 1 before any tap, so 1 is the value left saved if the user leaves with the back
        // button without choosing.
        MyApplication.getSpDeviceTools().set_skin(1);

        mTvTitle.setText(getResources().getString(R.string.mine_pim));
        mLlBack.setVisibility(View.VISIBLE);

        mBtOk = (Button) findViewById(R.id.bt_ok);


        initListener();

    }

    private void initListener(){
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gates on an explicit tap rather than on the stored value, which initView has
                // already written.
                if (skinSelecte) {
                    Intent intent = new Intent(SkinColorActivity.this, HomeActivity.class);
                    startActivity(intent);
                    // Finishing here removes this screen from the back stack, so pressing back in
                    // HomeActivity does not return to the picker.
                    finish();
                } else {
                    Toast.makeText(SkinColorActivity.this, getResources().getString(R.string.login_skin_selector), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The four image listeners share one pattern. The tapped image grows to 1.2 times its size
        // over 200 ms while the others snap to 1.0 with zero duration, so only one image looks
        // enlarged. Then its index is stored (1 here, 2, 3 and 4 in the listeners below) and the
        // selection flag is set. Tapping the same image again reruns the animation to the same
        // scale and rewrites the same value.
        mIvSkinOne.setOnClickListener((view)->{
            mIvSkinOne.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).start();
            mIvSkinTwo.animate().scaleX(1.0f).scaleY(1.0f).setDuration(0).start();
            mIvSkinThree.animate().scaleX(1.0f).scaleY(1.0f).setDuration(0).start();
            mIvSkinFour.animate().scaleX(1f).scaleY(1f).setDuration(0).start();
            MyApplication.getSpDeviceTools().set_skin(1);
            skinSelecte=true;
        });

        mIvSkinTwo.setOnClickListener((view)->{
            mIvSkinOne.animate().scaleX(1.0f).scaleY(1.0f).setDuration(0).start();
            mIvSkinTwo.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).start();
            mIvSkinThree.animate().scaleX(1.0f).scaleY(1.0f).setDuration(0).start();
            mIvSkinFour.animate().scaleX(1f).scaleY(1f).setDuration(0).start();
            MyApplication.getSpDeviceTools().set_skin(2);
            skinSelecte=true;
        });

        mIvSkinThree.setOnClickListener((view)->{
            mIvSkinOne.animate().scaleX(1.0f).scaleY(1.0f).setDuration(0).start();
            mIvSkinTwo.animate().scaleX(1.0f).scaleY(1.0f).setDuration(0).start();
            mIvSkinThree.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).start();
            mIvSkinFour.animate().scaleX(1f).scaleY(1f).setDuration(0).start();
            MyApplication.getSpDeviceTools().set_skin(3);
            skinSelecte=true;
        });

        mIvSkinFour.setOnClickListener((view)->{
            mIvSkinOne.animate().scaleX(1.0f).scaleY(1.0f).setDuration(0).start();
            mIvSkinTwo.animate().scaleX(1.0f).scaleY(1.0f).setDuration(0).start();
            mIvSkinThree.animate().scaleX(1.0f).scaleY(1.0f).setDuration(0).start();
            mIvSkinFour.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).start();
            MyApplication.getSpDeviceTools().set_skin(4);
            skinSelecte=true;
        });
    }

}
