/*
 * Declares the contract between the firmware update screen and its presenter: percentages, button
 * visibility and version text flow to the view, and the presenter adds an update check.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.more;

import com.evnenex.iot.fit.beniobase.BasePresenter;
import com.evnenex.iot.fit.beniobase.BaseView;

public interface OtaContract {
    interface View extends BaseView<Presenter> {
        void showDownLoadProgress(int count);
        void showOtaProgress(int count);
        void showOtaButton(boolean showOta);
        void showOtaUpdateText(String version, String updateText);
    }
    interface Presenter extends BasePresenter {
        void checkOtaUpdate();
    }
}
