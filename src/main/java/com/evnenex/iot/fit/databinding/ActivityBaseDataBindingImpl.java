/*
 * Binds a data page's header to its state object: five observable fields supply two titles, a
 * background drawable, an accent color for the tab strip and a visibility flag for the calendar
 * icon. Each observable and each variable owns one bit in mDirtyFlags. setVariable and
 * onFieldChange set bits, and executeBindings takes and clears them, then updates only the views
 * whose bits are set. Clicks on the header area and the calendar icon reach select through two
 * IndexClickListener instances, which read the click handler only when a click happens.
 */
package com.evnenex.iot.fit.databinding;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.datapage.BaseDataActivity;
import com.evnenex.iot.fit.ui.datapage.CalendarSelectListener;
import com.evnenex.iot.fit.ui.datapage.TodayClickListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.haibin.calendarview.CalendarView;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.binding.ViewBindingAdapters;
import app.click.IndexClickListener;
import app.util.DialogDismissListener;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public class ActivityBaseDataBindingImpl extends ActivityBaseDataBinding implements IndexClickListener.IndexCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the view pager is mapped by id, at slot 6 of the seven-slot bindings array; it gets
        // no field here.
        sViewsWithIds.put(R.id.viewPager, 6);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final LinearLayoutCompat layoutRoot;
    /**
     * Listener for the calendar icon, handled as index 2 in select.
     */
    @Nullable
    public final IndexClickListener mCallback3;
    /**
     * Listener for the header area, handled as index 1 in select.
     */
    @Nullable
    public final IndexClickListener mCallback2;

    public ActivityBaseDataBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the root layout and slots 1 to 5 are the header views passed to the base class.
     */
    private ActivityBaseDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (SlidingTabLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.imageView.setTag(null);
        this.relativeLayout.setTag(null);
        this.layoutRoot = (LinearLayoutCompat) bindings[0];
        this.layoutRoot.setTag(null);
        this.slidingTabLayout.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new IndexClickListener(this, 2);
        mCallback2 = new IndexClickListener(this, 1);
        // This queues the first pass, which carries bit 0x80, the only bit that attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 instead of OR-ing it is enough, because every mask tested in
                // executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // The state's bit 0x20 is part of every field mask, so a new state object makes all five
        // fields be read and registered again.
        if (BR.vm == variableId) {
            this.baseDataState = (BaseDataActivity.BaseDataState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.click == variableId) {
            this.clickHandler = (BaseDataActivity.BindingHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.click);
            super.requestRebind();
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 to 4 for title, dateText,
        // headBackground, accentColor and isDayTab, each setting bit 1 shifted left by that id,
        // 0x1 up to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeStateFirstTitle((State) object, fieldId);
            case 1 :
                return onChangeStateSecondTitle((State) object, fieldId);
            case 2 :
                return onChangeStateBackImageResource((State) object, fieldId);
            case 3 :
                return onChangeStateBackgroundBarColor((State) object, fieldId);
            case 4 :
                return onChangeStateCalenderVisibility((State) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateFirstTitle(State object, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty; other ids are
        // reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeStateSecondTitle(State object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeStateBackImageResource(State object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeStateBackgroundBarColor(State object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeStateCalenderVisibility(State object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change arriving while views update sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // state may be null; each read below then yields null, 0 or false, which clears the texts
        // and the background.
        BaseDataActivity.BaseDataState state = baseDataState;
        String stateFirstTitleValue;
        Drawable stateBackImageResourceValue;
        int stateBackgroundBarColorValue;
        boolean stateCalenderVisibilityValue;
        String stateSecondTitleValue;

        // flags 0x1..0x10 are the state's observable fields, 0x20 the state itself, 0x80 a full rebind
        if ((dirtyFlags & 0xbfL) != 0) {
            // Example: after only the title changes, dirtyFlags is 0x1; 0x1 & 0xa1 is nonzero but
            // 0x1 & 0xa2 is zero, so only the first title is read and only firstTextView is set.
            if ((dirtyFlags & 0xa1L) != 0) {
                ObservableField stateFirstTitle = state != null ? state.title : null;
                // updateRegistration moves listener id 0 onto the current field, so once a new
                // state object is bound, changes to the old one no longer arrive here.
                updateRegistration(0, stateFirstTitle);
                stateFirstTitleValue = stateFirstTitle != null ? (String) stateFirstTitle.get() : null;
            } else {
                stateFirstTitleValue = null;
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableField stateSecondTitle = state != null ? state.dateText : null;
                updateRegistration(1, stateSecondTitle);
                stateSecondTitleValue = stateSecondTitle != null ? (String) stateSecondTitle.get() : null;
            } else {
                stateSecondTitleValue = null;
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                ObservableField stateBackImageResource = state != null ? state.headBackground : null;
                updateRegistration(2, stateBackImageResource);
                stateBackImageResourceValue = stateBackImageResource != null ? (Drawable) stateBackImageResource.get() : null;
            } else {
                stateBackImageResourceValue = null;
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                ObservableField stateBackgroundBarColor = state != null ? state.accentColor : null;
                updateRegistration(3, stateBackgroundBarColor);
                // safeUnbox turns a null Integer into 0, so a missing color paints the tabs with
                // 0.
                stateBackgroundBarColorValue = ViewDataBinding.safeUnbox(stateBackgroundBarColor != null ? (Integer) stateBackgroundBarColor.get() : null);
            } else {
                stateBackgroundBarColorValue = 0;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                ObservableField stateCalenderVisibility = state != null ? state.isDayTab : null;
                updateRegistration(4, stateCalenderVisibility);
                // A null isDayTab value becomes false here.
                stateCalenderVisibilityValue = ViewDataBinding.safeUnbox(stateCalenderVisibility != null ? (Boolean) stateCalenderVisibility.get() : null);
            } else {
                stateCalenderVisibilityValue = false;
            }
        } else {
            stateSecondTitleValue = null;
            stateFirstTitleValue = null;
            stateCalenderVisibilityValue = false;
            stateBackImageResourceValue = null;
            stateBackgroundBarColorValue = 0;
        }

        // Listeners are attached only on a full rebind, and the constructor's invalidateAll makes
        // the first pass one.
        if ((dirtyFlags & 0x80L) != 0) {
            this.imageView.setOnClickListener(mCallback3);
            this.relativeLayout.setOnClickListener(mCallback2);
        }
        // isDayTab drives the calendar icon's visibility through the app's bindVisible adapter.
        if ((dirtyFlags & 0xb0L) != 0) {
            ViewBindingAdapters.bindVisible(this.imageView, stateCalenderVisibilityValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            ViewBindingAdapter.setBackground(this.layoutRoot, stateBackImageResourceValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // The same accent color serves as both the selected tab's text color and the indicator
            // color.
            this.slidingTabLayout.setTextSelectColor(stateBackgroundBarColorValue);
            this.slidingTabLayout.setIndicatorColor(stateBackgroundBarColorValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.firstTextView, stateFirstTitleValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.secondTextView, stateSecondTitleValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void select(int index) {
        // Index 1 comes from the header area and finishes the activity; index 2 comes from the
        // calendar icon and opens the date dialog; with no click handler set, neither does
        // anything.
        switch (index) {
            case 1: {
                BaseDataActivity.BindingHandler clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.activity.finish();
                }
                break;
            }
            case 2: {
                BaseDataActivity.BindingHandler clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    // show the calendar dialog at the bottom of the screen
                    BaseDataActivity activity = clickHandler.activity;
                    // Inflated with a null parent; the calendar, back, date and today views are
                    // then looked up by id in this tree.
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_calendar, null);
                    CalendarView calendarView = (CalendarView) dialogView.findViewById(R.id.cd_w);
                    ImageView backView = (ImageView) dialogView.findViewById(R.id.iv_back);
                    TextView dateView = (TextView) dialogView.findViewById(R.id.tv_date);
                    TextView todayView = (TextView) dialogView.findViewById(R.id.tv_today);
                    Dialog dialog = new Dialog(activity, R.style.dialog_bg);
                    // requestWindowFeature has to come before setContentView, as the platform
                    // rejects feature requests once content is set.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(dialogView);
                    Window window = dialog.getWindow();
                    window.setGravity(Gravity.BOTTOM);
                    window.setWindowAnimations(R.style.AnimViewshow);
                    Date date = new Date(System.currentTimeMillis());
                    // The dialog header starts at the current year and month, written as the year,
                    // a slash and a two-digit month.
                    dateView.setText(new SimpleDateFormat("yyyy/MM", Locale.CHINA).format(date));
                    // Scheme dates come from the activity and are drawn in black on the calendar.
                    HashMap schemeDates = activity.createSchemeMap();
                    calendarView.setSchemeColor(Color.BLACK, Color.BLACK, Color.BLACK);
                    calendarView.setSchemeDate(schemeDates);
                    // Selecting a day, pressing today and pressing back each get their own
                    // listener, and each is given the dialog.
                    calendarView.setOnCalendarSelectListener(new CalendarSelectListener(activity, dateView, dialog));
                    todayView.setOnClickListener(new TodayClickListener(activity, dialog));
                    backView.setOnClickListener(new DialogDismissListener(dialog));
                    // The full-width change applies only once the edited attributes are written
                    // back with setAttributes, before show.
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(attributes);
                    dialog.show();
                }
                break;
            }
        }
    }
}
