/*
 * Shows the outcome of an update as one of two panels, chosen by the boolean "success" extra in
 * the launching intent. The back row, complete button and rebind button each get their own
 * listener.
 */
package com.evnenex.iot.fit.ui.devicepage.more;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.R;

import statusbar.StatusBarHelper;

import devicepage.OtaResultBackClickListener;
import devicepage.OtaResultCompleteClickListener;
import devicepage.OtaResultRebindClickListener;

public class OtaResultActivity extends AppCompatActivity {

    public RelativeLayout backLayout;
    public LinearLayout bindFailedView, bindSuccessView;
    public Button completeButton, reBindButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ota_result);
        StatusBarHelper.makeTransparent(this);
        backLayout = findViewById(R.id.ll_back);
        TextView titleView = findViewById(R.id.tv_title);

        bindSuccessView = findViewById(R.id.bindSuccessView);
        ImageView bindSuccess = findViewById(R.id.bindSuccess);
        completeButton = findViewById(R.id.complete);

        bindFailedView = findViewById(R.id.bindFailedView);
        ImageView bindFailed = findViewById(R.id.bindFailed);
        reBindButton = findViewById(R.id.reBind);

        // When the extra is missing, the default true shows the success panel.
        boolean isBindSuccess = getIntent().getBooleanExtra("success", true);

        // The two visibility calls use the same flag, so one panel is always shown and the other
        // hidden.
        bindSuccessView.setVisibility(isBindSuccess ? View.VISIBLE : View.GONE);
        bindFailedView.setVisibility(isBindSuccess ? View.GONE : View.VISIBLE);

        // Each listener receives this activity; complete belongs to the success panel and rebind
        // to the failure panel.
        backLayout.setOnClickListener(new OtaResultBackClickListener(this));
        completeButton.setOnClickListener(new OtaResultCompleteClickListener(this));
        reBindButton.setOnClickListener(new OtaResultRebindClickListener(this));

    }

}
