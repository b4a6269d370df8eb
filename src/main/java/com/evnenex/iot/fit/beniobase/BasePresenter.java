/*
 * Presenter contract with one start() hook that takes no arguments and returns nothing.
 */
package com.evnenex.iot.fit.beniobase;

public interface BasePresenter {
    void start();
}
