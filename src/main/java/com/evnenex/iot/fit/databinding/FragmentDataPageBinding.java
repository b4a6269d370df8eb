/*
 * Holds the data page fragment's views: the battery and animation, the step area with its ring
 * progress, the list and four text slots. It also carries three variable fields for page state,
 * list adapter and click handling. The protected constructor stores each view passed by the
 * subclass in a final field, and the variables start null with no setters in this class.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.iot.fit.ui.fragments.DataPageFragment;
import com.evnenex.iot.fit.widgets.BatteryView;
import com.evnenex.iot.fit.widgets.RoundlProgresWithNum;

/** Base binding for fragment_data_page: the bound views and its three variables. */
public abstract class FragmentDataPageBinding extends ViewDataBinding {
    @NonNull public final BatteryView batteryView;
    @NonNull public final ImageView animationImage;
    @NonNull public final LinearLayout stepLayout;
    @NonNull public final RoundlProgresWithNum progressView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView fourthText;
    @NonNull public final TextView thirdText;
    @NonNull public final TextView secondText;
    @NonNull public final TextView firstText;

    @Nullable public DataPageFragment.DataPageSate state;
    /**
     * The adapter is a raw RecyclerView.Adapter, so any adapter can be assigned and no item type
     * is checked at compile time.
     */
    @Nullable public RecyclerView.Adapter adapter;
    @Nullable public DataPageFragment.ClickProxy clickProxy;

    protected FragmentDataPageBinding(Object bindingComponent, View root, BatteryView batteryView, ImageView animationImage,
            LinearLayout stepLayout, RoundlProgresWithNum progressView, RecyclerView recyclerView, TextView fourthText,
            TextView thirdText, TextView secondText, TextView firstText) {
        // The base class tracks eight observable fields for change updates.
        super(bindingComponent, root, 8);
        this.batteryView = batteryView;
        this.animationImage = animationImage;
        this.stepLayout = stepLayout;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.fourthText = fourthText;
        this.thirdText = thirdText;
        this.secondText = secondText;
        this.firstText = firstText;
    }
}
