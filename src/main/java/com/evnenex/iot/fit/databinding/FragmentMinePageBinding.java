/*
 * Collects the profile tab's sign-out button, the avatar, the menu rows, and the user id and name
 * labels, plus a page-state variable and a click-proxy variable. The subclass supplies the views
 * to the protected constructor, which keeps each one in a final field. The two variables are
 * public, start null and have no setters in this class.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.fragments.MinePageFragment;

/** Base binding for fragment_mine_page: the views the Impl binds and its two variables. */
public abstract class FragmentMinePageBinding extends ViewDataBinding {
    @NonNull public final Button btnSignOut;
    @NonNull public final ImageView ivAvatar;
    @NonNull public final LinearLayout rlFeedback;
    @NonNull public final LinearLayout rlFeedbackMore;
    @NonNull public final LinearLayout rlUserInfo;
    @NonNull public final LinearLayout rlUserOtherFunction;
    @NonNull public final LinearLayout rlUserService;
    @NonNull public final LinearLayout rlUserTarget;
    @NonNull public final LinearLayout rlUserVis;
    @NonNull public final TextView tvUserId;
    @NonNull public final TextView tvUserName;

    @Nullable public MinePageFragment.MinePageState mState;
    /**
     * Both variables are nullable, so code reading either one has to handle the case where it was
     * never assigned.
     */
    @Nullable public MinePageFragment.MinePageClickProxy mClickProxy;

    protected FragmentMinePageBinding(Object bindingComponent, View root, Button btnSignOut, ImageView ivAvatar,
            LinearLayout rlFeedback, LinearLayout rlFeedbackMore, LinearLayout rlUserInfo, LinearLayout rlUserOtherFunction,
            LinearLayout rlUserService, LinearLayout rlUserTarget, LinearLayout rlUserVis, TextView tvUserId, TextView tvUserName) {
        // The base class tracks three observable fields for change notification.
        super(bindingComponent, root, 3);
        this.btnSignOut = btnSignOut;
        this.ivAvatar = ivAvatar;
        this.rlFeedback = rlFeedback;
        this.rlFeedbackMore = rlFeedbackMore;
        this.rlUserInfo = rlUserInfo;
        this.rlUserOtherFunction = rlUserOtherFunction;
        this.rlUserService = rlUserService;
        this.rlUserTarget = rlUserTarget;
        this.rlUserVis = rlUserVis;
        this.tvUserId = tvUserId;
        this.tvUserName = tvUserName;
    }
}
