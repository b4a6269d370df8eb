/*
 * RxJava error consumer that is switched on kind. Kind 2 only logs under the GlobalRequest tag.
 * Every other kind casts the requester to ForgetPasswordRequest and fails its code result with the
 * error's message.
 */
package errors;

import com.evnenex.datastore.data.bean.BaseBean;
import com.evnenex.iot.fit.request.ForgetPasswordRequest;
import com.mvvm.architecture.data.response.DataResult;
import com.mvvm.architecture.domain.request.Requester;

import io.reactivex.functions.Consumer;

/**
 * A failed verification-code request (kind 3): the code result fails with the error's message.
 * A failed weather query (kind 2) is only logged.
 */
public final class RequesterErrorConsumer implements Consumer<Throwable> {
    public final Requester requester;
    public final int kind;

    public RequesterErrorConsumer(Requester requester, int kind) {
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        // Any kind other than 2 reaches the cast, so those requesters must be
        // ForgetPasswordRequest.
        if (kind == 2) {
            com.blankj.utilcode.util.LogUtils.e("GlobalRequest", error.getMessage());
            return;
        }
        ((ForgetPasswordRequest) requester).sendCodeResult.setValue(new DataResult<BaseBean>(error.getMessage()));
    }
}
