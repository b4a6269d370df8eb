/*
 * Screen for choosing sex and birthday. onCreate inflates the layout, shows the back row, sets the
 * title, and then gives each clickable view to a listener object. The views are the back row, the
 * next button, the birthday text and both sex buttons, and each listener is built with this
 * activity and an integer argument. The public fields sex, selectedIndex and birthdayText are
 * therefore reachable from those listeners. sex starts at DEFAULT_SEX, and nothing in this class
 * assigns it again.
 */
package com.evnenex.iot.fit.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.navigation.BackAndSexClickListener;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexTransparentStatusBarActivity;

import app.ui.dial.DelegatingClickListener;
import listeners.BirthdayPickerClickListener;
import listeners.MainActionClickListener;
import listeners.ActionClickListener;

///设置性别出生年月
public class SexAndBirthdayActivity extends EvnenexTransparentStatusBarActivity {

    public RelativeLayout backLayout;
    public TextView titleView;
    public Button nextButton;
    public static final int DEFAULT_SEX = 0;
    /**
     * Starts as DEFAULT_SEX, 0.
     */
    public int sex = DEFAULT_SEX;
    public int selectedIndex;
    public Button sexOneButton;
    public Button sexZeroButton;
    public TextView birthdayText;
    public AppConfigs appConfigs = AppConfigs.getInstance ( );

    @Override
    public final void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_sex_and_birthday );
        nextButton =  findViewById ( R.id.bt_next );
        backLayout =  findViewById ( R.id.ll_back );
        titleView =  findViewById ( R.id.tv_title );
        sexOneButton =  findViewById ( R.id.bt_boys );
        sexZeroButton =  findViewById ( R.id.bt_girl );
        birthdayText = findViewById ( R.id.tv_show_birthday );
        // Unlike the height and weight screen, the back row is shown here and gets a click
        // listener.
        backLayout.setVisibility ( View.VISIBLE );
        titleView.setText ( getResources ( ).getString ( R.string.mine_pim ) );
        // The back row's listener gets 2; the other four listeners below all get 3.
        backLayout.setOnClickListener ( new DelegatingClickListener( this, 2) );
        nextButton.setOnClickListener ( new MainActionClickListener ( this,3 ) );
        //日期选择
        birthdayText.setOnClickListener ( new BirthdayPickerClickListener ( this, 3) );

        // sexOneButton is bt_boys and sexZeroButton is bt_girl, each handled by a different
        // listener class.
        sexOneButton.setOnClickListener ( new BackAndSexClickListener ( this ,3) );
        sexZeroButton.setOnClickListener ( new ActionClickListener ( this ,3) );

    }

}
