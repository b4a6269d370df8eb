/*
 * Mutable int box that lets several holders of one reference see and change a shared value.
 */
package com.melrenia.zhbraceletsdk.common;

/**
 * 可变的整数值持有者.
 **/
public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
