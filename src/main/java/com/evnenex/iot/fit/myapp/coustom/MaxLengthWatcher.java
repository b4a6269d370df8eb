/*
 * Trims an EditText's content after each change. It acts only when added as a text watcher to the
 * same EditText that was passed to the constructor.
 */
package com.evnenex.iot.fit.myapp.coustom;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Keeps an EditText's text at most maxLen characters: typed or pasted text past it is cut off. */
public class MaxLengthWatcher implements TextWatcher {
    private final int maxLen;
    private final EditText editText;

    public MaxLengthWatcher(int maxLen, EditText editText) {
        this.maxLen = maxLen;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLen) {
            // Deleting re-enters afterTextChanged, but the second call sees the length equal to
            // maxLen and stops. With maxLen 5, pasting abcdefgh leaves abcde with the cursor at 5.
            s.delete(maxLen, s.length());
            editText.setSelection(maxLen);
        }
    }
}
