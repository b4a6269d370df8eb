/*
 * Stand-in for the KunMinX unpeek-livedata library (not served here): the result that a request
 * publishes to its pages.
 */
package com.kunminx.architecture.domain.result;

import com.kunminx.architecture.ui.callback.UnPeekLiveData;

public class MutableResult<T> extends UnPeekLiveData<T> {
    public MutableResult() {
        super();
    }

    public MutableResult(T value) {
        super(value);
    }
}
