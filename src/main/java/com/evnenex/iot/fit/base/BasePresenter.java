/*
 * Presenter contract with a single start entry point for implementations to run.
 */
package com.evnenex.iot.fit.base;

public interface BasePresenter {
    void start();
}
