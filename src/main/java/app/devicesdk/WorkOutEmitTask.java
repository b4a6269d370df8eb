/*
 * Hands a WorkOutManageInfo to an RxJava emitter as its next item when run, so the item is
 * delivered on whichever thread runs the task. The task calls only onNext.
 */
package app.devicesdk;

import com.yc.nadalsdk.bean.WorkOutManageInfo;

import io.reactivex.ObservableEmitter;

public final class WorkOutEmitTask implements Runnable {
    public final ObservableEmitter emitter;
    public final WorkOutManageInfo info;

    public WorkOutEmitTask(WorkOutManageInfo info, ObservableEmitter emitter) {
        this.emitter = emitter;
        this.info = info;
    }

    @Override
    public final void run() {
        emitter.onNext(info);
    }
}
