/*
 * Wraps a ContactsSyncStateHandler and exposes it as the callback property, typed as
 * ContactsSyncStateCallback.
 */
package app.devicesdk

import contacts.ContactsSyncListener
import contactsync.ContactsSyncStateCallback
import listeners.ContactsSyncStateHandler

class ContactsSyncCallback(callback: ContactsSyncStateHandler) : ContactsSyncListener {
    val callback: ContactsSyncStateCallback = callback
}
