/*
 * Holds the device page's views and three bindable variables. The views are the content frame, the
 * included title binding, the scroll view and the list. The variables hold the page state, the
 * click proxy and the adapter. The constructor only stores the views it is given.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.iot.fit.ui.fragments.DevicePageFragment;

public abstract class FragmentDevicePageBinding extends ViewDataBinding {

    @Bindable
    public DevicePageFragment.DevicePageState mPageState;
    @Bindable
    public DevicePageFragment.DevicePageClickProxy mPageCallback;
    @Bindable
    public RecyclerView.Adapter mAdapter;

    public FragmentDevicePageBinding(Object _bindingComponent, View _root, FrameLayout contentFrame, DeviceTitleViewBinding includeTitle, NestedScrollView scrollView, RecyclerView recyclerView) {
        // 3 is the number of observable slots reserved for field registrations.
        super(_bindingComponent, _root, 3);
        this.contentFrame = contentFrame;
        this.includeTitle = includeTitle;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * includeTitle is the binding of an included layout, not a plain view, so its own views are
     * reached through it.
     */
    @NonNull
    public final DeviceTitleViewBinding includeTitle;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

}
