/*
 * Handles alarm clock results by passing the state to a_2.f and, when the state is 213, logging
 * the alarm list serialized to JSON.
 */
package app.devicesdk

import androidx.appcompat.graphics.drawable.a_2
import ble.AlarmClockCallback
import com.blankj.utilcode.util.c_2
import com.yc.pedometer.utils.LogUtils
import app.json.JsonSerializer

class AlarmClockResultListener : AlarmClockCallback {

    override fun onAlarmClockResult(state: Int, alarms: List<c_2>) {
        a_2.f("OnResultLabelAlarmClock status=", state)
        if (state == 213) {
            LogUtils.i(
                StringBuilder("查询返回=").append(JsonSerializer().toJson(alarms)).toString()
            )
        }
    }

}
