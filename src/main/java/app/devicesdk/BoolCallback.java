/*
 * Single no-argument callback, which UteSdkManager.unBindDevice calls after requesting the
 * disconnect.
 */
package app.devicesdk;

/**
 * Told once the watch has answered an unbind.
 */
public interface BoolCallback {
    void onResult();
}
