/*
 * Shows one switch per notification source, loads each switch from DeviceConfig, and writes back
 * whichever one the user flips. onCreate first looks up the views and sets every switch without
 * firing listeners. It then shows or hides some rows by the stored device model, and only after
 * that registers the activity as the listener of every switch. onCheckedChanged maps the view id
 * back to a MessageType and saves that one flag; it does not talk to the device itself. The back
 * row is handed to a SettingsClickListener.
 */
package com.evnenex.iot.fit.ui.devicepage.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.MessageType;
import com.evnenex.iot.fit.R;
import com.kyleduo.switchbutton.SwitchButton;

import settings.SettingsClickListener;
import statusbar.StatusBarHelper;

/**
 * One activity instance serves as the checked-change listener for all switches below. A single
 * handler covers them all, and it tells them apart only by view id.
 */
public class MessageActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Shared settings store. It is read once per switch in onCreate and written again on every
     * toggle.
     */
    public DeviceConfig deviceConfig = DeviceConfig.getInstance();
    public static final int DEFAULT_FLAG = 0x000000;
    public RelativeLayout layoutBack;
    public TextView textTitle;
    /**
     * Each switch is paired with one MessageType. The pairing appears in three places that must
     * agree: the restore calls in onCreate, the listener registration, and the id cases in
     * onCheckedChanged.
     */
    public SwitchButton switchPhone;
    public SwitchButton switchMsg;
    public SwitchButton switchWechat;
    public SwitchButton switchQq;
    public SwitchButton switchSkype;
    public SwitchButton switchWhatsapp;
    public SwitchButton switchFacebook;
    public SwitchButton switchLinkedin;
    public SwitchButton switchTwitter;
    public SwitchButton switchViber;
    public SwitchButton switchLine;
    public SwitchButton switchHangouts;
    public SwitchButton switchInstagram;
    public SwitchButton switchKakaotalk;
    public SwitchButton switchVkontakte;
    public SwitchButton switchSnapchat;
    public SwitchButton switchGmail;
    public SwitchButton switchFlickr;
    public SwitchButton switchTumblr;
    public SwitchButton switchPinterest;
    public SwitchButton switchYoutube;

    public SwitchButton switchOutlook;
    public SwitchButton switchOtherApp;

    /**
     * Rows used only by one model. The wrapper layout is shown or hidden, while the switch inside
     * is restored and wired like every other one.
     */
    public LinearLayout llZalo;
    public SwitchButton switchZalo;
    public LinearLayout llTelegram;
    public SwitchButton switchTelegram;
    public LinearLayout llOk;
    public SwitchButton switchOk;
    public LinearLayout llIcq;
    public SwitchButton switchIcq;

    /**
     * Rows whose visibility depends on the device model. llOutlook is shown only for the matching
     * model, and the other five are hidden for it.
     */
    public LinearLayout llHangouts, llFlickr, llTumblr, llPinterest, llYoutube, llOutlook;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The status bar is set before super.onCreate and setContentView: a transparent colour
        // with light mode turned off.
        StatusBarHelper.setColor(this, Color.TRANSPARENT);
        StatusBarHelper.setLightMode(this, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        // findViewById returns null for an id not found in the inflated layout. Every call below
        // on that field would then throw a NullPointerException, so each id must exist in
        // activity_message.
        layoutBack = findViewById(R.id.ll_back);
        textTitle = findViewById(R.id.tv_title);
        switchPhone = findViewById(R.id.sw_phone);
        switchMsg = findViewById(R.id.sw_msg);
        switchWechat = findViewById(R.id.sw_wechat);
        switchQq = findViewById(R.id.sw_qq);
        switchSkype = findViewById(R.id.sw_skype);
        switchWhatsapp = findViewById(R.id.sw_whats);
        switchFacebook = findViewById(R.id.sw_facebook);
        switchLinkedin = findViewById(R.id.sw_linkin);
        switchTwitter = findViewById(R.id.sw_twitter);
        switchViber = findViewById(R.id.sw_viber);
        switchLine = findViewById(R.id.sw_line);
        switchHangouts = findViewById(R.id.sw_hangouts);
        switchInstagram = findViewById(R.id.sw_instagram);
        switchKakaotalk = findViewById(R.id.sw_kakaotalk);
        switchVkontakte = findViewById(R.id.sw_vkontakte);
        switchSnapchat = findViewById(R.id.sw_snapchat);
        switchGmail = findViewById(R.id.sw_gmail);
        switchFlickr = findViewById(R.id.sw_flickr);
        switchTumblr = findViewById(R.id.sw_tumblr);
        switchPinterest = findViewById(R.id.sw_pinterest);
        switchYoutube = findViewById(R.id.sw_youtube);
        switchOtherApp = findViewById(R.id.sw_other_app);
        llHangouts = findViewById(R.id.ll_hangouts);
        llFlickr = findViewById(R.id.ll_flickr);
        llTumblr = findViewById(R.id.ll_tumblr);
        llPinterest = findViewById(R.id.ll_pinterest);
        llYoutube = findViewById(R.id.ll_youtube);
        llOutlook = findViewById(R.id.ll_outlook);
        switchOutlook = findViewById(R.id.sw_outlook);

        llZalo = findViewById(R.id.ll_zalo);
        switchZalo = findViewById(R.id.sw_zalo);

        llTelegram = findViewById(R.id.ll_telegram);
        switchTelegram = findViewById(R.id.sw_telegram);

        llOk = findViewById(R.id.ll_ok);
        switchOk = findViewById(R.id.sw_ok);

        llIcq = findViewById(R.id.ll_icq);
        switchIcq = findViewById(R.id.sw_icq);

        textTitle.setText(getResources().getString(R.string.watch_message));
        // setCheckedImmediatelyNoEvent sets the state without animation and without calling a
        // listener. No listener is registered yet anyway, so loading saved values never writes
        // them back.
        switchPhone.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.INCOMING_CALL));
        switchMsg.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.SMS_NOTIFICATION));
        switchWechat.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.WECHAT));
        switchQq.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.QQ));
        switchSkype.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.SKYPE));
        switchWhatsapp.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.WHATSAPP));
        switchFacebook.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.FACEBOOK));
        switchLinkedin.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.LINKEDIN));
        switchTwitter.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.TWITTER));
        switchViber.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.VIBER));
        switchLine.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.LINE));
        switchHangouts.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.HANGOUTS));
        switchInstagram.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.INSTAGRAM));
        switchKakaotalk.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.KAKAOTALK));
        switchVkontakte.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.VKONTAKTE));
        switchSnapchat.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.SNAPCHAT));
        switchGmail.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.GMAIL));
        switchFlickr.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.FLICKR));
        switchTumblr.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.TUMBLR));
        switchPinterest.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.PINTEREST));
        switchYoutube.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.YOUTUBE));
        switchOtherApp.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.OTHER));
        switchOutlook.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.OUTLOOK));
        switchZalo.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.ZALO));
        switchTelegram.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.TELEGRAM));
        switchOk.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.OK));
        switchIcq.setCheckedImmediatelyNoEvent(deviceConfig.getMessageTypeSwitch(MessageType.ICQ));

        // An exact, case-sensitive match on the stored model string. Any other value takes the
        // else branch.
        if (deviceConfig.getDeviceModel().equals("Watch Lark Pro")) {
            // Only visibility changes here. Switches inside hidden rows have already been restored
            // and still get a listener below.
            llHangouts.setVisibility(View.GONE);
            llFlickr.setVisibility(View.GONE);
            llTumblr.setVisibility(View.GONE);
            llPinterest.setVisibility(View.GONE);
            llYoutube.setVisibility(View.GONE);

            // For this model the Outlook row and the four model-only rows are shown explicitly,
            // whatever visibility the layout gave them.
            llOutlook.setVisibility(View.VISIBLE);

            llZalo.setVisibility(View.VISIBLE);
            llTelegram.setVisibility(View.VISIBLE);
            llOk.setVisibility(View.VISIBLE);
            llIcq.setVisibility(View.VISIBLE);
        } else {
            // In this branch the five rows hidden above are not touched, so they keep whatever
            // visibility the layout gives them.
            llOutlook.setVisibility(View.GONE);

            llZalo.setVisibility(View.GONE);
            llTelegram.setVisibility(View.GONE);
            llOk.setVisibility(View.GONE);
            llIcq.setVisibility(View.GONE);
        }

        // Registered only after every switch has been restored. From here on, each state change on
        // these switches reaches onCheckedChanged, user taps and any later setChecked call alike.
        switchPhone.setOnCheckedChangeListener(this);
        switchMsg.setOnCheckedChangeListener(this);
        switchWechat.setOnCheckedChangeListener(this);
        switchQq.setOnCheckedChangeListener(this);
        switchSkype.setOnCheckedChangeListener(this);
        switchWhatsapp.setOnCheckedChangeListener(this);
        switchFacebook.setOnCheckedChangeListener(this);
        switchLinkedin.setOnCheckedChangeListener(this);
        switchTwitter.setOnCheckedChangeListener(this);
        switchViber.setOnCheckedChangeListener(this);
        switchLine.setOnCheckedChangeListener(this);
        switchHangouts.setOnCheckedChangeListener(this);
        switchInstagram.setOnCheckedChangeListener(this);
        switchKakaotalk.setOnCheckedChangeListener(this);
        switchVkontakte.setOnCheckedChangeListener(this);
        switchSnapchat.setOnCheckedChangeListener(this);
        switchGmail.setOnCheckedChangeListener(this);
        switchFlickr.setOnCheckedChangeListener(this);
        switchTumblr.setOnCheckedChangeListener(this);
        switchPinterest.setOnCheckedChangeListener(this);
        switchYoutube.setOnCheckedChangeListener(this);
        switchOtherApp.setOnCheckedChangeListener(this);
        switchOutlook.setOnCheckedChangeListener(this);
        switchZalo.setOnCheckedChangeListener(this);
        switchTelegram.setOnCheckedChangeListener(this);
        switchOk.setOnCheckedChangeListener(this);
        switchIcq.setOnCheckedChangeListener(this);


        // The back row gets its own click handler, built with this activity and 0.
        layoutBack.setOnClickListener(new SettingsClickListener(this, 0));
    }

    /**
     * b is the switch's new checked state. The view id is the only input used to pick the
     * MessageType that gets saved.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Starts as null, so an id without a matching case is caught by the check below.
        MessageType type = null;
        // A switch over R.id values compiles only because these ids are compile-time constants
        // here; in a library module they are not final, and this would need if/else.
        switch (compoundButton.getId()) {
            case R.id.sw_phone:
                type = MessageType.INCOMING_CALL;
                break;
            case R.id.sw_msg:
                type = MessageType.SMS_NOTIFICATION;
                break;
            case R.id.sw_wechat:
                type = MessageType.WECHAT;
                break;
            case R.id.sw_qq:
                type = MessageType.QQ;
                break;
            case R.id.sw_skype:
                type = MessageType.SKYPE;
                break;
            case R.id.sw_whats:
                type = MessageType.WHATSAPP;
                break;
            case R.id.sw_facebook:
                type = MessageType.FACEBOOK;
                break;
            case R.id.sw_linkin:
                type = MessageType.LINKEDIN;
                break;
            case R.id.sw_twitter:
                type = MessageType.TWITTER;
                break;
            case R.id.sw_viber:
                type = MessageType.VIBER;
                break;
            case R.id.sw_line:
                type = MessageType.LINE;
                break;
            case R.id.sw_hangouts:
                type = MessageType.HANGOUTS;
                break;
            case R.id.sw_instagram:
                type = MessageType.INSTAGRAM;
                break;
            case R.id.sw_kakaotalk:
                type = MessageType.KAKAOTALK;
                break;
            case R.id.sw_vkontakte:
                type = MessageType.VKONTAKTE;
                break;
            case R.id.sw_snapchat:
                type = MessageType.SNAPCHAT;
                break;
            case R.id.sw_gmail:
                type = MessageType.GMAIL;
                break;
            case R.id.sw_flickr:
                type = MessageType.FLICKR;
                break;
            case R.id.sw_tumblr:
                type = MessageType.TUMBLR;
                break;
            case R.id.sw_pinterest:
                type = MessageType.PINTEREST;
                break;
            case R.id.sw_youtube:
                type = MessageType.YOUTUBE;
                break;
            case R.id.sw_other_app:
                type = MessageType.OTHER;
                break;
            case R.id.sw_outlook:
                type = MessageType.OUTLOOK;
                break;
            case R.id.sw_zalo:
                type = MessageType.ZALO;
                break;
            case R.id.sw_telegram:
                type = MessageType.TELEGRAM;
                break;
            case R.id.sw_ok:
                type = MessageType.OK;
                break;
            case R.id.sw_icq:
                type = MessageType.ICQ;
                break;
        }

        // An id with no matching case leaves type null. The method then returns without writing
        // anything.
        if (null == type) {
            return;
        }

        // Writes only this one type's flag. For example, turning off sw_gmail saves GMAIL as false
        // and leaves every other type untouched. Nothing is sent to the device at this point.
        deviceConfig.saveMessageTypeSwitch(type, b);
    }
}
