/*
 * Declares the view fields and bindable variables that the privacy-screen binding fills in: two
 * buttons, a checkbox, a text view and a web view, plus the screen state and the click handler
 * object. The constructor only stores the views a subclass hands in.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.PrivacyActivity;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {

    // widgets
    @NonNull
    public final Button refuseButton;
    @NonNull
    public final Button agreeButton;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final WebView webView;

    public ActivityPrivacyBinding(Object bindingComponent, View root, Button refuseButton,
                                     Button agreeButton, CheckBox checkBox, TextView agreement, WebView webView) {
        // Reserves three observable-field slots, which the subclass uses for the agreed flag, the
        // privacy text and the button background.
        super(bindingComponent, root, 3);
        this.refuseButton = refuseButton;
        this.agreeButton = agreeButton;
        this.checkBox = checkBox;
        this.agreementText = agreement;
        this.webView = webView;
    }

    // Variable modules
    @Bindable
    public PrivacyActivity.PrivacyState privacyState;

    @Bindable
    public PrivacyActivity.PrivacyButtonBinder privacyHandler;
}
