package com.evnenex.iot.fit.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Base64;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.tencent.mmkv.MMKV;

import api.repository.AccountApi;
import app.util.CustomToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// EvnenexApplication is not in the build yet; a plain Application stands in until it is.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class TokenExpiryTest {
    @Test
    public void aReplyWithCode20SendsTheUserBackToLoginWithItsPrompt() {
        AccountServer.get();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Utils.init(app);
        AppConfigs configs = AppConfigs.getInstance();
        configs.setToken(Base64.encodeToString("no-such-token".getBytes(), Base64.NO_WRAP));

        assertEquals(20, AccountApi.instance.editUser("nickname", "Runner").blockingFirst().getCode());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(configs.getUserConfigBoolean(UserDataType.TOKEN_OUT, false));
        CustomToast.instance = null;
        Robolectric.buildActivity(LoginActivity.class, next).setup();
        TextView toast = CustomToast.instance.getView().findViewById(R.id.toast_text);
        assertEquals(StringUtils.getString(R.string.login_out_prompt, null), toast.getText().toString());
        assertFalse(configs.getUserConfigBoolean(UserDataType.TOKEN_OUT, false));
    }
}
