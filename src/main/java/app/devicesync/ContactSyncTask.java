/*
 * Converts a list of contacts into the device's contact format and sends the whole list to the
 * watch in one call. Progress is reported to the listener through an adapter. Afterwards a fixed
 * tag string is emitted, whatever the response was.
 */
package app.devicesync;

import app.contacts.ContactsSyncListener;
import com.evnenex.devices.bean.ContactPerson;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.yc.nadalsdk.bean.ContactsInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.log.LogUtils;
import io.reactivex.ObservableEmitter;
import listeners.ContactsSyncCallbackQuiet;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public final class ContactSyncTask implements ObservableOnSubscribe {
    public final UteAtbSdkManager manager;
    public final List contacts;
    public final ContactsSyncListener callback;

    /**
     * The quiet callback is stored under the ContactsSyncListener type and later wrapped by the
     * adapter.
     */
    public ContactSyncTask(UteAtbSdkManager managerparam, ArrayList contactsparam, ContactsSyncCallbackQuiet callbackparam) {
        this.manager = managerparam;
        this.contacts = contactsparam;
        this.callback = callbackparam;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // convert the contacts into the device's format
        ArrayList<ContactsInfo> list = new ArrayList<>();
        // This is an unchecked cast. An element that is not a ContactPerson throws
        // ClassCastException during the loop. An empty list sends an empty list to the device.
        for (ContactPerson person : (List<ContactPerson>) this.contacts) {
            ContactsInfo info = new ContactsInfo();
            info.setName(person.getName());
            info.setPhone(person.getPhoneNumber());
            list.add(info);
        }
        // The adapter wraps the listener for the SDK call. The response is only logged as JSON and
        // never checked.
        Response response = this.manager.uteBleConnection.syncContactsInfoToDevice(list, new ContactsSyncAdapter(this.callback));
        LogUtils.d("UteAtbSdkManager", new StringBuilder("syncContactsInfoToDevice response is ").append(com.blankj.utilcode.util.GsonUtils.toJson(response)).toString());
        // The tag is emitted even when the sync failed, so subscribers cannot tell success from
        // failure here.
        emitter.onNext((Object)"UteAtbSdkManager");
    }
}
