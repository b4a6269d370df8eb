// Stand-in for KunMinX's MviDispatcher (the MVI-Dispatcher library is not served here): a ViewModel
// keeping the observers it gave its results; a result dropped from its queue loses them.
package com.kunminx.architecture.domain.dispatch;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.result.MutableResult;

import java.util.ArrayList;
import java.util.List;

public class MviDispatcher extends ViewModel {
    protected final List<Observer<Object>> observers = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public void removeObservers(MutableResult<?> result) {
        if (result == null) return;
        for (Observer<Object> observer : observers) ((MutableResult<Object>) result).removeObserver(observer);
    }
}
