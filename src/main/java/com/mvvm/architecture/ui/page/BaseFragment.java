/*
 * The fragment form of the same data-binding base. initViewModel runs in onCreate, once per
 * fragment instance, while the binding is built anew in each onCreateView and released in
 * onDestroyView. So a fragment coming back from the back stack gets a new binding over the same
 * view models. activity is the attaching context cast to AppCompatActivity.
 */
package com.mvvm.architecture.ui.page;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Base of the data-bound pages inside a screen; as BaseActivity, for fragments.
 */
public abstract class BaseFragment extends Fragment {
    public AppCompatActivity activity;
    public ViewDataBinding mBinding;

    public abstract void initViewModel();

    public abstract DataBindingConfig getDataBindingConfig();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DataBindingConfig config = getDataBindingConfig();
        // Not attached to the container here; the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, config.getLayout(), container, false);
        // Uses the view's lifecycle rather than the fragment's, so layout observers stop when this
        // view is destroyed even if the fragment lives on.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        mBinding.setVariable(config.getVmVariableId(), config.getStateViewModel());
        SparseArray<Object> params = config.getBindingParams();
        for (int i = 0; i < params.size(); i++) {
            mBinding.setVariable(params.keyAt(i), params.valueAt(i));
        }
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinding != null) {
            mBinding.unbind();
            // Cleared so no binding to a destroyed view is kept until the next onCreateView.
            mBinding = null;
        }
    }

    public <T extends ViewModel> T getFragmentScopeViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    public <T extends ViewModel> T getActivityScopeViewModel(Class<T> modelClass) {
        // Activity scope: fragments of the same activity share this instance.
        return new ViewModelProvider(requireActivity()).get(modelClass);
    }

    public <T extends ViewModel> T getApplicationScopeViewModel(Class<T> modelClass) {
        return ScopeViewModels.application(modelClass);
    }
}
