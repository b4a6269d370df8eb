/*
 * Screen where the user sets height and weight on two ruler views, each with a two-tab unit
 * toggle. onCreate reads the stored height and weight unit codes from AppConfigs, defaulting to cm
 * and kg. It then wires the rulers, unit tabs and next button to listener objects built with this
 * activity, and paints the chosen tab, unit label, shown value and ruler for each quantity. Those
 * listeners receive the activity itself, so the public fields height, weight, heightUnit and
 * weightUnit are reachable from them. The hardware back key is swallowed and the back row is
 * hidden, so the screen offers no way back.
 */
package com.evnenex.iot.fit.ui.profile;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.enums.HeightUnit;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.datastore.data.enums.WeightUnit;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexTransparentStatusBarActivity;
import com.evnenex.iot.fit.widgets.HeightWeightView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import app.profile.HeightChangeListener;
import app.profile.HeightUnitCmListener;
import app.profile.HeightUnitInListener;
import app.profile.HeightWeightNextListener;
import app.profile.WeightChangeListener;
import app.profile.WeightUnitKgListener;
import app.profile.WeightUnitLbListener;

public class SetHeightWeightActivity extends EvnenexTransparentStatusBarActivity {

    public RelativeLayout backLayout;
    public TextView titleView;

    public TextView cmText;
    public TextView inText;
    public TextView kgText;
    public TextView lbText;
    public HeightWeightView heightRuler;
    public TextView heightUnitText;
    public TextView heightText;
    /**
     * Kept in centimetres: the inch branch converts it only for display, and the ruler gets the
     * raw value in both branches.
     */
    public float height = 165;

    public TextView weightText;
    public TextView weightUnitText;
    /**
     * Kept in kilograms: the pound branch converts it only for display, and the ruler gets the raw
     * value in both branches.
     */
    public float weight = 55;
    public HeightWeightView weightRuler;

    public Button nextButton;
    public AppConfigs appConfigs = AppConfigs.getInstance( );
    /**
     * Unit codes compared against HeightUnit.CM.getUnit() and WeightUnit.KG.getUnit(); assigned at
     * the start of onCreate before any view is painted.
     */
    public int heightUnit,weightUnit;


