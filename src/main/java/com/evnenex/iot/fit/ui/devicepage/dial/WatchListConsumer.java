/*
 * RxJava consumer that copies a successful watch-center response into three lists on the fragment:
 * picture URLs, bin URLs and ids as strings. After each item it refreshes the fragment's adapter.
 * Failed results and results with null data change nothing. The lists are appended to and never
 * cleared here, so repeated responses accumulate entries.
 */
package com.evnenex.iot.fit.ui.devicepage.dial;

import io.reactivex.functions.Consumer;

import com.evnenex.datastore.data.bean.WatchCenterBean;
import com.mvvm.architecture.data.response.DataResult;

import java.util.List;

public final class WatchListConsumer implements Consumer {

    public final WatchCenterFragment fragment;

    public WatchListConsumer(WatchCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        DataResult result = (DataResult) o;
        if (result.isSuccess() && result.getData() != null) {
            List<WatchCenterBean.ListBean> list = ((WatchCenterBean) result.getData()).getList();
            // Each item appends exactly one entry to picUrls, binUrls and watchIds.
            for (int i = 0; i < list.size(); i++) {
                String watchFaceUrl = list.get(i).getBinUrl();
                String bgPicUrl = list.get(i).getPicUrl();
                list.get(i).getName();
                int itemId = list.get(i).getId();
                fragment.picUrls.add(bgPicUrl);
                fragment.binUrls.add(watchFaceUrl);
                // Concatenating with an empty string turns the int id into its decimal text, e.g.
                // 42 becomes "42".
                fragment.watchIds.add(itemId + "");
                // Called once per item inside the loop, so an empty list triggers no adapter
                // refresh at all.
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
