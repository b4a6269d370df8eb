// Stand-in for material's SearchView (material 1.7/1.8 are not served and 1.9+ resources don't build
// with aapt1, so the build stays on 1.6.0, which has no search package). A search field under a
// status bar spacer, with the members the app calls.
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public final View statusBarSpacer;
    public final EditText editText;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        statusBarSpacer = new View(context);
        statusBarSpacer.setVisibility(GONE);
        editText = new EditText(context);
        addView(statusBarSpacer);
        addView(editText);
    }

    public void hide() {
        // Hides at once, with no transition and no change of transition state, unlike material's
        // SearchView.
        setVisibility(GONE);
    }

    public void clearText() {
        editText.setText("");
    }

    public void requestFocusAndShowKeyboard() {
        editText.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }

    public void setStatusBarSpacerEnabled(boolean enabled) {
        statusBarSpacer.setVisibility(enabled ? VISIBLE : GONE);
    }
}
