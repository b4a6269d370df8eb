/*
 * Reads the label under a WheelView, maps it to a gender code, reports that code to the listener
 * and closes the dialog.
 */
package app.util;

import android.app.Dialog;
import android.view.View;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.account.SexSelectListener;
import com.evnenex.iot.fit.widgets.WheelView;
import com.blankj.utilcode.util.StringUtils;

/**
 * 用户选定性别
 */
public final class GenderPickListener implements View.OnClickListener {
    public final String[] items;
    public final ProfileState.GenderSelectListener listener;
    public final WheelView wheel;
    public final Dialog dialog;
    public int selected;

    public GenderPickListener(String[] ss, WheelView index, SexSelectListener listener, Dialog dialog) {
        this.items = ss;
        this.wheel = index;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Matching is against the localized female and male strings, giving 0 and 1; a label
        // matching neither leaves selected unchanged, and selected starts at 0.
        if (items[wheel.getCurrentItem()].equals(StringUtils.getString(R.string.female, null))) {
            selected = 0;
        } else if (items[wheel.getCurrentItem()].equals(StringUtils.getString(R.string.male, null))) {
            selected = 1;
        }
        if (listener != null) {
            this.listener.onSelected(selected);
        }
        // The dialog is dismissed even when no listener is set.
        dialog.dismiss();
    }
}
