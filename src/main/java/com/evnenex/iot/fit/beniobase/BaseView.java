/*
 * View contract that declares no members; its type parameter appears in none.
 */
package com.evnenex.iot.fit.beniobase;

public interface BaseView<T> {

}
