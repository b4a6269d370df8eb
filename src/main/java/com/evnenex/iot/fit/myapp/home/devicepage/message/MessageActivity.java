/*
 * Shows one switch per notification source (phone calls, SMS and a list of messaging and social
 * apps) and keeps each in step with a stored boolean in the app-wide device settings. On creation
 * the switches are looked up and set from the stored values. Only then are listeners attached, so
 * those initial setChecked calls write nothing back. Afterwards every toggle goes through one
 * shared callback that persists the new state for that switch alone. The back control just closes
 * the screen.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.message;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;

/**
 * Acts as the listener for all twenty-one switches, telling them apart by view id in
 * onCheckedChanged.
 */
public class MessageActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    private RelativeLayout mLlBack;//返回
    private TextView mTvTitleCenter;//title
    /**
     * Each switch field pairs with one getter and one setter on the device settings object. That
     * pairing is spelled out in initView and onCheckedChanged, and both must be updated together
     * when a switch is added.
     */
    private Switch mSwPhone;
    private Switch mSwMsg;
    private Switch mSwWechat;
    private Switch mSwQq;
    private Switch mSwSkype;
    private Switch mSwWhats;
    private Switch mSwFacebook;
    private Switch mSwLinkin;
    private Switch mSwTwitter;
    private Switch mSwViber;
    private Switch mSwLine;
    private Switch mSwHangouts;
    private Switch mSwInstagram;
    private Switch mSwKakaotalk;
    private Switch mSwVkontakte;
    private Switch mSwSnapchat;
    private Switch mSwGmail;
    private Switch mSwFlickr;
    private Switch mSwTumblr;
    private Switch mSwPinterest;
    private Switch mSwYoutube;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, whose findViewById calls would otherwise return
        // null and fail on first use.
        setContentView(R.layout.activity_message);
        initView();
        // Runs after initView on purpose: attaching listeners first would make each setChecked in
        // initView fire onCheckedChanged and rewrite the value it had just read.
        initListener();
    }

    private void initView() {
        // Each id must exist in activity_message; a missing one leaves the field null, and the
        // later setChecked or listener call throws.
        mLlBack = (RelativeLayout) findViewById(R.id.ll_back);
        mTvTitleCenter = (TextView) findViewById(R.id.tv_title_center);
        mSwPhone = (Switch) findViewById(R.id.sw_phone);
        mSwMsg = (Switch) findViewById(R.id.sw_msg);
        mSwWechat = (Switch) findViewById(R.id.sw_wechat);
        mSwQq = (Switch) findViewById(R.id.sw_qq);
        mSwSkype = (Switch) findViewById(R.id.sw_skype);
        mSwWhats = (Switch) findViewById(R.id.sw_whats);
        mSwFacebook = (Switch) findViewById(R.id.sw_facebook);
        mSwLinkin = (Switch) findViewById(R.id.sw_linkin);
        mSwTwitter = (Switch) findViewById(R.id.sw_twitter);
        mSwViber = (Switch) findViewById(R.id.sw_viber);
        mSwLine = (Switch) findViewById(R.id.sw_line);
        mSwHangouts = (Switch) findViewById(R.id.sw_hangouts);
        mSwInstagram = (Switch) findViewById(R.id.sw_instagram);
        mSwKakaotalk = (Switch) findViewById(R.id.sw_kakaotalk);
        mSwVkontakte = (Switch) findViewById(R.id.sw_vkontakte);
        mSwSnapchat = (Switch) findViewById(R.id.sw_snapchat);
        mSwGmail = (Switch) findViewById(R.id.sw_gmail);
        mSwFlickr = (Switch) findViewById(R.id.sw_flickr);
        mSwTumblr = (Switch) findViewById(R.id.sw_tumblr);
        mSwPinterest = (Switch) findViewById(R.id.sw_pinterest);
        mSwYoutube = (Switch) findViewById(R.id.sw_youtube);
        mTvTitleCenter.setText(getResources().getString(R.string.watch_message));
        // Each switch shows the stored state, so reopening the screen reflects the last toggles;
        // what a getter returns when nothing was stored is decided in the settings class, not
        // here.
        mSwPhone.setChecked(MyApplication.getSpDeviceTools().getEvnenexPhone());
        mSwMsg.setChecked(MyApplication.getSpDeviceTools().getEvnenexMessage());
        mSwWechat.setChecked(MyApplication.getSpDeviceTools().getEvnenexWechat());
        mSwQq.setChecked(MyApplication.getSpDeviceTools().getEvnenexQQ());
        mSwSkype.setChecked(MyApplication.getSpDeviceTools().getEvnenexSkype());
        mSwWhats.setChecked(MyApplication.getSpDeviceTools().getEvnenexWhatsApp());
        mSwFacebook.setChecked(MyApplication.getSpDeviceTools().getEvnenexFacebook());
        mSwLinkin.setChecked(MyApplication.getSpDeviceTools().getEvnenexLinkedIn());
        mSwTwitter.setChecked(MyApplication.getSpDeviceTools().getEvnenexTwitter());
        mSwViber.setChecked(MyApplication.getSpDeviceTools().getEvnenexViber());
        mSwLine.setChecked(MyApplication.getSpDeviceTools().getEvnenexLine());
        mSwHangouts.setChecked(MyApplication.getSpDeviceTools().getEvnenexHangouts());
        mSwInstagram.setChecked(MyApplication.getSpDeviceTools().getEvnenexInstagram());
        mSwKakaotalk.setChecked(MyApplication.getSpDeviceTools().getEvnenexKaKaoTalk());
        mSwVkontakte.setChecked(MyApplication.getSpDeviceTools().getEvnenexVkontakte());
        mSwSnapchat.setChecked(MyApplication.getSpDeviceTools().getEvnenexSnapchat());
        mSwGmail.setChecked(MyApplication.getSpDeviceTools().getEvnenexGmail());
        mSwFlickr.setChecked(MyApplication.getSpDeviceTools().getEvnenexFlickr());
        mSwTumblr.setChecked(MyApplication.getSpDeviceTools().getEvnenexTumblr());
        mSwPinterest.setChecked(MyApplication.getSpDeviceTools().getEvnenexPinterest());
        mSwYoutube.setChecked(MyApplication.getSpDeviceTools().getEvnenexYouTube());
    }

    private void initListener() {
        // Registration order does not matter; a toggle fires the callback only for the switch that
        // changed.
        mSwPhone.setOnCheckedChangeListener(this);
        mSwMsg.setOnCheckedChangeListener(this);
        mSwWechat.setOnCheckedChangeListener(this);
        mSwQq.setOnCheckedChangeListener(this);
        mSwSkype.setOnCheckedChangeListener(this);
        mSwWhats.setOnCheckedChangeListener(this);
        mSwFacebook.setOnCheckedChangeListener(this);
        mSwLinkin.setOnCheckedChangeListener(this);
        mSwTwitter.setOnCheckedChangeListener(this);
        mSwViber.setOnCheckedChangeListener(this);
        mSwLine.setOnCheckedChangeListener(this);
        mSwHangouts.setOnCheckedChangeListener(this);
        mSwInstagram.setOnCheckedChangeListener(this);
        mSwKakaotalk.setOnCheckedChangeListener(this);
        mSwVkontakte.setOnCheckedChangeListener(this);
        mSwSnapchat.setOnCheckedChangeListener(this);
        mSwGmail.setOnCheckedChangeListener(this);
        mSwFlickr.setOnCheckedChangeListener(this);
        mSwTumblr.setOnCheckedChangeListener(this);
        mSwPinterest.setOnCheckedChangeListener(this);
        mSwYoutube.setOnCheckedChangeListener(this);
        // Back only closes the activity; no save step is needed, since each toggle was written
        // when it changed.
        mLlBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Dispatches on the id of the switch that changed and writes just that preference; an id
        // with no case, such as a newly added switch not listed here, is silently ignored.
        switch (buttonView.getId()) {
            // Also gates the ringing-call notifications in EvnenexCallReceiver.
            case R.id.sw_phone:
                MyApplication.getSpDeviceTools().setEvnenexPhone(isChecked);
                // Each case ends with break, so one toggle never falls through into the next
                // setter.
                break;
            case R.id.sw_msg:
                MyApplication.getSpDeviceTools().setEvnenexMessage(isChecked);
                break;
            case R.id.sw_wechat:
                // The app-specific settings are only stored here; within this package, nothing but
                // initView reads them back.
                MyApplication.getSpDeviceTools().setEvnenexWechat(isChecked);
                break;
            case R.id.sw_qq:
                MyApplication.getSpDeviceTools().setEvnenexQQ(isChecked);
                break;
            case R.id.sw_skype:
                MyApplication.getSpDeviceTools().setEvnenexSkype(isChecked);
                break;
            case R.id.sw_whats:
                MyApplication.getSpDeviceTools().setEvnenexWhatsApp(isChecked);
                break;
            case R.id.sw_facebook:
                MyApplication.getSpDeviceTools().setEvnenexFacebook(isChecked);
                break;
            case R.id.sw_linkin:
                MyApplication.getSpDeviceTools().setEvnenexLinkedIn(isChecked);
                break;
            case R.id.sw_twitter:
                MyApplication.getSpDeviceTools().setEvnenexTwitter(isChecked);
                break;
            case R.id.sw_viber:
                MyApplication.getSpDeviceTools().setEvnenexViber(isChecked);
                break;
            case R.id.sw_line:
                MyApplication.getSpDeviceTools().setEvnenexLine(isChecked);
                break;
            case R.id.sw_hangouts:
                MyApplication.getSpDeviceTools().setEvnenexHangouts(isChecked);
                break;
            case R.id.sw_instagram:
                MyApplication.getSpDeviceTools().setEvnenexInstagram(isChecked);
                break;
            case R.id.sw_kakaotalk:
                MyApplication.getSpDeviceTools().setEvnenexKaKaoTalk(isChecked);
                break;
            case R.id.sw_vkontakte:
                MyApplication.getSpDeviceTools().setEvnenexVkontakte(isChecked);
                break;
            case R.id.sw_snapchat:
                MyApplication.getSpDeviceTools().setEvnenexSnapchat(isChecked);
                break;
            case R.id.sw_gmail:
                MyApplication.getSpDeviceTools().setEvnenexGmail(isChecked);
                break;
            case R.id.sw_flickr:
                MyApplication.getSpDeviceTools().setEvnenexFlickr(isChecked);
                break;
            case R.id.sw_tumblr:
                MyApplication.getSpDeviceTools().setEvnenexTumblr(isChecked);
                break;
            case R.id.sw_pinterest:
                MyApplication.getSpDeviceTools().setEvnenexPinterest(isChecked);
                break;
            case R.id.sw_youtube:
                // The setter names do not always follow the switch ids (sw_whats writes WhatsApp,
                // sw_linkin writes LinkedIn), so match them by this table rather than by name.
                MyApplication.getSpDeviceTools().setEvnenexYouTube(isChecked);
                break;
        }
    }
}