    @Override
    public final void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_set_height_weight );
        // With nothing stored, the CM code is used, so a first run starts in centimetres; weight
        // likewise starts in kilograms.
        heightUnit = AppConfigs.getInstance ( ).getUserConfigInt ( UserDataType.HeightUnit, HeightUnit.CM.getUnit ( ) );
        weightUnit = AppConfigs.getInstance ( ).getUserConfigInt ( UserDataType.WeightUnit, WeightUnit.KG.getUnit ( ) );
        backLayout = findViewById ( R.id.ll_back );
        titleView = findViewById ( R.id.tv_title );
        heightRuler = findViewById ( R.id.ruler_height );
        heightUnitText = findViewById ( R.id.tv_height_unit );
        heightText = findViewById ( R.id.tv_height );
        weightText = findViewById ( R.id.tv_weight );
        weightUnitText = findViewById ( R.id.tv_weight_unit );
        weightRuler = findViewById ( R.id.ruler_weight );
        nextButton = findViewById ( R.id.bt_next );
        kgText = findViewById ( R.id.tv_kg );
        lbText = findViewById ( R.id.tv_lb );
        cmText = findViewById ( R.id.tv_cm );
        inText = findViewById ( R.id.tv_in );

        titleView.setText ( getResources ( ).getString ( R.string.mine_pim ) );
        // Hidden here, and onKeyDown blocks the hardware back key as well, so leaving this screen
        // depends on the listeners.
        backLayout.setVisibility ( View.GONE );
        // Every listener below gets the activity itself rather than individual views or values.
        heightRuler.setOnValueChangeListener ( new HeightChangeListener ( SetHeightWeightActivity.this ) );
        weightRuler.setOnValueChangeListener ( new WeightChangeListener ( SetHeightWeightActivity.this ) );
        nextButton.setOnClickListener ( new HeightWeightNextListener ( SetHeightWeightActivity.this ) );
        kgText.setOnClickListener ( new WeightUnitKgListener ( SetHeightWeightActivity.this ) );
        lbText.setOnClickListener ( new WeightUnitLbListener ( SetHeightWeightActivity.this ) );

        cmText.setOnClickListener ( new HeightUnitCmListener ( SetHeightWeightActivity.this ) );
        inText.setOnClickListener ( new HeightUnitInListener ( SetHeightWeightActivity.this ) );

        // Any stored code other than the CM code falls into the inch branch.
        if ( heightUnit == HeightUnit.CM.getUnit ( ) ) {
            heightUnitText.setText ( "cm" );
            cmText.setTextColor ( ColorUtils.getColor ( R.color.white ) );
            cmText.setBackground ( ResourceUtils.getDrawable ( R.drawable.bg_left_press ) );
            inText.setTextColor ( ColorUtils.getColor ( R.color.tab_text_select ) );
            inText.setBackground ( ResourceUtils.getDrawable ( R.drawable.bg_right_normal ) );
            // Zero decimals, so the default 165 shows as "165".
            heightText.setText ( NumberUtils.format ( height,0 ) );
            heightRuler.setHeightUnit ( HeightUnit.CM.getUnit ( ) );
            // The arguments 100, 240 and 1 are the same in both branches; only the unit code given
            // to setHeightUnit differs.
            heightRuler.setValue ( (int) height, 100, 240, 1 );
        } else {
            heightUnitText.setText ( "in" );
            cmText.setTextColor ( ColorUtils.getColor ( R.color.tab_text_select ) );
            cmText.setBackground ( ResourceUtils.getDrawable ( R.drawable.bg_left_normal ) );
            inText.setTextColor ( ColorUtils.getColor ( R.color.white ) );
            inText.setBackground ( ResourceUtils.getDrawable ( R.drawable.bg_right_press ) );
            // Worked example: 165 × 0.39370078 ≈ 64.96, shown with two decimals as "64.96".
            heightText.setText ( NumberUtils.format ( ((float)0.39370078 * height),2 ));
            heightRuler.setHeightUnit ( HeightUnit.IN.getUnit ( ) );
            // Still the centimetre value cast to int, not the inch figure shown in heightText.
            heightRuler.setValue ( (int) height, 100, 240, 1 );
        }

        // Any stored code other than the KG code falls into the pound branch.
        if ( weightUnit == WeightUnit.KG.getUnit ( ) ) {
            weightUnitText.setText ( StringUtils.getString ( R.string.weight_unit_kg ) );
            kgText.setTextColor ( ColorUtils.getColor ( R.color.white ) );
            kgText.setBackground ( ResourceUtils.getDrawable ( R.drawable.bg_left_press ) );
            lbText.setTextColor ( ColorUtils.getColor ( R.color.tab_text_select ) );
            lbText.setBackground ( ResourceUtils.getDrawable ( R.drawable.bg_right_normal ) );
            // Zero decimals, so the default 55 shows as "55".
            weightText.setText (  NumberUtils.format ( weight,0 ) );
            // The weight ruler reuses setHeightUnit to receive the weight unit code.
            weightRuler.setHeightUnit ( WeightUnit.KG.getUnit ( ) );
            weightRuler.setValue ( (int) weight, 25, 206, 1 );
        } else {
            weightUnitText.setText ( StringUtils.getString ( R.string.weight_unit_lb ) );
            kgText.setTextColor ( ColorUtils.getColor ( R.color.tab_text_select ) );
            kgText.setBackground ( ResourceUtils.getDrawable ( R.drawable.bg_left_normal ) );
            lbText.setTextColor ( ColorUtils.getColor ( R.color.white ) );
            lbText.setBackground ( ResourceUtils.getDrawable ( R.drawable.bg_right_press ) );
            // Worked example: 55 × 2.2046225 ≈ 121.254, shown with two decimals as "121.25".
            weightText.setText (  NumberUtils.format ( (float)2.2046225 * weight,2 ) );
            weightRuler.setHeightUnit ( WeightUnit.LB.getUnit ( ) );
            // Still the kilogram value cast to int, with the same 25, 206 and 1 as the kilogram
            // branch.
            weightRuler.setValue ( (int) weight, 25,206, 1 );
        }
    }

    /**
     * Returns true for the back key so the event is consumed and the activity stays open; every
     * other key goes to the default handling.
     */
    @Override
    public final boolean onKeyDown ( int keyCode, KeyEvent event ) {
        // 屏蔽物理返回键
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            return true;
        } else
            return  super.onKeyDown ( keyCode, event );
    }
}
