/*
 * A view model base that gathers Rx subscriptions in one CompositeDisposable. Subclasses add each
 * subscription, and onCleared disposes them all when the view model is cleared.
 */
package com.mvvm.architecture.domain.request;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the request view models: holds their Rx subscriptions and disposes them with the model.
 */
public class Requester extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        // clear disposes the held subscriptions but leaves the container usable, unlike dispose.
        disposables.clear();
    }
}
