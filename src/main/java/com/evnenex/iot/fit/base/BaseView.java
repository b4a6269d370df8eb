/*
 * Generic view marker interface that declares no methods of its own.
 */
package com.evnenex.iot.fit.base;

public interface BaseView<T> {
}
