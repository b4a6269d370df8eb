/*
 * An activity base for data binding. onCreate calls initViewModel first, then reads
 * getDataBindingConfig, sets the layout through DataBindingUtil and binds the state view model and
 * any extra parameters as binding variables. Because initViewModel runs before
 * getDataBindingConfig, the config can use view models created there. onDestroy unbinds and drops
 * the binding.
 */
package com.mvvm.architecture.ui.page;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Base of the data-bound screens: the page names its layout and bound variables in
 * getDataBindingConfig(), and gets its view models from initViewModel().
 */
public abstract class BaseActivity extends AppCompatActivity {
    public ViewDataBinding mBinding;

    public abstract void initViewModel();

    public abstract DataBindingConfig getDataBindingConfig();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        DataBindingConfig config = getDataBindingConfig();
        mBinding = DataBindingUtil.setContentView(this, config.getLayout());
        // With a lifecycle owner, LiveData used in the layout updates the views while the activity
        // is active.
        mBinding.setLifecycleOwner(this);
        mBinding.setVariable(config.getVmVariableId(), config.getStateViewModel());
        SparseArray<Object> params = config.getBindingParams();
        // Each entry maps a binding variable id to its value, set after the view model variable.
        for (int i = 0; i < params.size(); i++) {
            mBinding.setVariable(params.keyAt(i), params.valueAt(i));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
    }

    public <T extends ViewModel> T getActivityScopeViewModel(Class<T> modelClass) {
        // Activity scope: the same instance for a class throughout this activity, kept across
        // configuration changes.
        return new ViewModelProvider(this).get(modelClass);
    }

    public <T extends ViewModel> T getApplicationScopeViewModel(Class<T> modelClass) {
        return ScopeViewModels.application(modelClass);
    }
}
