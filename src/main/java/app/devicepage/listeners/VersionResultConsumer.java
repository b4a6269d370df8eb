/*
 * RxJava consumer for the firmware version check. A successful result needs a numeric version code
 * above the stored DeviceVersionCode and a URL; it then records the URL on the helper for the
 * download, shows the update button and shows any release remark. Every other successful result
 * hides the button, and a failed result changes nothing.
 */
package app.devicepage.listeners;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.DeviceVersionBean;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.ui.devicepage.more.OtaActivity;
import com.mvvm.architecture.data.response.DataResult;

import devicepage.OtaHelper;
import devicepage.OtaView;

public final class VersionResultConsumer implements io.reactivex.functions.Consumer {
    public final OtaHelper otaManager;

    public VersionResultConsumer(OtaHelper otaManager) {
        this.otaManager = otaManager;
    }

    @Override
    public final void accept(Object o) throws Exception {
        DataResult result = (DataResult) o;
        if (result.isSuccess()) {
            // Needs a payload with a non-empty version code. Example: a server code "105" against
            // a stored 104 passes, and a missing stored code counts as 0. A non-numeric code makes
            // Integer.valueOf throw out of accept.
            if (result.getData() != null && ((DeviceVersionBean) result.getData()).getVersionCode() != null
                    && ((DeviceVersionBean) result.getData()).getVersionCode().length() > 0) {
                // Offer the upgrade only when the server version is newer than the device's
                if (Integer.valueOf(((DeviceVersionBean) result.getData()).getVersionCode()).intValue()
                        > DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.DeviceVersionCode, 0)) {
                    // The URL must be non-empty as well; without it the button stays hidden even
                    // for a newer version.
                    if (((DeviceVersionBean) result.getData()).getUrl() != null
                            && ((DeviceVersionBean) result.getData()).getUrl().length() > 0) {
                        otaManager.downloadUrl = ((DeviceVersionBean) result.getData()).getUrl();
                        ((OtaActivity) otaManager.view).setUpdateButtonVisible(true);
                        // The remark is optional; when it is null the remark view keeps its
                        // previous text.
                        if (((DeviceVersionBean) result.getData()).getRemark() != null) {
                            OtaView view = otaManager.view;
                            String remark = ((DeviceVersionBean) result.getData()).getRemark();
                            ((DeviceVersionBean) result.getData()).getVersionCode();
                            ((OtaActivity) view).versionRemarkView.setText(remark);
                        }
                    } else {
                        ((OtaActivity) otaManager.view).setUpdateButtonVisible(false);
                    }
                } else {
                    ((OtaActivity) otaManager.view).setUpdateButtonVisible(false);
                }
            } else {
                ((OtaActivity) otaManager.view).setUpdateButtonVisible(false);
            }
        }
    }
}
