/*
 * Keeps the device scan screen in step with a ScanDeviceActivity.ScanDeviceState and four other
 * variables. setVariable stores a variable, sets its dirty bit and requests a rebind. Changes
 * inside the state's five observable fields arrive through onFieldChange and set bits 0x2 to 0x20.
 * executeBindings snapshots the bits, reads only the state parts whose bits are set, re-registers
 * them under ids 1 to 5, and pushes the results into view visibility, an animation, text, the
 * RecyclerView and the included title binding. A bind button click comes back through select and
 * starts a scan.
 */
package com.evnenex.iot.fit.databinding;

import android.graphics.drawable.AnimationDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.adapter.ScanDeviceListAdapter;
import com.evnenex.iot.fit.ui.devicepage.ScanDeviceActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.binding.ViewBindingAdapters;
import app.click.IndexClickListener;
import handler.BackClickHandler;
import recycler.RecyclerBindingAdapters;

import java.util.List;

/**
 * Implements IndexCallback so that mCallback1 can route bind button clicks back into select.
 */
public class ActivityScanDeviceBindingImpl extends ActivityScanDeviceBinding implements IndexClickListener.IndexCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: the root in slot 0 includes bn_title_view into slot 8. Slots 9 to 12 are
        // located by id, but the constructor keeps no reference to them.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"bn_title_view"},
            new int[] {8},
            new int[] {R.layout.bn_title_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_find_watch, 9);
        sViewsWithIds.put(R.id.tv_address, 10);
        sViewsWithIds.put(R.id.tv_bind_matches, 11);
        sViewsWithIds.put(R.id.iv_bind_matches, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * Shown only while bindInProgress is true, as set in the 0x888 step of executeBindings.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    // listeners
    @Nullable
    public final IndexClickListener mCallback1;

    public ActivityScanDeviceBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityScanDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 6 and 8 go to the parent in its parameter order. For example, bindButton
        // comes from slot 6 and addressText from slot 2.
        super(bindingComponent, root
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.evnenex.iot.fit.databinding.BnTitleViewBinding) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.bindButton.setTag(null);
        this.loadingImage.setTag(null);
        this.statusLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.deviceList.setTag(null);
        setContainedBinding(this.titleView);
        this.addressText.setTag(null);
        setRootTag(root);
        // Created once here and attached to bindButton only on a full rebind, because 0x800 alone
        // gates that step.
        mCallback1 = new IndexClickListener(this, 1);
        // The first pass therefore runs every step below, including the listener step.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of OR-ing it in, which is enough because every mask in
                // executeBindings contains 0x800.
                mDirtyFlags = 0x800L;
        }
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised id stores the variable, sets one bit from 0x40 to 0x400, and schedules a
        // rebind. Any other id leaves everything unchanged and returns false.
        if (BR.navBarState == variableId) {
            this.navBarState = (NavBarState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.navBarState);
            super.requestRebind();
        }
        else if (BR.vm == variableId) {
            this.scanDeviceState = (ScanDeviceActivity.ScanDeviceState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.navBarClick == variableId) {
            this.titleHandler = (BackClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.navBarClick);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            this.scanDeviceAdapter = (ScanDeviceListAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(BR.adapter);
            super.requestRebind();
        }
        else if (BR.click == variableId) {
            this.clickHandler = (ScanDeviceActivity.ScanController) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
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
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the id given to updateRegistration in executeBindings. For example, a
        // change in scanDeviceState.statusText comes in as id 2 and sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((com.evnenex.iot.fit.databinding.BnTitleViewBinding) object, fieldId);
            case 1 :
                return onChangeScanDeviceStateIsScan((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeScanDeviceStateContent((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeScanDeviceStateIsBind((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeScanDeviceStateIsShow((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeScanDeviceStateDeviceList((com.kunminx.architecture.ui.state.State) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleView(com.evnenex.iot.fit.databinding.BnTitleViewBinding TitleView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanDeviceStateIsScan(com.kunminx.architecture.ui.state.State<java.lang.Boolean> ScanDeviceStateIsScan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanDeviceStateContent(com.kunminx.architecture.ui.state.State<java.lang.String> ScanDeviceStateContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanDeviceStateIsBind(com.kunminx.architecture.ui.state.State<java.lang.Boolean> ScanDeviceStateIsBind, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanDeviceStateIsShow(com.kunminx.architecture.ui.state.State<java.lang.Boolean> ScanDeviceStateIsShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanDeviceStateDeviceList(com.kunminx.architecture.ui.state.State ScanDeviceStateDeviceList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock, so bits set while this pass runs survive
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List scanDeviceAdapterScanDeviceStateDeviceListGet = null;
        State<Boolean> scanDeviceStateIsShow = null;
        java.lang.Boolean scanDeviceStateIsShowIsShowGet = null;
        BackClickHandler titleHandler = this.titleHandler;
        State<Boolean> scanDeviceStateIsBind = null;
        com.evnenex.iot.fit.ui.vm.NavBarState navBarState = this.navBarState;
        com.evnenex.iot.fit.ui.devicepage.ScanDeviceActivity.ScanDeviceState scanDeviceState = this.scanDeviceState;
        java.lang.Boolean scanDeviceStateIsScanIsScan = null;
        boolean scanDeviceStateIsScanIsScanAndroidDatabindingLibsAndroidDataBinderBaseBindingUtilGetBooleanDynamicUtilJavaLangObjectScanDeviceStateIsScanIsScan = false;
        java.lang.String scanDeviceStateContentGetAndroidDatabindingLibsAndroidDataBinderBaseBindingUtilGetStringDynamicUtilJavaLangObjectScanDeviceStateContent = null;
        boolean scanDeviceStateIsBindGetAndroidDatabindingLibsAndroidDataBinderBaseBindingUtilGetBooleanDynamicUtilJavaLangObjectScanDeviceStateIsBind = false;
        boolean scanDeviceStateIsShowIsShow = false;
        boolean notScanDeviceStateIsShow = false;
        boolean scanDeviceStateIsScanOrIsShow = false;
        State<String> scanDeviceStateContent = null;
        State<Boolean> scanDeviceStateIsScan = null;
        State scanDeviceStateDeviceList = null;

        // 0x8be covers the full-rebind bit, the scanDeviceState variable and all five of its
        // observable parts, so the reads below are skipped when only other variables changed.
        if ((dirtyFlags & 0x8beL) != 0) {


            // Bits 0x892 are full rebind, scanDeviceState, hasResults and scanning. A hasResults
            // change also re-reads scanning because the combined visibility below needs both
            // values.
            if ((dirtyFlags & 0x892L) != 0) {

                    // read scanDeviceState.scanning
                    scanDeviceStateIsScan = null;
                if (scanDeviceState != null) {
                    // read scanDeviceState.scanning
                    scanDeviceStateIsScan = scanDeviceState.scanning;
                }
                // Registering under id 1 ties later changes of whichever State object is current
                // back to onChangeScanDeviceStateIsScan.
                updateRegistration(1, scanDeviceStateIsScan);


                if (scanDeviceStateIsScan != null) {
                    // read scanDeviceState.scanning.get()
                    scanDeviceStateIsScanIsScan = scanDeviceStateIsScan.get();
                }

                    // read safeUnbox(scanDeviceState.scanning.get())
                    scanDeviceStateIsScanIsScanAndroidDatabindingLibsAndroidDataBinderBaseBindingUtilGetBooleanDynamicUtilJavaLangObjectScanDeviceStateIsScanIsScan = androidx.databinding.ViewDataBinding.safeUnbox(scanDeviceStateIsScanIsScan);
                // isShow only needs to be read again when isScan is false
                if (scanDeviceStateIsScanIsScanAndroidDatabindingLibsAndroidDataBinderBaseBindingUtilGetBooleanDynamicUtilJavaLangObjectScanDeviceStateIsScanIsScan) {
                    // These bits exist only in this local copy and decide whether the 0x1000 step
                    // below must read hasResults.
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // 0x884 covers full rebind, scanDeviceState and statusText. If either the state or its
            // text is null, the address text receives null.
            if ((dirtyFlags & 0x884L) != 0) {

                    // read scanDeviceState.statusText
                    scanDeviceStateContent = null;
                if (scanDeviceState != null) {
                    // read scanDeviceState.statusText
                    scanDeviceStateContent = scanDeviceState.statusText;
                }
                updateRegistration(2, scanDeviceStateContent);


                if (scanDeviceStateContent != null) {
                    // read scanDeviceState.statusText.get()
                    scanDeviceStateContentGetAndroidDatabindingLibsAndroidDataBinderBaseBindingUtilGetStringDynamicUtilJavaLangObjectScanDeviceStateContent = scanDeviceStateContent.get();
                }
            }
            // 0x888 covers full rebind, scanDeviceState and bindInProgress. A missing state or
            // value gives false, which hides mboundView7.
            if ((dirtyFlags & 0x888L) != 0) {

                    // read scanDeviceState.bindInProgress
                    scanDeviceStateIsBind = null;
                if (scanDeviceState != null) {
                    // read scanDeviceState.bindInProgress
                    scanDeviceStateIsBind = scanDeviceState.bindInProgress;
                }
                updateRegistration(3, scanDeviceStateIsBind);


                    // read safeUnbox(scanDeviceState.bindInProgress.get())
                    scanDeviceStateIsBindGetAndroidDatabindingLibsAndroidDataBinderBaseBindingUtilGetBooleanDynamicUtilJavaLangObjectScanDeviceStateIsBind = androidx.databinding.ViewDataBinding.safeUnbox(scanDeviceStateIsBind != null ? scanDeviceStateIsBind.get() : null);
            }
            // 0x890 covers full rebind, scanDeviceState and hasResults. The negated value drives
            // statusLayout, so the status area shows only while there are no results.
            if ((dirtyFlags & 0x890L) != 0) {

                    // read scanDeviceState.hasResults
                    scanDeviceStateIsShow = null;
                if (scanDeviceState != null) {
                    // read scanDeviceState.hasResults
                    scanDeviceStateIsShow = scanDeviceState.hasResults;
                }
                updateRegistration(4, scanDeviceStateIsShow);


                if (scanDeviceStateIsShow != null) {
                    // read scanDeviceState.hasResults.get()
                    scanDeviceStateIsShowIsShowGet = scanDeviceStateIsShow.get();
                }
                scanDeviceStateIsShowIsShow = androidx.databinding.ViewDataBinding.safeUnbox(scanDeviceStateIsShowIsShowGet);
                notScanDeviceStateIsShow = !scanDeviceStateIsShowIsShow;
            }
            // 0xa0 bits plus full rebind refresh the list items. The State is read as a raw type
            // and cast to List, and it stays null when the state is absent.
            if ((dirtyFlags & 0x8a0L) != 0) {

                    // read scanDeviceState.deviceList
                    scanDeviceStateDeviceList = null;
                if (scanDeviceState != null) {
                    // read scanDeviceState.deviceList
                    scanDeviceStateDeviceList = scanDeviceState.deviceList;
                }
                updateRegistration(5, scanDeviceStateDeviceList);


                if (scanDeviceStateDeviceList != null) {
                    // read scanDeviceState.deviceList.get()
                    scanDeviceAdapterScanDeviceStateDeviceListGet = (List) scanDeviceStateDeviceList.get();
                }
            }
        }
        // The 0x890 step may have been skipped. For example, if only scanning changed to false,
        // the dirty bits are 0x2, so hasResults is read here instead and determines mboundView1 on
        // its own.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read scanDeviceState.hasResults
                if (scanDeviceState != null) {
                    scanDeviceStateIsShow = scanDeviceState.hasResults;
                }
                updateRegistration(4, scanDeviceStateIsShow);

                if (scanDeviceStateIsShow != null) {
                    scanDeviceStateIsShowIsShowGet = scanDeviceStateIsShow.get();
                }
                scanDeviceStateIsShowIsShow = androidx.databinding.ViewDataBinding.safeUnbox(scanDeviceStateIsShowIsShowGet);
        }
        // Example: scanning true gives true whatever hasResults is. Scanning false with hasResults
        // false gives false and hides mboundView1.
        if ((dirtyFlags & 0x892L) != 0) {
            scanDeviceStateIsScanOrIsShow = scanDeviceStateIsScanIsScanAndroidDatabindingLibsAndroidDataBinderBaseBindingUtilGetBooleanDynamicUtilJavaLangObjectScanDeviceStateIsScanIsScan || scanDeviceStateIsShowIsShow;
        }
        if ((dirtyFlags & 0x800L) != 0) {

            this.bindButton.setOnClickListener(mCallback1);
        }
        // 0x882 covers full rebind, scanDeviceState and scanning. The loading image's background
        // must be an AnimationDrawable, because it is cast without a check.
        if ((dirtyFlags & 0x882L) != 0) {

            AnimationDrawable loadingAnimation = (AnimationDrawable) this.loadingImage.getBackground();
            if (scanDeviceStateIsScanIsScanAndroidDatabindingLibsAndroidDataBinderBaseBindingUtilGetBooleanDynamicUtilJavaLangObjectScanDeviceStateIsScanIsScan) {
                loadingAnimation.start();
            } else {
                loadingAnimation.stop();
            }
        }
        if ((dirtyFlags & 0x890L) != 0) {

            ViewBindingAdapters.bindVisible(this.statusLayout, notScanDeviceStateIsShow);
        }
        if ((dirtyFlags & 0x892L) != 0) {

            // mboundView1 is visible while scanning or once results exist.
            ViewBindingAdapters.bindVisible(this.mboundView1, scanDeviceStateIsScanOrIsShow);
        }
        if ((dirtyFlags & 0x888L) != 0) {

            ViewBindingAdapters.bindVisible(this.mboundView7, scanDeviceStateIsBindGetAndroidDatabindingLibsAndroidDataBinderBaseBindingUtilGetBooleanDynamicUtilJavaLangObjectScanDeviceStateIsBind);
        }
        // 0xa00 is full rebind or a new scanDeviceAdapter. The adapter is set here before the item
        // list step further down in the same pass.
        if ((dirtyFlags & 0xa00L) != 0) {

            this.deviceList.setAdapter(scanDeviceAdapter);
        }
        if ((dirtyFlags & 0x8a0L) != 0) {

            RecyclerBindingAdapters.setItems(this.deviceList, scanDeviceAdapterScanDeviceStateDeviceListGet);
        }
        // navBarState and titleHandler are passed into the included binding. The executeBindingsOn
        // call at the end then applies them within this same pass.
        if ((dirtyFlags & 0x840L) != 0) {

            this.titleView.setNavBarState(navBarState);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            this.titleView.setPresenter(titleHandler);
        }
        if ((dirtyFlags & 0x884L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, scanDeviceStateContentGetAndroidDatabindingLibsAndroidDataBinderBaseBindingUtilGetStringDynamicUtilJavaLangObjectScanDeviceStateContent);
        }
        // Runs last so that the title binding sees the values just set on it.
        executeBindingsOn(titleView);
    }
    // callback impls
    @Override
    public final void select(int index) {
        // The index argument is not used. Any click delivered through mCallback1 starts a scan, or
        // does nothing if no controller is set.
        com.evnenex.iot.fit.ui.devicepage.ScanDeviceActivity.ScanController clickHandler = this.clickHandler;


        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.startScan();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleView
        flag 1 (0x2L): scanDeviceState.scanning
        flag 2 (0x4L): scanDeviceState.statusText
        flag 3 (0x8L): scanDeviceState.bindInProgress
        flag 4 (0x10L): scanDeviceState.hasResults
        flag 5 (0x20L): scanDeviceState.deviceList
        flag 6 (0x40L): navBarState
        flag 7 (0x80L): scanDeviceState
        flag 8 (0x100L): titleHandler
        flag 9 (0x200L): scanDeviceAdapter
        flag 10 (0x400L): clickHandler
        flag 11 (0x800L): full rebind
        flag 12 (0x1000L): scanDeviceState.scanning is false
        flag 13 (0x2000L): scanDeviceState.scanning is true
    flag mapping end*/
}
