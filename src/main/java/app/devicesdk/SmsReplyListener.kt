/*
 * Handles SMS reply results by passing the state to a_2.f and, when the state is 219, logging the
 * message's phone and content.
 */
package app.devicesdk

import androidx.appcompat.graphics.drawable.a_2
import ble.SmsReplyCallback
import bledata.SmsMessage
import com.yc.pedometer.utils.LogUtils

class SmsReplyListener : SmsReplyCallback {
    override fun onSmsReply(state: Int, smsMessage: SmsMessage) {
        a_2.f("smsReplyListener status=", state)
        if (state == 219) {
            LogUtils.i("smsReplyListener phone=" + smsMessage.phone + ",content=" + smsMessage.content)
        }
    }

}
