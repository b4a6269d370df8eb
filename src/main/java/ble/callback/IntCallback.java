/*
 * Declares a single-method listener that receives one int, named retry.
 */
package ble.callback;

public interface IntCallback {


    void onInt(int retry);

}
