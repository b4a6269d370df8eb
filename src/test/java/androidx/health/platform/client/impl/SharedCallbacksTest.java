/*
 * Runs under Robolectric, so LiveData and BluetoothAdapter work off-device. The first two tests
 * hand a result to AccountResultCallbacks and read what the request publishes. The third passes a
 * recording proxy to two relay callbacks and checks which listener methods they reach.
 */
package androidx.health.platform.client.impl;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.NetWorkCode;
import com.evnenex.iot.fit.request.RegisterRequest;
import com.evnenex.iot.fit.request.UserInfoRequest;
import com.jieli.jl_bt_ota.model.BleScanMessage;
import com.mvvm.architecture.data.response.DataResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.protocol.BaseError;
import callbacks.A2dpProfileListener;

/** The shared callbacks the register page, the user-info request and the Bluetooth relay hand their results to. */
@RunWith(RobolectricTestRunner.class)
public class SharedCallbacksTest {

    @Test
    public void registerSuccessSavesTheLoginBeforeItIsPublished() {
        RegisterRequest request = new RegisterRequest();
        List<Boolean> loggedInWhenPublished = new ArrayList<>();
        // observeForever needs no lifecycle owner; it records the login flag at the moment each
        // result is published, which shows whether the login was saved first.
        request.registerResult.observeForever(result -> loggedInWhenPublished.add(AppConfigs.getInstance().isLogin()));
        LoginBean.UserBean user = new LoginBean.UserBean();
        user.setAccount("a@b");
        LoginBean login = new LoginBean();
        login.setToken("t1");
        login.setUser(user);
        DataResult<LoginBean> result = new DataResult<>();
        result.setCode(NetWorkCode.SUCCESS.getCode());
        result.setData(login);

        new AccountResultCallbacks(request, 2).accept(result);

        assertEquals("a@b", AppConfigs.getInstance().getUserBean().getAccount());
        // Exactly one publish, seen while already logged in.
        assertEquals("[true]", loggedInWhenPublished.toString());
    }

    @Test
    public void userInfoFailurePublishesFailWithTheMessage() {
        UserInfoRequest request = new UserInfoRequest();
        // A thrown IOException takes the failure path, and its message is carried into the
        // published result.
        new AccountResultCallbacks(request, 3).accept(new IOException("offline"));
        assertEquals(NetWorkCode.FAIL.getCode(), request.infoResult.getValue().getCode());
        assertEquals("offline", request.infoResult.getValue().getMessage());
    }

    @Test
    public void relayedDiscoveryAndErrorReachTheirListenerMethods() {
        List<String> calls = new ArrayList<>();
        // The proxy records every invoked method name in call order, whatever the interface
        // declares.
        A2dpProfileListener listener = (A2dpProfileListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{A2dpProfileListener.class}, (proxy, method, args) -> calls.add(method.getName()));
        // getRemoteDevice only needs a well-formed address; no real device is contacted.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");

        new PairingAndStepTargetCallbacks(4, device, new BleScanMessage()).invoke(listener);
        new androidx.health.platform.client.impl.ipc.AiHistoryAndErrorCallbacks(new BaseError(1, "e"), 5).invoke(listener);

        // Each callback reaches exactly one method, discovery first and then the error.
        assertEquals("[onDiscovery, onError]", calls.toString());
    }
}
