/*
 * Drives the photo-dial path for a signed-in account against a local StubServer. The path runs
 * through the online dial screen from the Device tab, the custom face grid on its second page, the
 * photo face screen and the AI chat, where a prompt is sent and the image reply is set as the
 * dial. The test checks that the crop request asks for the watch's screen size. The server starts
 * once per class, and both server properties point at it so the app's requests reach it. `waitFor`
 * idles the main looper while replies arrive.
 */
package com.evnenex.iot.fit.ui.aidial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.database.entity.AiMessageEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.FragmentCreateAiDialBindingImpl;
import com.evnenex.iot.fit.ui.devicepage.dial.ImageWatchFaceActivity;
import com.evnenex.iot.fit.ui.devicepage.dial.M200CustomWatchFragment;
import com.evnenex.iot.fit.ui.devicepage.dial.OnlineDialActivity;
import com.evnenex.iot.fit.ui.devicepage.dial.OnlineDialActivityTest;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.yc.nadalsdk.ble.open.UteBleClient;

import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.KeyUtils;
import app.util.RequestSigner;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** The photo watch face of a Lark 3 and its AI picker: a prompt goes to the AI service, its image becomes the dial. */
@RunWith(RobolectricTestRunner.class)
public class AiWatchDialTest {
    /**
     * Shared by every test; started in `startServer` and stopped in `stopServer`.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the stub take a free port; `baseUrl` carries it.
        server = StubServer.start(0);
        System.setProperty("fit.server", server.baseUrl());
        System.setProperty("dial.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** An account signed in on the server, as the login page leaves it. */
    private static void signIn() throws Exception {
        // A TreeMap keeps the keys sorted, and that is the order `signParams` receives them in;
        // `sign` is computed over the four other fields before being added itself.
        TreeMap<String, Object> form = new TreeMap<>();
        form.put("account", "dials@example.com");
        form.put("password", "abc12345");
        // Seconds, not milliseconds.
        form.put("timestamp", System.currentTimeMillis() / 1000);
        form.put("salt", KeyUtils.generateRandomString());
        form.put("sign", RequestSigner.signParams(form, KeyUtils.readKeyFromAssets()));
        FormBody.Builder body = new FormBody.Builder();
        // Every field, `sign` included, goes into the form as text.
        form.forEach((k, v) -> body.add(k, String.valueOf(v)));
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/public/register")
                .post(body.build()).build()).execute()) {
            // The token and user from the reply's `data` object go into AppConfigs, as the login
            // page leaves them.
            LoginBean login = new Gson().fromJson(JsonParser.parseString(r.body().string()).getAsJsonObject().get("data"), LoginBean.class);
            AppConfigs.getInstance().setToken(login.getToken());
            AppConfigs.getInstance().setUserBean(login.getUser());
        }
    }

    @Test
    public void promptGivesAnImageThatIsCroppedToTheWatch() throws Exception {
        signIn();
        OnlineDialActivity dials = OnlineDialActivityTest.openFromDeviceTab("Watch Lark 3-0A1B");
        // connected, the watch tells the SDK its photo face
        UteBleClient.getUteBleClient().setConnectState(BluetoothProfile.STATE_CONNECTED);
        ((ViewPager) dials.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        M200CustomWatchFragment page = (M200CustomWatchFragment) dials.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof M200CustomWatchFragment).findFirst().get();
        GridView grid = page.requireView().findViewById(R.id.gridView);
        // The grid holds exactly one item once the face has loaded.
        waitFor(() -> grid.getAdapter().getCount() == 1);
        // Clicks the single item at position 0 with its own view, as the grid would.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent photo = shadowOf(dials).getNextStartedActivity();
        assertEquals(ImageWatchFaceActivity.class.getName(), photo.getComponent().getClassName());
        ImageWatchFaceActivity image = Robolectric.buildActivity(ImageWatchFaceActivity.class, photo).setup().get();
        image.findViewById(R.id.choose_ai_img).performClick();
        Intent aiIntent = shadowOf(image).getNextStartedActivity();
        assertEquals(AIWatichDialActivity.class.getName(), aiIntent.getComponent().getClassName());

        AIWatichDialActivity ai = Robolectric.buildActivity(AIWatichDialActivity.class, aiIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CreateAiDialFragment chat = (CreateAiDialFragment) ai.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CreateAiDialFragment).findFirst().get();
        // The count is 10 once loaded; the send below must drop it to 9 and add an image reply
        // before the test goes on.
        waitFor(() -> chat.state.maxCount.get() == 10);
        FragmentCreateAiDialBindingImpl screen = (FragmentCreateAiDialBindingImpl) chat.mBinding;
        screen.inputText.setText("a calm sea");
        screen.sendButton.performClick();
        waitFor(() -> chat.state.maxCount.get() == 9 && reply(chat) >= 0);

        // The reply set as the dial is cropped to the Lark 3's screen, 368 x 448.
        RecyclerView list = chat.requireView().findViewById(R.id.recyclerView);
        // The reply's row is built and bound directly with view type 1 rather than found in the
        // laid-out list.
        RecyclerView.ViewHolder row = chat.adapter.createViewHolder(list, 1);
        chat.adapter.bindViewHolder(row, reply(chat));
        ((AiMessageAdapter.ReceiveMessageViewHolder) row).setDialView.performClick();
        Intent crop = shadowOf(ai).getNextStartedActivity();
        // The crop screen's options come from the bundle under these keys.
        CropImageOptions options = crop.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        assertEquals(368, options.outputRequestWidth);
        assertEquals(448, options.outputRequestHeight);
    }

    /** Position of the AI's image reply in the chat, or -1. */
    private static int reply(CreateAiDialFragment chat) {
        // Linear scan for the first message of type 1.
        for (int i = 0; i < chat.adapter.messages.size(); i++) {
            if (((AiMessageEntity) chat.adapter.messages.get(i)).getType() == 1) return i;
        }
        return -1;
    }

    /**
     * Up to 300 rounds of a 20 ms sleep and a main-looper idle, about 6 s, before the final
     * assertion fails on a condition still false.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
