/*
 * Pairs a view that is told whether binding succeeded with a presenter that declares nothing
 * beyond BasePresenter.
 */
package com.evnenex.iot.fit.myapp.home.devicepage;

import com.evnenex.iot.fit.beniobase.BasePresenter;
import com.evnenex.iot.fit.beniobase.BaseView;

public interface WatchContract {
    interface View extends BaseView<Presenter> {
        void showBind(boolean success);

    }

    interface Presenter extends BasePresenter {
    }
}
