package app.devicesdk;

import com.yc.nadalsdk.bean.WorkOutManageInfo;

import app.rx.Emitter;

/**
 * Passes info to emitter.onNext on whichever thread runs this task.
 */
public final class WorkOutEmitTask implements Runnable {
    public final Emitter emitter;
    public final WorkOutManageInfo info;

    public WorkOutEmitTask(WorkOutManageInfo info, Emitter emitter) {
        this.emitter = emitter;
        this.info = info;
    }

    @Override
    public final void run() {
        emitter.onNext(info);
    }
}
