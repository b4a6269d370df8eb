// Stand-in for the watch SDK's UploadBigDataListener (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

public interface UploadBigDataListener {
    void onProgress(int progress, int total);
    void onSuccess();
    void onTimeout();
}
