package androidx.health.platform.client.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import androidx.health.platform.client.impl.ipc.b_2;

import com.evnenex.datastore.data.enums.NetWorkCode;
import com.evnenex.iot.fit.request.UserInfoRequest;
import com.tencent.mmkv.MMKV;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.utils.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.devicesdk.UteSdkManager;

// The default stack's sport selection (p_2) against the band SDK stand-in, and the user-edit error path (b_2 kind 2).
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SportSelectionTest {
    @Test
    public void chosenSportsReachTheBandInTheirOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        BluetoothLeService band = BluetoothLeService.getInstance();
        band.deviceName = "Band X1";
        UteSdkManager manager = UteSdkManager.Holder.INSTANCE;
        manager.initSdk(app);
        band.setConnectState(2);
        SPUtil.getInstance(app).setSportManagementSupLists("1-9-4-");
        WorkOutManageInfo info = new WorkOutManageInfo();
        info.setAddedSportsList(new ArrayList<>(Arrays.asList(9, 1)));

        new p_2(0, manager, info).subscribe(null);
        // supported 1, 9, 4; shown 9 then 1: (id, shown, place) after the header and frame number 0
        byte[] expected = {(byte) 211, 3, 2, 0, 1, 1, 1, 9, 1, 0, 4, 0, 0};
        for (int i = 0; i < 500 && !sent(band, expected); i++) Thread.sleep(10);
        assertTrue(sent(band, expected));
    }

    private static boolean sent(BluetoothLeService band, byte[] frame) {
        synchronized (band.written) {
            return band.written.stream().anyMatch(b -> Arrays.equals(b, frame));
        }
    }

    @Test
    public void aFailedUserEditReportsFail() {
        UserInfoRequest request = new UserInfoRequest();
        new b_2(request, 2).accept(new RuntimeException("no network"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NetWorkCode.FAIL.getCode(), request.infoResult.getValue().getCode());
        assertEquals("no network", request.infoResult.getValue().getMessage());
    }
}
