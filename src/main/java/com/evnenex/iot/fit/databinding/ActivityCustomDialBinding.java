package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.widgets.CustomDialGridView;
import com.makeramen.roundedimageview.RoundedImageView;

/** Base binding for activity_custom_dial: the views its Impl finds by id. */
public abstract class ActivityCustomDialBinding extends ViewDataBinding {
    @NonNull public final LinearLayout layoutRoot;
    @NonNull public final RelativeLayout back;
    @NonNull public final TextView chooseAiImg;
    @NonNull public final TextView dialReset;
    @NonNull public final TextView dialSelectPic;
    @NonNull public final ImageView ivEffect;
    @NonNull public final RoundedImageView mergeBitmap;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView syncWathch;
    @NonNull public final CustomDialGridView xxListView;

    protected ActivityCustomDialBinding(Object bindingComponent, View root, LinearLayout layoutRoot, RelativeLayout back,
            TextView chooseAiImg, TextView dialReset, TextView dialSelectPic, ImageView ivEffect, RoundedImageView mergeBitmap,
            ProgressBar progressBar, TextView syncWathch, CustomDialGridView xxListView) {
        super(bindingComponent, root, 0);
        this.layoutRoot = layoutRoot;
        this.back = back;
        this.chooseAiImg = chooseAiImg;
        this.dialReset = dialReset;
        this.dialSelectPic = dialSelectPic;
        this.ivEffect = ivEffect;
        this.mergeBitmap = mergeBitmap;
        this.progressBar = progressBar;
        this.syncWathch = syncWathch;
        this.xxListView = xxListView;
    }
}
