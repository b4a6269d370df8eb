/*
 * Shows the activity_bind_matches layout when the activity is created and adds no other behaviour.
 */
package com.evnenex.iot.fit.myapp.home.devicepage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.R;

public class BindMatchesActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_matches);
    }
}
