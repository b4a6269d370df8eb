/* Stand-in for Google Play services' tasks API (not served here): the listener the app passes. */
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
