/*
 * Binds the device page layout to a DevicePageState, a RecyclerView adapter and a click proxy, and
 * handles taps on the content frame. Setting a variable, or an observed field changing, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock and updates only the views whose bits are set. The connected flag decides which of two
 * view groups is visible, the function item list feeds the RecyclerView, and the page state is
 * passed on to the included title binding. A tap runs select, which checks Bluetooth, then GPS,
 * then asks for runtime permissions.
 */
package com.evnenex.iot.fit.databinding;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.inputmethod.AccountAndDeviceCallbacks;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.fragments.DevicePageFragment;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;

import app.binding.ViewBindingAdapters;
import app.click.IndexClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import recycler.RecyclerBindingAdapters;
import app.state.BleScanManager;
import io.reactivex.Observable;
import app.util.CoordinateConverter;
import app.util.CustomToast;
import app.util.DismissDialogClickListener;
import sport.ui.listeners.OpenGpsSettingsListener;

import java.util.List;

/**
 * Also serves as the IndexCallback for its own click listener, so taps on contentFrame come back
 * into select.
 */
public class FragmentDevicePageBindingImpl extends FragmentDevicePageBinding implements IndexClickListener.IndexCallback {

    /**
     * Describes the one included layout, so mapBindings can create its binding in place.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by id: the binding holds them, but no expression writes to them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout mboundView1;
    @NonNull
    public final FrameLayout mboundView2;
    @NonNull
    public final NestedScrollView mboundView5;
    @Nullable
    public final IndexClickListener mCallback1;
    /**
     * Dirty bits are 1 for the function item list, 2 for local field id 1, 4 for the connected
     * flag, 8 for vm, 16 for adapter, 32 for click and 64 for a full rebind. The -1 start value is
     * replaced by 64 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // The layout has 18 views in all. Index 2 hosts the device_title_view include, whose
        // binding lands at index 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(2, new String[]{"device_title_view"}, new int[]{7}, new int[]{R.layout.device_title_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.ll_unbind_page, 9);
        sViewsWithIds.put(R.id.card_view_force, 10);
        sViewsWithIds.put(R.id.text_s8, 11);
        sViewsWithIds.put(R.id.card_view_eyes, 12);
        sViewsWithIds.put(R.id.text_s2pro, 13);
        sViewsWithIds.put(R.id.card_view_s6pro, 14);
        sViewsWithIds.put(R.id.text_s6pro, 15);
        sViewsWithIds.put(R.id.card_view, 16);
        sViewsWithIds.put(R.id.text, 17);
    }

    public FragmentDevicePageBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and returns 18 entries, indexed as declared in
        // the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private FragmentDevicePageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] os) {
        // The superclass keeps contentFrame, includeTitle, scrollView and recyclerView. These
        // indices must match the static tables, or the casts fail.
        super(bindingComponent, view,
                (FrameLayout) os[4],
                (DeviceTitleViewBinding) os[7],
                (NestedScrollView) os[3],
                (RecyclerView) os[6]);
        // These id-only views are cast here but not kept in fields.
        CardView cardView = (CardView) os[16];
        CardView cardView2 = (CardView) os[12];
        CardView cardView3 = (CardView) os[10];
        CardView cardView4 = (CardView) os[14];
        LinearLayout linearLayout = (LinearLayout) os[9];
        TextView textView = (TextView) os[17];
        TextView textView2 = (TextView) os[13];
        TextView textView3 = (TextView) os[15];
        TextView textView4 = (TextView) os[11];
        TextView textView5 = (TextView) os[8];
        // Clearing each tag removes the marker mapBindings used to find the bound view.
        contentFrame.setTag(null);
        // Registering the include lets this binding drive its lifecycle and its pending bindings.
        setContainedBinding(includeTitle);
        scrollView.setTag(null);
        ((LinearLayout) os[0]).setTag(null);
        mboundView1 = (FrameLayout) os[1];
        mboundView1.setTag(null);
        mboundView2 = (FrameLayout) os[2];
        mboundView2.setTag(null);
        mboundView5 = (NestedScrollView) os[5];
        mboundView5.setTag(null);
        recyclerView.setTag(null);
        setRootTag(view);
        // Id 1 comes back to select as the index when contentFrame is tapped.
        mCallback1 = new IndexClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The title include gets the same owner, so both bindings observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 alone is enough, because every mask tested in executeBindings contains it.
            this.mDirtyFlags = 64L;
        }
        this.includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the title include is dirty.
        return this.includeTitle.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known variable stores its value, sets its own bit and schedules a rebind. An
        // unknown id returns false and changes nothing.
        if (BR.vm == variableId) {
            this.mPageState = (DevicePageFragment.DevicePageState) variable;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        } else if (BR.adapter == variableId) {
            this.mAdapter = (RecyclerView.Adapter) variable;
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            notifyPropertyChanged(BR.adapter);
            super.requestRebind();
        } else if (BR.click == variableId) {
            // Bit 32 is never tested in executeBindings. select reads mPageCallback at tap time,
            // so a new proxy takes effect without a rebind.
            this.mPageCallback = (DevicePageFragment.DevicePageClickProxy) variable;
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            notifyPropertyChanged(BR.click);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void select(int index) {
        DevicePageFragment.DevicePageClickProxy devicePageClickProxy = this.mPageCallback;
        if (devicePageClickProxy != null) {
            devicePageClickProxy.getClass();
            BleScanManager.Holder.INSTANCE.getClass();
            // Bluetooth off: shows a toast, then turns the adapter on directly. On Android 12 or
            // later this happens only when BLUETOOTH_CONNECT is already granted. Either way the
            // tap ends here, so the user must tap again to go on.
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                CustomToast.show(devicePageClickProxy.fragment.getContext(), StringUtils.getString(R.string.ios_used_four, (Object[]) null));
                if (ContextCompat.checkSelfPermission(devicePageClickProxy.fragment.getContext(), "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED || !BleScanManager.isAndroid12OrLater()) {
                    BluetoothAdapter.getDefaultAdapter().enable();
                    return;
                }
                return;
            }
            // GPS off: shows a dialog whose dismiss text closes it and whose OK text hands the
            // context and dialog to OpenGpsSettingsListener. The tap ends once the dialog is
            // shown.
            if (!CoordinateConverter.isGpsEnabled(devicePageClickProxy.fragment.getContext())) {
                final Context context = devicePageClickProxy.fragment.getContext();
                context.getSharedPreferences("beautyCarcat", Context.MODE_PRIVATE).edit();
                // Inflated with a null parent, so the window attributes set below decide the
                // dialog's width.
                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_open_gps, null);
                TextView textView = (TextView) inflate.findViewById(R.id.dismiss);
                TextView textView2 = (TextView) inflate.findViewById(R.id.tv_ok);
                ((TextView) inflate.findViewById(R.id.tv_summary)).setText(context.getResources().getString(R.string.no_gps_blo_prompt));
                final Dialog dialog = new Dialog(context, R.style.dialog_bg);
                // Window.FEATURE_NO_TITLE has to be requested before
                // setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(inflate);
                Window window = dialog.getWindow();
                // Gravity.BOTTOM and width MATCH_PARENT make a
                // full-width dialog at the bottom of the screen.
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.AnimViewshow);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
                // Touching outside closes the dialog the same way the dismiss text does.
                dialog.setCanceledOnTouchOutside(true);
                textView.setOnClickListener(new DismissDialogClickListener(dialog));
                textView2.setOnClickListener(new OpenGpsSettingsListener(context, dialog));
                dialog.show();
                return;
            }
            String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};
            // Android 12+ also needs the Bluetooth runtime permissions
            String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"}
                    : locationPermissions;
            // The permission request is built on the fragment's activity, and getActivity is null
            // for a detached fragment.
            RxPermissions dataLoader = new RxPermissions(devicePageClickProxy.fragment.getActivity());
            // Reached only when Bluetooth and GPS are both on. A single TRIGGER item goes through
            // RxPermissions.ensure with the permission list chosen above.
            Observable.just(RxPermissions.TRIGGER).compose(dataLoader.ensure(permissions)).subscribe(new AccountAndDeviceCallbacks(devicePageClickProxy, 8));
        }
    }

    @Override
    public final void executeBindings() {
        RecyclerView.Adapter adapter;
        DevicePageFragment.DevicePageState devicePageState;
        boolean disconnected;
        List list;
        Boolean bool;
        long dirtyFlags;
        boolean connected = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        devicePageState = this.mPageState;
        adapter = this.mAdapter;
        if ((dirtyFlags & 77) != 0) {
            if ((dirtyFlags & 73) != 0) {
                ObservableField observableField = devicePageState != null ? devicePageState.functionItems : null;
                // Moves listener id 0 onto the current state's list, so a new vm stops updates
                // from the old state's field.
                updateRegistration(0, observableField);
                list = observableField != null ? (List) observableField.get() : null;
            } else {
                list = null;
            }
            if ((dirtyFlags & 76) != 0) {
                ObservableField connectedFlag = devicePageState != null ? devicePageState.connectedFlag : null;
                updateRegistration(2, connectedFlag);
                bool = connectedFlag != null ? (Boolean) connectedFlag.get() : null;
                // safeUnbox turns a null Boolean into false, so a missing state or flag counts as
                // disconnected. Example: a flag of true gives connected true and disconnected
                // false, which hides scrollView and mboundView1 and shows mboundView2 and
                // mboundView5.
                connected = ViewDataBinding.safeUnbox(bool);
                disconnected = ViewDataBinding.safeUnbox(Boolean.valueOf(!connected));
            } else {
                bool = null;
                disconnected = false;
            }
        } else {
            disconnected = false;
            list = null;
            bool = null;
        }
        if ((dirtyFlags & 64) != 0) {
            // Only invalidateAll sets bit 64, so the listener is attached on the first pass and
            // then left in place.
            this.contentFrame.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 72) != 0) {
            // A new vm reaches the title include here. Its own executeBindings then runs at the
            // end of this pass.
            this.includeTitle.setPageState(devicePageState);
        }
        if ((dirtyFlags & 76) != 0) {
            ViewBindingAdapters.bindVisible(this.scrollView, disconnected);
            ViewBindingAdapters.bindVisible(this.mboundView1, disconnected);
            ViewBindingAdapters.bindVisible(this.mboundView2, connected);
            ViewBindingAdapters.bindVisible(this.mboundView5, connected);
        }
        if ((dirtyFlags & 80) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 73) != 0) {
            // Runs on the same 73 mask as the read above, so the list passed here is never a
            // default left from a skipped read.
            RecyclerBindingAdapters.setItems(this.recyclerView, list);
        }
        // The include's bindings run last, after it has received the page state in this pass.
        ViewDataBinding.executeBindingsOn(this.includeTitle);
    }
}
