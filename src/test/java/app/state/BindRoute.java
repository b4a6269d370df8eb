/*
 * Takes the app from a fresh start to a bound device through its own screens. It grants
 * permissions, enables the adapter and logs in user 7, then opens MainActivity, switches to the
 * Device tab and starts the scan screen. It feeds BleScanManager's scan callback one result
 * advertising the given name, waits for the row to be laid out and clicks it. Callers then find
 * the GATT client the click opened and simulate the connection themselves.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.devicepage.ScanDeviceActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app's own way to a watch: logged in, Device tab, add a watch, the scanned row. */
public final class BindRoute {

    public static ScanDeviceActivity bind(String name, String mac) {
        Application app = RuntimeEnvironment.getApplication();
        // a fresh start of the app: no stack made yet
        BleScanManager.Holder.INSTANCE.sdkInstances.clear();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        AppConfigs.getInstance().setFirstUserApp(false);
        AppConfigs.getInstance().setLogin(true);
        LoginBean.UserBean user = new LoginBean.UserBean();
        user.setUserId(7);
        // User 7 is the id the tests later pass to the DAOs' getAll.
        AppConfigs.getInstance().setUserBean(user);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tabLayout);
        tabs.getChildAt(2).performClick();
        idle();
        // The click is expected to start ScanDeviceActivity, which Robolectric only records, so
        // the activity is built by hand from that intent.
        main.findViewById(R.id.content_frame).performClick();
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanDeviceActivity.class.getName(), next.getComponent().getClassName());
        ScanDeviceActivity scan = Robolectric.buildActivity(ScanDeviceActivity.class, next).setup().get();

        byte[] n = name.getBytes();
        byte[] adv = new byte[n.length + 2];
        // One advertising structure: a length byte counting the type and the name, type 9
        // (complete local name), then the name bytes. A 5-byte name such as S1-66 gives 7 bytes
        // starting [6, 9, ...].
        adv[0] = (byte) (n.length + 1);
        adv[1] = 9;
        System.arraycopy(n, 0, adv, 2, n.length);
        ScanResult result = new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac),
                ScanRecord.parseFromBytes(adv), -50, 0);
        // Callback type 1 is ScanSettings.CALLBACK_TYPE_ALL_MATCHES; the result's RSSI is -50 and
        // its timestamp 0.
        BleScanManager.Holder.INSTANCE.scanCallback.onScanResult(1, result);
        idle();
        // The in-tree androidx.recyclerview.R holds attribute ids the resource build does not give,
        // so no layout's app:layoutManager can be read here: the list gets a linear one.
        RecyclerView list = scan.findViewById(R.id.device_list);
        list.setLayoutManager(new LinearLayoutManager(scan));
        // the list's items are worked out off the main thread
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
        }
        // The failure message gives how many devices were scanned, to tell a missing row from a
        // missing scan.
        assertEquals("rows for " + scan.devices.size() + " scanned", 1, list.getChildCount());
        // Clicking the row starts the bind; the scan activity is returned so callers can check
        // that it finishes.
        list.getChildAt(0).performClick();
        idle();
        return scan;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
