package com.mvvm.architecture.ui.page;

import androidx.lifecycle.ViewModel;

/** Base of the page state view models that the layouts bind. */
public class StateHolder extends ViewModel {
}
