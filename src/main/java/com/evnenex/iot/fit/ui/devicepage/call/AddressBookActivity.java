/*
 * Shows the address-book entry screen with a transparent status bar and a title. The back row and
 * the "open" control each get a listener that receives this activity and a mode number: 0 for
 * back, 1 for open.
 */
package com.evnenex.iot.fit.ui.devicepage.call;

import android.os.Bundle;
import android.widget.TextView;

import actions.OpenClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.R;

import listeners.ActivityClickListener;

import statusbar.StatusBarHelper;

public class AddressBookActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_address_book);
        StatusBarHelper.makeTransparent(this);
        TextView textView = this.findViewById(R.id.tv_title);
        textView.setText(R.string.address_book);
        findViewById(R.id.ll_back).setOnClickListener(new ActivityClickListener(this, 0));
        findViewById(R.id.open).setOnClickListener(new OpenClickListener(this, 1));
    }
}
