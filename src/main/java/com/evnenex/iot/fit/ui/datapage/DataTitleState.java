package com.evnenex.iot.fit.ui.datapage;

import com.evnenex.iot.fit.R;
import com.bumptech.glide.manager.g_2;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;

/**
 * Has no fields, so nothing here is bindable.
 */
public class DataTitleState extends StateHolder {

    public DataTitleState() {
        // the state is created but not kept
        new State<>(g_2.d(R.drawable.sleep_head_bg));
    }

}
