/*
 * Data-binding adapters for EditText: one installs an input filter from app.util, and the other
 * switches between showing the typed text and masking it.
 */
package app.binding;

import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

import app.util.NoSpaceInputFilter;

public final class EditTextBindingAdapters {
    public static String[] filterNames;

    @BindingAdapter(value = {"regularEditTextInput"}, requireAll = false)
    public static void bindRegularInput(EditText editText) {
        // setFilters replaces the whole filter array, so any filter set earlier, such as a length
        // limit from XML, is dropped.
        editText.setFilters(new InputFilter[]{new NoSpaceInputFilter()});
    }

    @BindingAdapter(value = {"showPassword"}, requireAll = false)
    public static void bindPasswordVisibility(EditText editText, int isShow) {
        // Only View.VISIBLE shows plain text; GONE, INVISIBLE or any other int masks it.
        if (isShow == View.VISIBLE) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        editText.setSelection(editText.getText().length());
    }
}
