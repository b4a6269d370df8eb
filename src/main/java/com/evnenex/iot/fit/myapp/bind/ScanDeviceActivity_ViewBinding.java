/*
 * Links the activity's btn_again view to ScanDeviceActivity.onViewClicked and removes that link on
 * unbind.
 */
package com.evnenex.iot.fit.myapp.bind;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenex.iot.fit.R;

public class ScanDeviceActivity_ViewBinding implements Unbinder {
    private ScanDeviceActivity target;
    private View btnAgainView;

    /**
     * Looks views up from the window's decor view, so the activity's content view must already be
     * set.
     */
    public ScanDeviceActivity_ViewBinding(ScanDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanDeviceActivity_ViewBinding(final ScanDeviceActivity target, View source) {
        this.target = target;

        View view;
        // Throws if btn_again is not found, naming the method the binding was for.
        view = Utils.findRequiredView(source, R.id.btn_again, "method 'onViewClicked'");
        btnAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnAgainView.setOnClickListener(null);
        btnAgainView = null;
    }
}
