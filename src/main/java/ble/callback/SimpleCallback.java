/*
 * Declares a no-argument listener for signalling that some event happened.
 */
package ble.callback;

public interface SimpleCallback {


    void onEvent();


}
