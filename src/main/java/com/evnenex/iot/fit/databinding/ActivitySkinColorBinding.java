/*
 * Declares the view references and bindable variables for a skin-colour picker screen; the
 * generated implementation fills them in and reacts to the variables.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.profile.SkinColorActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;

import handler.BackClickHandler;

public abstract class ActivitySkinColorBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView ivSkinBlack;
    @NonNull
    public final ImageView ivSkinBrown;
    @NonNull
    public final ImageView ivSkinWhite;
    @NonNull
    public final ImageView ivSkinYellow;

    /**
     * The implementation hands this to the included title view, not to any view declared here.
     */
    @Bindable public BackClickHandler mLoginState;
    @Bindable public NavBarState mNavBarState;
    /**
     * Read only when a click arrives, to reach the activity whose fields the clicks change.
     */
    @Bindable public SkinColorActivity.BindingHandler mPresenter;

    public ActivitySkinColorBinding(Object _bindingComponent, View _root, Button btnConfirm, ImageView ivSkinBlack, ImageView ivSkinBrown, ImageView ivSkinWhite, ImageView ivSkinYellow) {
        // The 0 means this layout tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.btnConfirm = btnConfirm;
        this.ivSkinBlack = ivSkinBlack;
        this.ivSkinBrown = ivSkinBrown;
        this.ivSkinWhite = ivSkinWhite;
        this.ivSkinYellow = ivSkinYellow;
    }
}
