/*
 * Connects the privacy screen's views to a PrivacyState and a PrivacyButtonBinder. setVariable
 * stores either object and marks a dirty bit, and changes to the state's three observables arrive
 * through onFieldChange and set their own bits. executeBindings then reads the bits, re-registers
 * and reads only the observables that changed, and pushes values into the checkbox, the
 * agree-button background and the web view. Clicks pass through IndexClickListener back into
 * select, which acts on the handler's activity, while checkedListener writes checkbox changes back
 * into the state. Every read and write of the dirty bits synchronizes on this binding.
 */
package com.evnenex.iot.fit.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.WebViewTouchListener;
import app.click.IndexClickListener;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.PrivacyActivity;
import com.evnenex.iot.fit.ui.account.LoginActivity;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import java.util.HashMap;
import java.util.Map;

import app.web.SafeWebViewClient;
import app.web.WebJsBridge;

public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding implements IndexClickListener.IndexCallback {

    // View ids without a binding tag
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Untagged views are placed by id, the scroll view in slot 6 and the agree row in slot 7,
        // after the tagged slots 0 to 5.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.scroll_protocol, 6);
        viewIdMap.put(R.id.ll_agree_one, 7);
    }

    // dirty flags
    public long dirtyFlags = -1L;

    @Nullable
    public final IndexClickListener refuseListener;
    @Nullable
    public final IndexClickListener agreeListener;
    @Nullable
    public final IndexClickListener toggleListener;

    /**
     * Inverse binding for the checkbox: when it toggles, the checked value is copied into
     * privacyState.agreed, and the write is skipped if the state or its field is null. A change
     * that notifies observers comes back through slot 0 of onFieldChange.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            boolean checked = checkBox.isChecked();
            PrivacyActivity.PrivacyState vm = privacyState;
            boolean vmNotNull = vm != null;
            if (vmNotNull) {
                State<Boolean> vmAgreed = vm.agreed;
                boolean vmAgreedNotNull = vmAgreed != null;
                if (vmAgreedNotNull) {
                    vmAgreed.set(checked);
                }
            }
        }
    };

    /**
     * Constructor
     *
     * @param view         The root view
     */
    public ActivityPrivacyBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots are mapped: tagged views fill slots 0 to 5 and viewIdMap supplies slots 6
        // and 7.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, (ViewDataBinding.IncludedLayouts)null, viewIdMap));
    }

    private ActivityPrivacyBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {

        // Slot order is root 0, checkbox 1, agreement text 2, agree button 3, refuse button 4 and
        // web view 5, and the super constructor takes the refuse button first, so bindings[4] is
        // passed before bindings[3].
        super(bindingComponent, view, (Button)bindings[4], (Button)bindings[3], (CheckBox)bindings[1], (TextView)bindings[2], (WebView)bindings[5]);
        LinearLayout agreeLayout = (android.widget.LinearLayout)bindings[7];
        NestedScrollView scrollView = (androidx.core.widget.NestedScrollView)bindings[6];

        // Assign internal mapping and bind the view
        this.refuseButton.setTag(null);
        // Tags are cleared once mapping is done, because they only served to locate the views.
        this.agreeButton.setTag(null);
        this.checkBox.setTag(null);
        LinearLayout root = (LinearLayout) bindings[0];
        root.setTag(null);
        this.agreementText.setTag(null);
        this.webView.setTag(null);

        // setRootTag links the root view to this binding so the binding can later be looked up
        // from that view.
        setRootTag(view);

        // Click listeners that report back by index
        agreeListener = new IndexClickListener(this, 2);
        refuseListener = new IndexClickListener(this, 3);
        toggleListener = new IndexClickListener(this, 1);

        // Starting with the full-rebind bit makes the first executeBindings attach the listeners
        // and load every value.
        invalidateAll();
    }

    @Override
    public final void select(int index) {
        // Dispatches by listener index, and an unknown index does nothing.
        switch (index) {
            // A click on the agreement text flips the agreed state, which the checkbox then
            // mirrors through its binding; nothing happens while no handler is set.
            case 1:
                PrivacyActivity.PrivacyButtonBinder binder1 = privacyHandler;
                boolean bindingNotNull = binder1 != null;
                if (bindingNotNull) {
                    PrivacyActivity activity1 = binder1.activity;
                    boolean agreed1 = activity1.privacyState.agreed.get();
                    activity1.privacyState.agreed.set(!agreed1);
                }
                return;
            // Agree acts only when agreed is true: it calls setFirstUserApp(false), opens
            // LoginActivity and finishes the privacy activity. With agreed false the click has no
            // effect.
            case 2:
                PrivacyActivity.PrivacyButtonBinder binder2 = privacyHandler;
                boolean bindingNotNull2 = binder2 != null;
                if (bindingNotNull2) {
                    PrivacyActivity activity2 = binder2.activity;
                    boolean agreed2 = activity2.privacyState.agreed.get();
                    if (agreed2)
                    {
                        binder2.activity.appConfigs.setFirstUserApp(false);
                        com.blankj.utilcode.util.ActivityUtils.startActivity(LoginActivity.class);
                        binder2.activity.finish();
                    }
                }
                return;
            // Refuse needs no agreement: it calls setFirstUserApp(true) and finishes the activity
            // without opening another screen.
            case 3:
                PrivacyActivity.PrivacyButtonBinder binder3 = privacyHandler;
                boolean bindingNotNull3 = binder3 != null;
                if (bindingNotNull3) {
                    binder3.activity.appConfigs.setFirstUserApp(true);
                    binder3.activity.finish();
                }
                return;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object localId, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings, with 0 for agreed, 1
        // for privacy text and 2 for button background. Returning true tells the base class to
        // schedule a rebind.
        switch (index) {
            case 0:
                return onChangePrivacyStateAgreed((State) localId, fieldId);
            case 1:
                return onChangePrivacyStatePrivacyText((State) localId, fieldId);
            case 2:
                return onChangePrivacyStateButtonBackground((State) localId, fieldId);
        }
        return false;
    }

    private boolean onChangePrivacyStateAgreed(State localId, int verifyFieldId) {
        switch (verifyFieldId) {

            // Only BR._all counts as a change, so any other field id returns false and sets no
            // bit.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePrivacyStatePrivacyText(State localId, int verifyFieldId) {
        switch (verifyFieldId) {

            // Bit 0x2 passes only the web-view mask, so a text change reloads the page without
            // touching the checkbox or the background.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePrivacyStateButtonBackground(State localId, int fieldId) {
        switch (fieldId) {

            // Bit 0x4 refreshes only the agree-button background.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    // Invalidate all bindings in this class
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any earlier bits, which loses nothing because 0x20 is part of
            // every mask in executeBindings.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for BR.vm and BR.click and false for any other id, and a non-null value of
        // the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.privacyState = (PrivacyActivity.PrivacyState) variable;
            synchronized (this) {
                // Bit 0x8 is in the agreed, text and background masks, so flags of 0x8 pass 0x29,
                // 0x2a and 0x2c and a new state object re-registers and rereads all three
                // observables.
                dirtyFlags |= 8;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.click == variableId) {
            this.privacyHandler = (PrivacyActivity.PrivacyButtonBinder) variable;
            synchronized (this) {
                // Bit 0x10 is in no mask of executeBindings, and a new handler still takes effect
                // because select reads privacyHandler when a click happens.
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.click);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long verifyDirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock so that changes arriving during this pass
            // stay for the next one. Bit layout: 0x1 agreed, 0x2 privacy text, 0x4 button
            // background, 0x8 state object set, 0x10 handler set, 0x20 full rebind.
            verifyDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        Boolean valueAgreed = null;
        boolean valueAgreedRoot = false;
        ObservableField<Boolean> vmAgreed = null;
        String valuePrivacyText = null;
        ObservableField<String> vmPrivacyText = null;
        Drawable valueButtonBackground = null;
        ObservableField<Drawable> vmButtonBackground = null;

        PrivacyActivity.PrivacyState vm = privacyState;
        boolean vmNotNull = vm != null;
        // With a null state the three observables stay null, so the registrations below drop the
        // old observers and the views get false, null text and a null background.
        if (vmNotNull) {
            vmAgreed = vm.agreed;
            vmPrivacyText = vm.privacyText;
            vmButtonBackground = vm.buttonBackground;
        }
        // 0x2f combines bits 0x1, 0x2, 0x4, 0x8 and 0x20, so this block runs unless the handler
        // bit 0x10 is the only one set.
        if ((verifyDirtyFlags & 0x2fL) != 0) {
            if ((verifyDirtyFlags & 0x29L) != 0) {
                // Registering before reading keeps slot 0 observing the agreed object of the
                // current state and replaces one held from an earlier state.
                updateRegistration(0, vmAgreed);
                if (vmAgreed != null) {
                    valueAgreed = vmAgreed.get();
                }
                // safeUnbox turns a null Boolean into false, so an unset agreed value shows an
                // unchecked box.
                valueAgreedRoot = ViewDataBinding.safeUnbox(valueAgreed);
            }
            if ((verifyDirtyFlags & 0x2aL) != 0) {
                updateRegistration(1, vmPrivacyText);
                if (vmPrivacyText != null) {
                    valuePrivacyText = vmPrivacyText.get();
                }
            }
            if ((verifyDirtyFlags & 0x2cL) != 0) {
                updateRegistration(2, vmButtonBackground);
                if (vmButtonBackground != null) {
                    valueButtonBackground = vmButtonBackground.get();
                }
            }
        }

        // =========================================================================================
        // 普通赋值
        if ((verifyDirtyFlags & 0x20L) != 0) {
            {
                // Listeners are attached only on a full rebind; they read the handler and state
                // when an event fires, so later variable changes need no reattachment.
                refuseButton.setOnClickListener(refuseListener);
                agreeButton.setOnClickListener(agreeListener);
                // Only the inverse listener is passed, and the plain checked-change listener
                // argument is null.
                CompoundButtonBindingAdapter.setListeners(checkBox, null, checkedListener);
                agreementText.setOnClickListener(toggleListener);
            }
        }
        if ((verifyDirtyFlags & 0x2cL) != 0) {

            {
                // The background follows the state's drawable whenever bit 0x4, 0x8 or 0x20 is
                // set.
                ViewBindingAdapter.setBackground(agreeButton, valueButtonBackground);
            }
        }
        if ((verifyDirtyFlags & 0x29L) != 0) {
            CompoundButtonBindingAdapter.setChecked(checkBox, valueAgreedRoot);
        }
        // -----------------------------------------------------------------------------------------
        // Configure the web view and load the privacy text as its URL
        if ((verifyDirtyFlags & 0x2aL) != 0) {
            {
                // The web view is reconfigured and reloaded whenever bit 0x2, 0x8 or 0x20 is set,
                // so a new state object reloads the page even when its text is unchanged.
                WebView instance = this.webView;
                WebView verifyView = instance;
                verifyView.getSettings();
                WebSettings verifySetting = verifyView.getSettings();
                verifySetting.setJavaScriptEnabled(false);
                verifySetting.setJavaScriptCanOpenWindowsAutomatically(true);
                verifySetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                verifySetting.setDomStorageEnabled(true);
                verifySetting.setDatabaseEnabled(true);
                verifySetting.setSavePassword(false);
                verifySetting.setSupportZoom(true);
                verifySetting.setBuiltInZoomControls(true);
                verifySetting.setDomStorageEnabled(true);
                verifySetting.setUseWideViewPort(true);
                verifySetting.setLoadWithOverviewMode(true);
                verifySetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                verifySetting.setDisplayZoomControls(false);
                verifySetting.setAllowFileAccess(false);
                verifySetting.setLoadsImagesAutomatically(true);

                // The client and the bridge both receive the activity that ActivityUtils reports
                // on top of the stack at bind time.
                verifyView.setWebViewClient(new SafeWebViewClient(verifySetting, com.blankj.utilcode.util.ActivityUtils.getTopActivity()));
                // The bridge object is exposed to page scripts under the name webView.
                verifyView.addJavascriptInterface(new WebJsBridge(com.blankj.utilcode.util.ActivityUtils.getTopActivity()), "webView");
                Map<String, String> extraHeaders = new HashMap<>(1);
                extraHeaders.put("type", "android");
                extraHeaders.put("version_code", String.valueOf(235));
                verifyView.setOnTouchListener(new WebViewTouchListener(verifyView));
                // The privacy text is used directly as the URL to load.
                verifyView.loadUrl(valuePrivacyText);
            }
        }
    }
}
