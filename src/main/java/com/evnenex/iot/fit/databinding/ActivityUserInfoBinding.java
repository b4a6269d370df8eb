/*
 * Gathers the user-info screen's rows, icons and value labels behind one object, and carries four
 * variable fields for screen state, nav bar state, back handling and avatar picking. The subclass
 * hands every view to the protected constructor, which stores each one in a final field. The four
 * variables start null and are assigned from outside, since this class has no setters for them.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.account.UserInfoActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;

import handler.BackClickHandler;

/** Base binding for activity_user_info: the rows and labels the Impl binds and its four variables. */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    @NonNull public final TextView tvAccountName;
    @NonNull public final ImageView ivHead;
    @NonNull public final ImageView ivSkinColor;
    @NonNull public final LinearLayout lyBirthday;
    @NonNull public final LinearLayout lyChangePassword;
    @NonNull public final LinearLayout lyHead;
    @NonNull public final LinearLayout lyHeight;
    @NonNull public final LinearLayout lyName;
    @NonNull public final LinearLayout lySex;
    @NonNull public final LinearLayout lySkinColor;
    @NonNull public final LinearLayout lyWeight;
    @NonNull public final TextView tvHeight;
    @NonNull public final TextView tvHeightUnit;
    @NonNull public final TextView tvLiveAddress;
    @NonNull public final TextView tvLiveArea;
    @NonNull public final TextView tvSleepTime;
    @NonNull public final TextView tvSleepUnit;

    /**
     * All four variables are public and nullable and start null, so any expression that reads them
     * must allow for a missing state or handler until each one is assigned.
     */
    @Nullable public UserInfoActivity.UserInfoState mUserInfoState;
    @Nullable public NavBarState mNavBarState;
    @Nullable public BackClickHandler mBackClickHandler;
    @Nullable public UserInfoActivity.AvatarPickerHandler mHandler;

    protected ActivityUserInfoBinding(Object bindingComponent, View root, TextView tvAccountName, ImageView ivHead,
            ImageView ivSkinColor, LinearLayout lyBirthday, LinearLayout lyChangePassword, LinearLayout lyHead,
            LinearLayout lyHeight, LinearLayout lyName, LinearLayout lySex, LinearLayout lySkinColor, LinearLayout lyWeight,
            TextView tvHeight, TextView tvHeightUnit, TextView tvLiveAddress, TextView tvLiveArea, TextView tvSleepTime,
            TextView tvSleepUnit) {
        // Ten tells the base class how many observable fields it tracks for change notifications.
        super(bindingComponent, root, 10);
        this.tvAccountName = tvAccountName;
        this.ivHead = ivHead;
        this.ivSkinColor = ivSkinColor;
        this.lyBirthday = lyBirthday;
        this.lyChangePassword = lyChangePassword;
        this.lyHead = lyHead;
        this.lyHeight = lyHeight;
        this.lyName = lyName;
        this.lySex = lySex;
        // Weight is assigned before skin colour, which differs from the parameter order but has no
        // effect, because each final field is set exactly once.
        this.lyWeight = lyWeight;
        this.lySkinColor = lySkinColor;
        this.tvHeight = tvHeight;
        this.tvHeightUnit = tvHeightUnit;
        this.tvLiveAddress = tvLiveAddress;
        this.tvLiveArea = tvLiveArea;
        this.tvSleepTime = tvSleepTime;
        this.tvSleepUnit = tvSleepUnit;
    }
}
