/*
 * Stand-in for the Facebook SDK's login button (the sign-in service is outside this machine): a
 * plain button that runs the click listener the app sets.
 */
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoginButton extends Button {
    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
