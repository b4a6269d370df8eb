// Stand-in for the watch SDK's MicroCallBack (vendor code not available): the callbacks its callers
// implement and call.
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.WidgetBean;
import java.util.List;

public interface MicroCallBack {
    void onWidgetList(List<WidgetBean> list);
    void onSportTypeIconList(List<WidgetBean> list);
    void onApplicationList(List<WidgetBean> list);
    void onQuickWidgetList(List<WidgetBean> list);
    void onSportTypeOtherList(List<WidgetBean> list);
    void onWearSendFindPhone(int state);
    void onPhotograph(int result);
}
