// Stand-in for the watch SDK's EffectCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

import android.graphics.Bitmap;

public interface EffectCallBack {
    void onEffectBitmap(Bitmap p0);
}
