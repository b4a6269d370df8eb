/*
 * Stand-in for the KunMinX binding-state library (not served here): an observable field for
 * layouts whose set() notifies even when the new value equals the old one.
 */
package com.kunminx.architecture.ui.state;

import androidx.databinding.ObservableField;

public class State<T> extends ObservableField<T> {
    public State(T value) {
        super(value);
    }

    @Override
    public void set(T value) {
        boolean same = get() == value;
        super.set(value);
        if (same) {
            notifyChange();
        }
    }
}
