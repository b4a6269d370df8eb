package com.evnenex.iot.fit.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.HeightUnit;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.models.FaqVm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pages the Mine tab opens: the FAQ list and the distance goal. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Test
    public void faqListsThirteenNumberedQuestionsAndATapOpensTheAnswer() {
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        RecyclerView list = faq.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13, faq.faqAdapter.getItemCount());

        View first = list.getLayoutManager().findViewByPosition(0);
        first.performClick();
        Intent answer = shadowOf(faq).getNextStartedActivity();
        assertEquals(FAQOneActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("1", ((FaqVm) answer.getSerializableExtra("FaqVm")).question);
    }

    @Test
    public void distanceGoalShowsKilometresOrMiles() {
        LoginBean.UserBean user = new LoginBean.UserBean();
        user.setPlanDistance(5000f);
        AppConfigs.getInstance().setUserBean(user);
        SetDistanceActivity metric = Robolectric.buildActivity(SetDistanceActivity.class).setup().get();
        assertEquals("5", metric.distanceState.distanceValue.get());

        AppConfigs.getInstance().saveUserConfig(UserDataType.HeightUnit, HeightUnit.IN.getUnit());
        SetDistanceActivity imperial = Robolectric.buildActivity(SetDistanceActivity.class).setup().get();
        assertEquals("3.105", imperial.distanceState.distanceValue.get());
    }
}
