/*
 * Updates the fragment's count of generations left from every answer that carries data, and on a
 * refusal ends the generating state. onChanged casts target to CreateAiDialFragment, so target
 * must be one.
 */
package observer;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.evnenex.datastore.data.bean.AiDialInfo;
import com.evnenex.iot.fit.request.AIWatchFaceRequest;
import com.evnenex.iot.fit.ui.aidial.CreateAiDialFragment;
import com.mvvm.architecture.data.response.DataResult;

/**
 * Kind 0 (CreateAiDialFragment): the server's answer to a prompt. It carries the generations left;
 * a refusal (e.g. none left) ends the generating state with the server's message.
 */
public final class AiDialResultObserver implements Observer<DataResult<AiDialInfo>> {
    public final Object target;
    public final int kind;

    public AiDialResultObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(DataResult<AiDialInfo> result) {
        CreateAiDialFragment fragment = (CreateAiDialFragment) target;
        // The count is taken whenever data is present, even on a failed result, so a refusal can
        // still bring it down to zero.
        if (result.getData() != null) {
            fragment.state.maxCount.set(result.getData().num);
        }
        if (!result.isSuccess()) {
            fragment.generating = false;
            // Replaces the last chat message with the entity that createMessageEntity(false)
            // builds, then toasts the server's text.
            fragment.adapter.replaceLastMessage(AIWatchFaceRequest.createMessageEntity(false));
            ToastUtils.showShort(result.getMessage());
        }
    }
}
