/*
 * Quietly refreshes the count: maxCount is updated from a successful result that has data, and
 * nothing is shown to the user.
 */
package observer;

import androidx.lifecycle.Observer;

import com.evnenex.datastore.data.bean.AiDialInfo;
import com.evnenex.iot.fit.ui.aidial.CreateAiDialFragment;
import com.mvvm.architecture.data.response.DataResult;

/** Kind 0 (CreateAiDialFragment): the generations left, as the server counts them. */
public final class DialResultObserver implements Observer<DataResult<AiDialInfo>> {
    public final Object target;
    public final int kind;

    public DialResultObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(DataResult<AiDialInfo> result) {
        CreateAiDialFragment fragment = (CreateAiDialFragment) target;
        // Failures and null data are ignored, so the last known count stays on screen.
        if (result.isSuccess() && result.getData() != null) {
            fragment.state.maxCount.set(result.getData().num);
        }
    }
}
