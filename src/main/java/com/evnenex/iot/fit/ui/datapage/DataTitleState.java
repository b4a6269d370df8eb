/*
 * A StateHolder with no fields of its own; constructing it only loads the sleep header drawable.
 */
package com.evnenex.iot.fit.ui.datapage;

import com.evnenex.iot.fit.R;
import com.blankj.utilcode.util.ResourceUtils; import com.blankj.utilcode.util.LogUtils;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;

public class DataTitleState extends StateHolder {

    public DataTitleState() {
        // the state is created but not kept
        new State<>(ResourceUtils.getDrawable(R.drawable.sleep_head_bg));
    }

}
