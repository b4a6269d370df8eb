/*
 * Checks the data-binding mapping for the first tab's layout. Inflating through DataBindingUtil
 * must yield the generated FragmentDataPageBindingImpl. Setting the page state as the vm variable
 * must fill the two text views. The second test hands the app's DataBinderMapperImpl a view whose
 * tag names a different layout and expects IllegalArgumentException.
 */
package com.evnenex.iot.fit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.databinding.FragmentDataPageBindingImpl;
import com.evnenex.iot.fit.ui.fragments.DataPageFragment;
import com.kunminx.architecture.BR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The first tab's layout inflated the way its screen inflates it: DataBindingUtil finds the app's
// mapper through androidx.databinding.DataBinderMapperImpl, and the page state reaches the views.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    @Test
    public void dataPageBindsThroughTheMapperAndShowsItsState() {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.fragment_data_page, null, false);
        assertTrue(binding instanceof FragmentDataPageBindingImpl);
        DataPageFragment.DataPageSate state = new DataPageFragment.DataPageSate();
        state.stepCount.set("4321");
        state.hourProgress.set("5/12");
        binding.setVariable(BR.vm, state);
        // Runs the bindings at once instead of on the next frame, so the views hold the state's
        // text when read.
        binding.executePendingBindings();
        FragmentDataPageBindingImpl page = (FragmentDataPageBindingImpl) binding;
        assertEquals("4321", page.firstText.getText().toString());
        assertEquals("5/12", page.secondText.getText().toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aViewWhoseTagNamesAnotherLayoutIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        View view = LayoutInflater.from(app).inflate(R.layout.fragment_data_page, null);
        // The tag names a different layout than the id requested below, so the mapper must refuse
        // instead of binding the view.
        view.setTag("layout/fragment_mine_page_0");
        new DataBinderMapperImpl().getDataBinder(null, view, R.layout.fragment_data_page);
    }
}
