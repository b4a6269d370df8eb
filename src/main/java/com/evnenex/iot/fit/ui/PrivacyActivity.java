/*
 * Shows the privacy agreement screen. The agreed flag drives the button's background: a callback
 * registered by the click binder swaps between the active and normal drawables whenever agreed
 * changes. The privacy link text joins the host returned by RetrofitUtil.host with the
 * privacy_http string resource.
 */
package com.evnenex.iot.fit.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.databinding.Observable;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ResourceUtils; import com.blankj.utilcode.util.LogUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;

public class PrivacyActivity extends EvnenexBaseActivity {

    public PrivacyState privacyState;
    public AppConfigs appConfigs = AppConfigs.getInstance();

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // PrivacyButtonBinder is constructed here and reads privacyState in its constructor, so
        // initViewModel must already have assigned privacyState.
        return new DataBindingConfig(R.layout.activity_privacy, BR.vm, privacyState)
                .addBindingParam(BR.click, new PrivacyButtonBinder());
    }

    @Override
    public final void initViewModel() {
        privacyState = getActivityScopeViewModel(PrivacyState.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final class PrivacyButtonBinder {
        public final PrivacyActivity activity = PrivacyActivity.this;


        public PrivacyButtonBinder() {
            // The callback fires on every change to agreed and re-reads its current value: true
            // selects privacy_button_bg, and false restores the normal background.
            privacyState.agreed.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public final void onPropertyChanged(Observable observable, int i) {
                    privacyState.buttonBackground.set(
                            ResourceUtils.getDrawable(privacyState.agreed.get() ?
                                    R.drawable.privacy_button_bg : R.drawable.privace_button_bg_normal));
                }
            });

        }
    }

    public static class PrivacyState extends StateHolder {
        public final State<Boolean> agreed = new State<>(false);
        /**
         * Built once per state holder, as the host text followed by the localized privacy_http
         * resource.
         */
        public final State<String> privacyText = new State<>
                (new StringBuilder(com.evnenex.iot.fit.api.RetrofitUtil.host("https://iot.app.example:8003/"))
                        .append(StringUtils.getString(R.string.privacy_http,null)).toString());
        /**
         * Starts with the normal, non-agreed background to match agreed starting at false.
         */
        public final State<Drawable> buttonBackground = new State<>(ResourceUtils.getDrawable(R.drawable.privace_button_bg_normal));
    }

}
