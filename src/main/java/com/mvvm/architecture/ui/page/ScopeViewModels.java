/*
 * Hands out view models that every page shares: all calls read the one static store, so a class
 * gets one instance that later calls return.
 */
package com.mvvm.architecture.ui.page;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/** The view models that live as long as the application, shared by every page. */
final class ScopeViewModels {
    private static final ViewModelStore APP_STORE = new ViewModelStore();

    private ScopeViewModels() {
    }

    static <T extends ViewModel> T application(Class<T> modelClass) {
        // NewInstanceFactory needs a public no-argument constructor on modelClass to make the
        // first instance.
        return new ViewModelProvider(APP_STORE, new ViewModelProvider.NewInstanceFactory()).get(modelClass);
    }
}
