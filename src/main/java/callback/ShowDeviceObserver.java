/*
 * Pushes each loaded list of setting items straight into the bound fragment's state, replacing the
 * previous list; the result's data is passed on as is, so a null list also reaches the page.
 */
package callback;

import androidx.lifecycle.Observer;

import com.evnenex.iot.fit.ui.fragments.DevicePageFragment;
import com.mvvm.architecture.data.response.DataResult;

import java.util.List;

import app.watch.settings.SettingItem;

/** Shows the rows DevicePageRequest built for the bound model on the device page. */
public final class ShowDeviceObserver implements Observer<DataResult<List<SettingItem>>> {
    public final DevicePageFragment fragment;

    public ShowDeviceObserver(DevicePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(DataResult<List<SettingItem>> result) {
        fragment.state.functionItems.set(result.getData());
    }
}
