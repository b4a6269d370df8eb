// Stand-in for the watch SDK's LanguageCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.LanguageListBean;

public interface LanguageCallBack {
    void onResult(LanguageListBean p0);
}
