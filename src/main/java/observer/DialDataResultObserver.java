/*
 * Treats every emitted result the same way. It never checks success, so any emission ends
 * generation. target must be a CreateAiDialFragment.
 */
package observer;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.evnenex.iot.fit.request.AIWatchFaceRequest;
import com.evnenex.iot.fit.ui.aidial.CreateAiDialFragment;
import com.mvvm.architecture.data.response.DataResult;

/** Kind 0 (CreateAiDialFragment): a prompt that could not be sent ends the generating state. */
public final class DialDataResultObserver implements Observer<DataResult<String>> {
    public final Object target;
    public final int kind;

    public DialDataResultObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(DataResult<String> result) {
        CreateAiDialFragment fragment = (CreateAiDialFragment) target;
        // Clears the flag first, then swaps the last chat message for the entity built with false,
        // and toasts the result's message.
        fragment.generating = false;
        fragment.adapter.replaceLastMessage(AIWatchFaceRequest.createMessageEntity(false));
        ToastUtils.showShort(result.getMessage());
    }
}
