/*
 * Runs a bound M200's contact and camera screens against the nadal SDK client held in watch. setUp
 * stores a bound device in DeviceConfig and grants Bluetooth and contacts permissions. It then has
 * BleScanManager pick the SDK for the device name and registers PhoneContacts under the contacts
 * authority. Tests tap Device tab rows, then read back the client's written packets through sent.
 * They also act as the watch by feeding packets to receive. The helpers poll with short sleeps and
 * looper idling because the awaited results appear asynchronously.
 */
package com.evnenex.iot.fit.ui.devicepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.call.AddressBookActivity;
import com.evnenex.iot.fit.ui.devicepage.call.SelectContactsActivity;
import com.evnenex.iot.fit.ui.devicepage.call.WatchPhoneCallActivity;
import com.evnenex.iot.fit.ui.devicepage.photo.ShakePhotoActivity;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.state.BleScanManager;

/** A bound M200 (nadal stack), its settings screens opened from the Device tab: contacts and the camera remote. */
@Config(qualifiers = "w411dp-h3000dp")
@RunWith(RobolectricTestRunner.class)
public class NadalWatchSettingsTest {
    static final String ADDRESS = "C0:11:22:33:44:66";
    static final String NAME = "Moto Watch 200-4466";

    /** The phone's contacts, as the system's contacts provider lists them. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query returns the same two rows, Ann then Bob, whatever URI, projection or
            // selection is asked for. The picker therefore ends with two contacts, which picker
            // waits for.
            MatrixCursor rows = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            rows.addRow(new Object[]{"Ann", "13800138000"});
            rows.addRow(new Object[]{"Bob", "13900139000"});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not supported: insert, delete and update change nothing and return null or
         * zero.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The nadal SDK client singleton, taken after getSdkForName has run. It records outgoing
     * packets in written and accepts incoming ones through receive.
     */
    UteBleClient watch;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Marks the app as past its first run and logged in, with an empty user bean.
        AppConfigs.getInstance().setFirstUserApp(false);
        AppConfigs.getInstance().setLogin(true);
        AppConfigs.getInstance().setUserBean(new LoginBean.UserBean());
        DeviceConfig config = DeviceConfig.getInstance();
        config.setHasBindDevice(true);
        config.setDeviceAddress(ADDRESS);
        config.setDeviceName(NAME);
        // Connect and contacts permissions are granted up front, before any screen asks for them.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_CONTACTS);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The application is set on the manager before getSdkForName is called with NAME.
        BleScanManager.Holder.INSTANCE.application = app;
        BleScanManager.Holder.INSTANCE.getSdkForName(NAME);
        watch = UteBleClient.getUteBleClient();
        // Registering the provider under ContactsContract.AUTHORITY routes contact queries to
        // PhoneContacts.
        Robolectric.buildContentProvider(PhoneContacts.class).create(ContactsContract.AUTHORITY);
    }

    /** The picker opened by the row: its contacts loaded and laid out. */
    static SelectContactsActivity picker(Intent intent) throws InterruptedException {
        // Fails at once if the row started any other activity.
        assertEquals(SelectContactsActivity.class.getName(), intent.getComponent().getClassName());
        SelectContactsActivity page = Robolectric.buildActivity(SelectContactsActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.contactRecycleView);
        // Polls up to 300 times, 10 ms apart with a settle each pass, until the adapter holds both
        // contacts. After about three seconds it carries on regardless.
        for (int i = 0; i < 300 && page.adapter.getItemCount() < 2; i++) {
            Thread.sleep(10);
            DevicePageTest.settle();
        }
        // An explicit 480 by 2000 pixel measure and layout creates the row views, so getChildAt
        // can return them for clicking.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return page;
    }

    /** Whether the watch got the command (its four head bytes) with the text's UTF-16 in its packets' bodies. */
    boolean sent(String head, String text) throws InterruptedException {
        GBUtils gb = GBUtils.getInstance();
        // Up to 500 passes, 10 ms apart, about five seconds; false if the text never appears.
        for (int i = 0; i < 500; i++) {
            // The body is rebuilt each pass from every matching packet, in order. Text split
            // across several packets still matches.
            StringBuilder body = new StringBuilder();
            // Read under the list's lock, since the client may append from another thread.
            synchronized (watch.written) {
                for (byte[] b : watch.written) {
                    // Matching packets drop their first 10 hex characters, five bytes: four head
                    // bytes and the packet number. Packets of five bytes or fewer are skipped.
                    String hex = gb.bytes2HexString(b);
                    // packets: the head, the packet number, then the body
                    if (hex.startsWith(head) && b.length > 5) body.append(hex.substring(10));
                }
            }
            // string2unicode gives the hex form searched for inside the joined bodies.
            if (body.toString().contains(gb.string2unicode(text))) return true;
            Thread.sleep(10);
        }
        return false;
    }

    @Test
    public void theSosContactAndTheAddressBookGoToTheWatch() throws Exception {
        WatchPhoneCallActivity call = DevicePageTest.open(DevicePageTest.openDeviceTab(), R.string.watch_bluetooth_call, WatchPhoneCallActivity.class);
        // This row opens the picker whose pick becomes the SOS contact.
        call.findViewById(R.id.ll_sysnc_contacts).performClick();
        SelectContactsActivity sos = picker(shadowOf(call).getNextStartedActivity());
        // one pick: the SOS contact
        RecyclerView list = sos.findViewById(R.id.contactRecycleView);
        // Two rows are clicked, yet the selection holds a single contact; the one sent is Bob with
        // his number.
        list.getChildAt(1).performClick();
        list.getChildAt(0).performClick();
        assertEquals(1, sos.adapter.selectedContacts.size());
        sos.findViewById(R.id.importTv).performClick();
        // the SOS contact: command 0x01C0, key 0xAB08
        assertTrue(sent("01C0AB08", "13900139000"));
        assertTrue(sent("01C0AB08", "Bob"));

        // ll_sos_contacts opens the address book page. Its open view starts the picker again,
        // where the title's right item selects both contacts.
        call.findViewById(R.id.ll_sos_contacts).performClick();
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class, shadowOf(call).getNextStartedActivity()).setup().get();
        book.findViewById(R.id.open).performClick();
        SelectContactsActivity all = picker(shadowOf(book).getNextStartedActivity());
        all.findViewById(R.id.tv_title_right).performClick();
        assertEquals(2, all.adapter.selectedContacts.size());
        // the watch takes the list in parts, each after it acknowledges (key 0xAB06): the start, then the one part
        Thread acks = new Thread(() -> {
            for (int i = 0; i < 2; i++) {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    // An interrupt ends the thread without sending the remaining acknowledgements.
                    return;
                }
                watch.receive(new byte[]{1, (byte) 0xC0, (byte) 0xAB, 6, 0, 0});
            }
        });
        acks.start();
        all.findViewById(R.id.importTv).performClick();
        // the address book: key 0xAB07
        assertTrue(sent("01C0AB07", "Ann"));
        assertTrue(sent("01C0AB07", "13800138000"));
        // Both acknowledgements are in before the dialog is checked.
        acks.join();
        // with every part acknowledged the page's progress dialog closes
        for (int i = 0; i < 100 && all.loadingDialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(all.loadingDialog.isShowing());
    }

    @Test
    public void theWatchsShutterCommandTakesAPhoto() throws Exception {
        // CAMERA is granted and a back-facing camera is registered at id 0 before the page opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        ShakePhotoActivity camera = DevicePageTest.open(DevicePageTest.openDeviceTab(), R.string.watch_shake_photo, ShakePhotoActivity.class);
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Counts existing DCIM entries, or 0 if the folder is absent, so exactly one new file must
        // appear.
        int before = dcim.exists() ? dcim.list().length : 0;
        // the watch's camera control (command 0x01A5, key 0xAC01): instruction 2, take a photo
        watch.receive(new byte[]{1, (byte) 0xA5, (byte) 0xAC, 1, 0, 2});
        // a three-second count on the page, then the shot
        for (int i = 0; i < 60 && (!dcim.exists() || dcim.list().length == before); i++) {
            // Up to 60 passes of 100 ms, six seconds in all, cover the three-second count. The
            // main looper is idled so the countdown can advance.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One new file plus the success toast show the photo was saved.
        assertEquals(before + 1, dcim.list().length);
        assertEquals(camera.getString(R.string.save_scuccess), ShadowToast.getTextOfLatestToast());
    }
}
