/*
 * Input filter that rejects inserted text equal to a single space and accepts everything else
 * unchanged.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 描述: 输入过滤器
 */
public final class NoSpaceInputFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        // Only an exact one-space insertion is dropped; pasted text containing spaces passes,
        // because returning null keeps the source as is.
        if (charSequence.equals(" ")) {
            return "";
        }
        return null;
    }
}
