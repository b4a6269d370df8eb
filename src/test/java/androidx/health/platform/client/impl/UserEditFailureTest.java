/*
 * Drives the error path of UserInfoAndFaceListCallbacks built with kind 2. A failure handed to
 * accept must come out, once the main looper has run, as a FAIL result in the request's infoResult
 * that carries the exception's message.
 */
package androidx.health.platform.client.impl;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import androidx.health.platform.client.impl.ipc.UserInfoAndFaceListCallbacks;

import com.evnenex.datastore.data.enums.NetWorkCode;
import com.evnenex.iot.fit.request.UserInfoRequest;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;


// The user-edit error path of the shared callback (ipc UserInfoAndFaceListCallbacks kind 2).
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class UserEditFailureTest {
    @Test
    public void aFailedUserEditReportsFail() {
        UserInfoRequest request = new UserInfoRequest();
        new UserInfoAndFaceListCallbacks(request, 2).accept(new RuntimeException("no network"));
        // The result is delivered through the main looper, so queued work is drained first;
        // otherwise the value may not be there yet when infoResult is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NetWorkCode.FAIL.getCode(), request.infoResult.getValue().getCode());
        assertEquals("no network", request.infoResult.getValue().getMessage());
    }
}
