/*
 * LiveData observer that closes the given WXEntryActivity on any change it receives. The
 * DataResult value itself is never read, so success and error both finish it.
 */
package app.wxlogin;

import androidx.lifecycle.Observer;

import com.evnenex.iot.fit.wxapi.WXEntryActivity;
import com.mvvm.architecture.data.response.DataResult;

public final class ResultFinishObserver implements Observer<DataResult<? extends Object>> {

    public final WXEntryActivity activity;

    public ResultFinishObserver(WXEntryActivity wxEntryActivity) {
        activity = wxEntryActivity;
    }

    @Override
    public void onChanged(DataResult<? extends Object> it) {
        activity.finish();
    }
}
