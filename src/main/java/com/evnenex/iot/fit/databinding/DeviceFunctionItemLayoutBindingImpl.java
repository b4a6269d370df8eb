/*
 * Renders one SettingItem as a row with a title, subtitle, switch, type icon and action button,
 * and sends clicks to the item's listener. setItem sets bit 0x1 and invalidateAll sets 0x2. On
 * either bit, executeBindings reads the item's display fields and writes them all, attaching the
 * two click listeners only on a full rebind. Visibility comes in complementary pairs: the action
 * button against the row by subtitle length, and the switch against the type icon by item.rounded.
 */
package com.evnenex.iot.fit.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.kunminx.architecture.BR;
import com.kyleduo.switchbutton.SwitchButton;

import app.watch.settings.SettingItem;

import app.click.IndexClickListener;

import app.binding.ViewBindingAdapters;

public class DeviceFunctionItemLayoutBindingImpl extends DeviceFunctionItemLayoutBinding implements IndexClickListener.IndexCallback {

    /**
     * The bits are 0x1 for item set and 0x2 for a full rebind; they are read and cleared under
     * this instance's lock.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final SwitchButton switchView;
    @NonNull
    public final ImageView typeIcon;
    @Nullable
    public final IndexClickListener mCallback11;
    @Nullable
    public final IndexClickListener mCallback10;

    public DeviceFunctionItemLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private DeviceFunctionItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are 0 the FrameLayout root, 1 the row, 2 title, 3 subtitle, 4 switch, 5 type
        // icon and 6 action button.
        super(bindingComponent, root, (Button) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.actionButton.setTag(null);
        FrameLayout itemWrapper = (FrameLayout) bindings[0];
        itemWrapper.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.switchView = (SwitchButton) bindings[4];
        this.switchView.setTag(null);
        this.typeIcon = (ImageView) bindings[5];
        this.typeIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Index 2 is the action button and index 1 is the row. Both reach the same
        // item.clickListener.
        mCallback11 = new IndexClickListener(this, 2);
        mCallback10 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // deviceFunction is this layout's only variable; any other id returns false.
        if (BR.deviceFunction == variableId) {
            setItem((SettingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable SettingItem item) {
        // The item is copied into the views only on the next executeBindings pass and is read
        // whole; none of its fields is observed.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceFunction);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setItem during the pass keeps
            // its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemHighlighted = false;
        CompoundButton.OnCheckedChangeListener itemCheckedListener = null;
        boolean itemChecked = false;
        String itemSubtitle = null;
        SettingItem item = this.item;
        String itemTitle = null;
        int itemColor = 0;
        boolean itemRounded = false;
        boolean itemRoundedInverse = false;
        boolean itemSubtitleLengthIntBoolean0 = false;
        boolean itemSubtitleLengthIntBoolean1 = false;
        Drawable itemBackground = null;
        int itemSubtitleLengthInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults false, null and 0, so the title and subtitle are
                // empty, the switch is unchecked and the row is disabled.
                if (item != null) {
                    // read item.highlighted
                    itemHighlighted = item.highlighted;
                    // read item.checkedListener
                    itemCheckedListener = item.checkedListener;
                    // read item.checked
                    itemChecked = item.checked;
                    // read item.subtitle
                    itemSubtitle = item.subtitle;
                    // read item.title
                    itemTitle = item.title;
                    // read item.color
                    itemColor = item.color;
                    // read item.rounded
                    itemRounded = item.rounded;
                    // read item.background
                    itemBackground = item.background;
                }


                // The switch gets item.rounded and the type icon gets its inverse, so bindVisible
                // always receives opposite values for the two.
                itemRoundedInverse = !itemRounded;


                // A null subtitle counts as length 0. For example, null or an empty string passes
                // true for the action button and false for the row, while a three-character
                // subtitle gives the reverse.
                if (itemSubtitle != null) {
                    // read item.subtitle.length()
                    itemSubtitleLengthInt = itemSubtitle.length();
                }

                // read item.subtitle.length() > 0
                itemSubtitleLengthIntBoolean0 = (itemSubtitleLengthInt) > (0);
                // read item.subtitle.length() == 0
                itemSubtitleLengthIntBoolean1 = (itemSubtitleLengthInt) == (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.bindVisible(this.actionButton, itemSubtitleLengthIntBoolean1);
            ViewBindingAdapter.setBackground(this.mboundView1, itemBackground);
            ViewBindingAdapters.bindVisible(this.mboundView1, itemSubtitleLengthIntBoolean0);
            // item.highlighted drives setEnabled on both the row and the switch.
            this.mboundView1.setEnabled(itemHighlighted);
            SwitchButton viewSwitchButtonSwitchButtonCheckedPin = this.switchView;
            boolean switchButtonCheckedViewSwitchButtonSwitchButtonCheckedPinIsChecked = viewSwitchButtonSwitchButtonCheckedPin.isChecked();
            // Writes only when the state differs, using the library's no-event setter, so binding
            // does not report the change back through a checked listener.
            if (itemChecked != switchButtonCheckedViewSwitchButtonSwitchButtonCheckedPinIsChecked) {
                viewSwitchButtonSwitchButtonCheckedPin.setCheckedImmediatelyNoEvent(itemChecked);
            }
            ViewBindingAdapters.bindVisible(this.switchView, itemRounded);
            this.switchView.setEnabled(itemHighlighted);
            // Replaces the switch's checked listener with the item's, and null removes it. The
            // checked state has already been set above.
            CompoundButtonBindingAdapter.setListeners(this.switchView, itemCheckedListener, null);
            ViewBindingAdapters.bindVisible(this.typeIcon, itemRoundedInverse);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            TextView titleTextView = this.titleText;
            // item.color is used as a color resource id and resolved through the view's context,
            // so it must name an existing color resource.
            titleTextView.setTextColor(titleTextView.getContext().getColor(itemColor));
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallback11);
            // Listeners are attached once, on a full rebind. select reads the current item at
            // click time.
            this.mboundView1.setOnClickListener(mCallback10);
        }
    }

    @Override
    public final void select(int index) {
        // Both indexes run the same item.clickListener. A null item or callback turns the click
        // into a no-op.
        switch(index) {
            case 2: {
                SettingItem item1 = this.item;
                if (item1 != null) {
                    SettingItem.OnFunctionClickListener clickCallback = item1.clickListener;
                    if (clickCallback != null) {
                        clickCallback.onClick();
                    }
                }
                break;
            }
            case 1: {
                SettingItem item2 = this.item;
                if (item2 != null) {
                    SettingItem.OnFunctionClickListener clickCallback = item2.clickListener;
                    if (clickCallback != null) {
                        clickCallback.onClick();
                    }
                }
                break;
            }
        }
    }
}
