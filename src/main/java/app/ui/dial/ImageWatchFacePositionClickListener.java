/*
 * Click handler for one widget-position item. It throttles rapid clicks using counters kept on the
 * adapter, passes accepted clicks to the adapter's listener, and highlights the item when the
 * listener reports a connection.
 */
package app.ui.dial;

import android.view.View;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.dial.ImageWatchFacePositionRecyclerAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.yc.nadalsdk.watchface.bean.WatchFaceCustomInfo;

public final class ImageWatchFacePositionClickListener implements View.OnClickListener {
    public final ImageWatchFacePositionRecyclerAdapter adapter;
    public final WatchFaceCustomInfo.PositionBean positionBean;

    public ImageWatchFacePositionClickListener(ImageWatchFacePositionRecyclerAdapter adapter, WatchFaceCustomInfo.PositionBean positionBean) {
        this.adapter = adapter;
        this.positionBean = positionBean;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null) {
            long currentTime = System.currentTimeMillis();
            long timeInterval = currentTime - adapter.lastClickTime;
            boolean mEffectiveClick;
            // A click within 2000 ms of the last accepted click adds to the count; otherwise the
            // count restarts at 1. For example, accepted clicks at 0 and 500 ms give a count of 2,
            // and a third click at 1000 ms gives 3 and is blocked.
            if (timeInterval < 2000) {
                adapter.clickCount++;
            } else {
                adapter.clickCount = 1;
            }
            if (adapter.clickCount >= 3) {
                ToastUtils.showShort(com.blankj.utilcode.util.StringUtils.getString(R.string.net_error_message_code_61, null));
                mEffectiveClick = true;
            } else {
                mEffectiveClick = false;
                // Only accepted clicks move lastClickTime, so blocked clicks keep counting against
                // the same start time until 2000 ms have passed.
                adapter.lastClickTime = currentTime;
            }
            if (!mEffectiveClick) {
                adapter.listener.onItemClick(positionBean);
                // The selection changes only when the listener reports a connection; otherwise the
                // click is reported but the highlight stays where it was.
                if (adapter.listener.isConnected()) {
                    adapter.selectedPosition = positionBean.getWidgetPosition();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
