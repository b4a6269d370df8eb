/*
 * Bridges the band SDK's contact-status callback to the app's ContactsSyncListener. The contact
 * list is kept only to size the progress figure. The status code decides which call is made, and
 * currentIndex matters only for status 2.
 */
package app.devicesdk

import app.contacts.ContactsSyncListener
import com.yc.pedometer.utils.LogUtils
import contacts.ContactsStatusListener

class ContactsStatusForwarder(callback: ContactsSyncListener,
                            contacts: ArrayList<*>
) : ContactsStatusListener {
    val callback: ContactsSyncListener = callback
    val contacts: List<*> = contacts

    override fun onContactsStatus(status: Int, currentIndex: Int) {
        LogUtils.i("onContactsStatusListener status= $status")
        // Statuses 0 and 1 map to sync states 1 and 2; status 2 reports progress; others are
        // ignored.
        when (status) {
            0 -> {
                callback.onContactsSyncState(1)
            }
            1 -> {
                callback.onContactsSyncState(2)
            }
            2 -> {
                // Guard keeps the divisor nonzero; with no contacts, status 2 does nothing.
                if (contacts.size != 0) {
                    // percent of the packages sent, six contacts per package
                    val progress = ((currentIndex * 100) / ((contacts.size + 5) / 6))
                    // With 13 contacts, (13 + 5) / 6 = 3 packages, so currentIndex 2 logs 200 / 3
                    // = 66; the listener is told only that a step happened.
                    LogUtils.d("通讯录同步中 当前进度 = $progress")
                    callback.onContactsSyncStart()
                }
            }
        }
    }
}
