/*
 * Reaches each screen behind the Mine tab the way a user does. fromMine signs an account into the
 * AccountServer stub, opens the tab with MineTabTest.openMineTab, clicks a row and builds whatever
 * activity that row started. Tests then act through data-bound fields, dialogs, wheels and rulers.
 * They check the outcome in up to three places: the stub's profile, the user bean in AppConfigs,
 * and the Mine tab binding held in mine. Helpers reset the picture picker's tap guard, hand it a
 * real picture, and close any dialog still showing after each test.
 */
package com.evnenex.iot.fit.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.enums.SkinType;
import com.evnenex.datastore.data.enums.HeightUnit;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.ActivityChangePwdBinding;
import com.evnenex.iot.fit.databinding.ActivityFeekbackBindingImpl;
import com.evnenex.iot.fit.databinding.ActivitySetDistanceBindingImpl;
import com.evnenex.iot.fit.databinding.ActivitySetTargetBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityUserInfoBinding;
import com.evnenex.iot.fit.databinding.FragmentMinePageBinding;
import com.evnenex.iot.fit.ui.models.FaqVm;
import com.evnenex.iot.fit.widgets.WheelView;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.util.CustomToast;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import com.evnenex.iot.fit.databinding.ActivityPermissionManagerBinding;
import com.evnenex.iot.fit.databinding.FragmentMinePageBindingImpl;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The screens the Mine tab's rows open, each entered from the tab as the user does. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * Idles the looper so a click's posted start runs, checks that the next started Intent targets
     * cls, and builds that activity from the Intent so its extras arrive; with nothing started,
     * next is null and the test fails there.
     */
    private static <T extends Activity> T follow(Class<T> cls) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /**
     * The Mine tab opened by the latest fromMine call; tests read back through it what a deeper
     * screen saved.
     */
    private FragmentMinePageBinding mine;

    /**
     * Each test passes its own account, so profiles on the shared stub do not carry over; all are
     * signed in with secret123, which the later profile() calls reuse.
     */
    private <T extends Activity> T fromMine(String account, Function<FragmentMinePageBinding, View> row, Class<T> cls) throws Exception {
        AccountServer.get();
        // The sign-in happens before the tab opens, so the tab and the screens under it load this
        // account.
        AccountServer.signIn(account, "secret123");
        mine = MineTabTest.openMineTab();
        row.apply(mine).performClick();
        return follow(cls);
    }

    /** A loading dialog still open would be closed by its 20 s timer from another thread, inside a later test. */
    @After
    public void closeDialogs() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) dialog.dismiss();
        }
    }

    /** The picker ignores a tap within 600 ms of the last one; its clock of that stays from an earlier test. */
    private static void pickerTakesTaps() throws Exception {
        // lastClickTime is a private static, so it is zeroed by reflection; the looper second
        // afterwards also puts the looper clock past the 600 ms window.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** What the picker (its screens aside) hands back to the listener it was given: a cropped, compressed picture. */
    private static LocalMedia picked(Activity activity) throws Exception {
        // A real 64×64 JPEG is written to the cache so the receiving screen has an actual file to
        // read and upload; only the compress path is set on the media.
        File picture = new File(activity.getCacheDir(), "CMP_pick.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        return media;
    }

    /**
     * Generic so each test names the binding class it expects; a wrong class fails with
     * ClassCastException at the assignment.
     */
    private static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void faqListsThirteenNumberedQuestionsAndATapOpensTheAnswer() throws Exception {
        FAQActivity faq = fromMine("faq@example.com", b -> b.rlFeedbackMore, FAQActivity.class);
        assertEquals(13, faq.faqAdapter.getItemCount());
        // The layout names the LinearLayoutManager, but the in-tree androidx.recyclerview.R holds other attr ids than
        // this build gives, so the list gets none: the row is made here as the list would make it.
        RecyclerView.ViewHolder first = faq.faqAdapter.createViewHolder(new FrameLayout(faq), faq.faqAdapter.getItemViewType(0));
        // Binding position 0 and clicking its row starts FAQOneActivity with that item's FaqVm,
        // whose question is "1".
        faq.faqAdapter.bindViewHolder(first, 0);
        first.itemView.performClick();
        FAQOneActivity answer = follow(FAQOneActivity.class);
        assertEquals("1", ((FaqVm) answer.getIntent().getSerializableExtra("FaqVm")).question);
    }

    @Test
    public void nicknameSavedOnTheServerAndShownOnTheMineTab() throws Exception {
        UserInfoActivity info = fromMine("nick@example.com", b -> b.rlUserInfo, UserInfoActivity.class);
        ((ActivityUserInfoBinding) binding(info)).lyName.performClick();
        EditNickNameActivity edit = follow(EditNickNameActivity.class);
        edit.nickNameState.nickName.set("Trail Runner");
        // After this click the test waits for the screen to finish, then checks the name on the
        // stub, the open user info screen and the Mine tab.
        edit.findViewById(R.id.action_text).performClick();
        AccountServer.waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertTrue(AccountServer.profile("nick@example.com", "secret123").contains("\"nickname\":\"Trail Runner\""));
        // The new name reaches the still-open user info screen and the Mine tab without reopening
        // them.
        assertEquals("Trail Runner", info.userInfoState.nickname.get());
        assertEquals("Trail Runner", mine.tvUserName.getText().toString());
    }

    @Test
    public void sexPickedOnTheWheelReachesTheServerAndTheScreen() throws Exception {
        UserInfoActivity info = fromMine("sex@example.com", b -> b.rlUserInfo, UserInfoActivity.class);
        // A new account shows as male, which is wheel row 1; row 0 is female and reaches the
        // server as sex 0.
        assertEquals(info.getString(R.string.male), info.userInfoState.sex.get());
        ((ActivityUserInfoBinding) binding(info)).lySex.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        WheelView wheel = dialog.findViewById(R.id.wheelView);
        assertEquals(1, wheel.getCurrentItem());
        wheel.setCurrentItem(0);  // scrolled to the first row
        dialog.findViewById(R.id.bt_ok).performClick();
        assertEquals(info.getString(R.string.female), info.userInfoState.sex.get());
        // An exception from profile() counts as "not yet", so the poll keeps going instead of
        // ending the test.
        AccountServer.waitFor(() -> { try { return AccountServer.profile("sex@example.com", "secret123").contains("\"sex\":0"); } catch (Exception e) { return false; } });
        assertTrue(AccountServer.profile("sex@example.com", "secret123").contains("\"sex\":0"));
        assertEquals(0, AppConfigs.getInstance().getUserBean().getSex());
    }

    /** Waits until the account's profile on the server holds the text, and says whether it does. */
    private static boolean serverHolds(String account, String text) throws Exception {
        AccountServer.waitFor(() -> { try { return AccountServer.profile(account, "secret123").contains(text); } catch (Exception e) { return false; } });
        return AccountServer.profile(account, "secret123").contains(text);
    }

    @Test
    public void skinColourCheckedInTheDialogReachesTheServer() throws Exception {
        UserInfoActivity info = fromMine("skin@example.com", b -> b.rlUserInfo, UserInfoActivity.class);
        ((ActivityUserInfoBinding) binding(info)).lySkinColor.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // brownRg is the dialog's brown choice; the saved value is SkinType.BROWN's type code.
        dialog.findViewById(R.id.brownRg).performClick();
        dialog.findViewById(R.id.bt_ok).performClick();
        assertTrue(serverHolds("skin@example.com", "\"skinColor\":" + SkinType.BROWN.getType()));
        assertEquals(SkinType.BROWN.getType(), AppConfigs.getInstance().getUserBean().getSkinColor());
    }

    @Test
    public void heightFromTheRulerReachesTheServer() throws Exception {
        UserInfoActivity info = fromMine("tall@example.com", b -> b.rlUserInfo, UserInfoActivity.class);
        ((ActivityUserInfoBinding) binding(info)).lyHeight.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View ruler = dialog.findViewById(R.id.ruler_height);
        // One ruler tick is 10 dp, turned into pixels by the screen density.
        float tick = info.getResources().getDisplayMetrics().density * 10;
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 10, 0));
        // A press at x=500 then a move five ticks left shifts the ruler five units: from 100 cm to
        // 105.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 500 - 5 * tick, 10, 0));
        String after = ((TextView) dialog.findViewById(R.id.tv_height)).getText().toString();
        assertEquals("105", after);  // a new account has no height: the ruler starts at its low end, 100 cm
        dialog.findViewById(R.id.bt_ok).performClick();
        // The server keeps height as a number, so "105" appears as 105.0 in the profile.
        assertTrue(serverHolds("tall@example.com", "\"height\":" + after + ".0"));
        assertEquals(after, info.userInfoState.height.get());
    }

    @Test
    public void birthdayPickedOnTheWheelsReachesTheServer() throws Exception {
        UserInfoActivity info = fromMine("born@example.com", b -> b.rlUserInfo, UserInfoActivity.class);
        ((ActivityUserInfoBinding) binding(info)).lyBirthday.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The year wheel's first row is 100 years before the current year, so the year index below
        // lands on 1990 whatever year the test runs in. Month and day rows count from zero, so
        // rows 4 and 20 are the fifth month and the 21st day built below.
        java.util.Calendar born = java.util.Calendar.getInstance();
        ((WheelView) dialog.findViewById(R.id.year)).setCurrentItem(1990 - (born.get(java.util.Calendar.YEAR) - 100));
        ((WheelView) dialog.findViewById(R.id.month)).setCurrentItem(4);
        ((WheelView) dialog.findViewById(R.id.day)).setCurrentItem(20);
        dialog.findViewById(R.id.btnSubmit).performClick();
        // clear() drops every field, including the time of day, so the expected value is local
        // midnight of the picked day, in whole seconds and sent as a string.
        born.clear();
        born.set(1990, java.util.Calendar.MAY, 21);
        String seconds = String.valueOf(born.getTimeInMillis() / 1000);
        assertTrue(serverHolds("born@example.com", "\"birthday\":\"" + seconds + "\""));
        assertEquals(seconds, AppConfigs.getInstance().getUserBean().getBirthday());
    }

    @Test
    public void permissionManagerSendsToTheAppsSettingsAndShowsTheGrantOnReturn() throws Exception {
        // Signs in without fromMine because this row is reached through the binding impl's
        // generated field mboundView7, not a named binding field.
        AccountServer.get();
        AccountServer.signIn("perm@example.com", "secret123");
        ((FragmentMinePageBindingImpl) MineTabTest.openMineTab()).mboundView7.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The controller is kept so the screen can be paused and resumed after the settings visit.
        ActivityController<PermissionManagerActivity> page = Robolectric.buildActivity(PermissionManagerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ActivityPermissionManagerBinding rows = binding(page.get());
        assertEquals(page.get().getString(R.string.go_to_setting), rows.txtLocation.getText().toString());
        rows.txtLocation.performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings Intent's URI carries this app's package name as its scheme-specific part.
        assertEquals(page.get().getPackageName(), settings.getData().getSchemeSpecificPart());
        // The user grants location in the system's page, then comes back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // Pausing and then resuming plays the return from settings; on resume the row reads the
        // new grant and shows already_open.
        page.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.get().getString(R.string.already_open), rows.txtLocation.getText().toString());
    }

    @Test
    public void changePasswordChecksTheOldOneThenSendsTheNewOneAndGoesToLogin() throws Exception {
        UserInfoActivity info = fromMine("pwd@example.com", b -> b.rlUserInfo, UserInfoActivity.class);
        ((ActivityUserInfoBinding) binding(info)).lyChangePassword.performClick();
        ChangePwdActivity change = follow(ChangePwdActivity.class);
        ActivityChangePwdBinding form = binding(change);
        change.changePwdState.oldPassword.set("notmine1");
        change.changePwdState.newPassword.set("fresh4567");
        change.changePwdState.confirmPassword.set("fresh4567");
        form.btSubmit.performClick();
        // errorText already holds password_error right after the click, with no wait, so the wrong
        // old password is caught on the device.
        assertEquals(change.getString(R.string.password_error), change.changePwdState.errorText.get());

        change.changePwdState.oldPassword.set("secret123");
        form.btSubmit.performClick();
        // peek leaves the Intent queued for follow() to take and check.
        AccountServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        follow(LoginActivity.class);
        // Logging in with the new password shows the change reached the server.
        assertTrue(AccountServer.profile("pwd@example.com", "fresh4567").contains("\"code\":0"));
    }

    @Test
    public void stepGoalFromTheRulerReachesTheServer() throws Exception {
        SetTargetActivity target = fromMine("goal@example.com", b -> b.rlUserTarget, SetTargetActivity.class);
        ((ActivitySetTargetBindingImpl) binding(target)).buttonLayout.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A new account's step goal starts at 8000.
        assertEquals("8000", ((TextView) dialog.findViewById(R.id.tv_step)).getText().toString());
        // Dragging the ruler five ticks to the left adds five hundred steps.
        View ruler = dialog.findViewById(R.id.ruler_step);
        float tick = target.getResources().getDisplayMetrics().density * 10;
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 10, 0));
        // Same drag as the height ruler, five ticks of 10 dp to the left, here 100 steps a tick.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 500 - 5 * tick, 10, 0));
        assertEquals("8500", ((TextView) dialog.findViewById(R.id.tv_step)).getText().toString());
        dialog.findViewById(R.id.bt_ok).performClick();
        AccountServer.waitFor(() -> { try { return AccountServer.profile("goal@example.com", "secret123").contains("\"planStep\":8500"); } catch (Exception e) { return false; } });
        assertTrue(AccountServer.profile("goal@example.com", "secret123").contains("\"planStep\":8500"));
        assertEquals(8500, AppConfigs.getInstance().getUserBean().getPlanStep());
    }

    @Test
    public void sleepPlanStartPickedOnTheWheelsReachesTheServer() throws Exception {
        SetTargetActivity target = fromMine("sleep@example.com", b -> b.rlUserTarget, SetTargetActivity.class);
        ((ActivitySetTargetBindingImpl) binding(target)).contentLayout.performClick();
        View plan = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        plan.findViewById(R.id.tv_start_time).performClick();
        View time = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((WheelView) time.findViewById(R.id.wheelView_hour)).setCurrentItem(10);  // 11 pm
        ((WheelView) time.findViewById(R.id.wheelView_minute)).setCurrentItem(30);
        time.findViewById(R.id.tv_ok).performClick();
        plan.findViewById(R.id.bt_ok).performClick();
        // The expected seconds are read from the dialog after the pick because they depend on the
        // day the test runs; only the hour and minute are compared below.
        String start = String.valueOf(((ActivitySetTargetBindingImpl) binding(target)).presenter.timeDialog.startSeconds);
        AccountServer.waitFor(() -> { try { return AccountServer.profile("sleep@example.com", "secret123").contains("\"planSleepStart\":\"" + start + "\""); } catch (Exception e) { return false; } });
        assertTrue(AccountServer.profile("sleep@example.com", "secret123").contains("\"planSleepStart\":\"" + start + "\""));
        assertEquals(start, AppConfigs.getInstance().getUserBean().getPlanSleepStart());
        java.util.Calendar picked = java.util.Calendar.getInstance();
        picked.setTimeInMillis(Long.parseLong(start) * 1000);
        // 23 × 60 + 30 = 1410 minutes past midnight, whatever day the seconds fall on.
        assertEquals(23 * 60 + 30, picked.get(java.util.Calendar.HOUR_OF_DAY) * 60 + picked.get(java.util.Calendar.MINUTE));
    }

    @Test
    public void distanceGoalIsKeptInMetresAndShownInKilometresOrMiles() throws Exception {
        SetTargetActivity target = fromMine("dist@example.com", b -> b.rlUserTarget, SetTargetActivity.class);
        // The distance row is kept so the same screen can be opened twice, once per unit.
        View distanceRow = ((ActivitySetTargetBindingImpl) binding(target)).mboundView6;
        distanceRow.performClick();
        SetDistanceActivity distance = follow(SetDistanceActivity.class);
        assertEquals("1", distance.distanceState.distanceValue.get());
        ActivitySetDistanceBindingImpl form = binding(distance);
        // The value starts at 1; four plus taps make 5, saved as 5000 metres, so each tap adds one
        // kilometre.
        for (int i = 0; i < 4; i++) form.plusButton.performClick();
        form.confirmButton.performClick();
        assertTrue(distance.isFinishing());
        assertEquals(5000f, AppConfigs.getInstance().getUserBean().getPlanDistance(), 0.01f);

        // With HeightUnit set to inches, the same 5000 m opens in miles as 3.105, which is 5 ×
        // 0.621.
        AppConfigs.getInstance().saveUserConfig(UserDataType.HeightUnit, HeightUnit.IN.getUnit());
        distanceRow.performClick();
        assertEquals("3.105", follow(SetDistanceActivity.class).distanceState.distanceValue.get());
    }

    @Test
    public void feedbackNeedsAnEmailThenReachesTheServerWithItsPicture() throws Exception {
        FeedbackActivity feedback = fromMine("fb@example.com", b -> b.rlFeedback, FeedbackActivity.class);
        feedback.feedbackState.phone.set("not-an-email");
        feedback.feedbackState.content.set("The band lost its sleep data");
        // Cleared so the check reads the toast from this click.
        CustomToast.instance = null;
        feedback.findViewById(R.id.action_text).performClick();
        TextView toast = CustomToast.instance.getView().findViewById(R.id.toast_text);
        // A contact that is not an email address is refused on the device with
        // mine_feedbook_email.
        assertEquals(feedback.getString(R.string.mine_feedbook_email), toast.getText().toString());

        ((ActivityFeekbackBindingImpl) binding(feedback)).mboundView3.performClick();
        // The gallery choice would open the picker's own screens; they are skipped by calling its
        // result listener directly with a picked picture.
        pickerTakesTaps();
        ShadowDialog.getLatestDialog().findViewById(R.id.pickFromGalleryTv).performClick();
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(picked(feedback))));
        // One entry in pictureList means the picture was handled; the server's picture URL later
        // has to end with that entry.
        AccountServer.waitFor(() -> feedback.feedbackState.pictureList.size() == 1);

        // Counting the stub's stored feedback first lets the test find this submission by index,
        // even with entries left by earlier tests.
        int before = AccountServer.get().feedback().size();
        feedback.feedbackState.phone.set("fb@example.com");
        feedback.findViewById(R.id.action_text).performClick();
        AccountServer.waitFor(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
        assertEquals("The band lost its sleep data", AccountServer.get().feedback().get(before).get("content"));
        assertTrue(((List<?>) AccountServer.get().feedback().get(before).get("pictures")).get(0).toString()
                .endsWith("/" + feedback.feedbackState.pictureList.get(0)));
    }

    @Test
    public void moreKeepsTheSyncSwitchAndOpensTheAgreementPage() throws Exception {
        MoreActivity more = fromMine("more@example.com", b -> b.rlUserOtherFunction, MoreActivity.class);
        ((CompoundButton) more.findViewById(R.id.sw_data)).setChecked(true);
        // The switch writes UserDataType.SYNC to AppConfigs at once, with no save button.
        assertTrue(AppConfigs.getInstance().getUserConfigBoolean(UserDataType.SYNC, false));

        more.findViewById(R.id.top_layout).performClick();
        WebActivity web = follow(WebActivity.class);
        WebView page = web.findViewById(R.id.wv_webView);
        String url = shadowOf(page).getLastLoadedUrl();
        // The agreement URL is the stub's base URL plus privacy_http; fetching it directly checks
        // that the stub serves the expected page.
        assertEquals(AccountServer.get().baseUrl() + web.getString(R.string.privacy_http), url);
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertTrue(r.body().string().contains("<h1>User agreement and privacy policy</h1>"));
        }
        // The WebView load carries extra headers naming the platform and a version code.
        assertEquals("android", shadowOf(page).getLastAdditionalHttpHeaders().get("type"));
        assertEquals("235", shadowOf(page).getLastAdditionalHttpHeaders().get("version_code"));
        assertEquals(web.getString(R.string.mine_user_agreement), ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        web.findViewById(R.id.ll_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void theOldMoreScreensAgreementRowOpensAPageTitledUserAgreement() throws Exception {
        // The MoreActivity in the myapp.home.minepage.more package is built directly; its rows
        // pass the page's title or url as Intent extras.
        Activity more = Robolectric.buildActivity(com.evnenex.iot.fit.myapp.home.minepage.more.MoreActivity.class).setup().get();
        more.findViewById(R.id.ll_user_agreement).performClick();
        Intent web = shadowOf(more).getNextStartedActivity();
        assertEquals(more.getString(R.string.mine_user_agreement), web.getStringExtra("title"));
    }

    @Test
    public void theOldMoreScreensPrivacyRowOpensThePagesPath() throws Exception {
        Activity more = Robolectric.buildActivity(com.evnenex.iot.fit.myapp.home.minepage.more.MoreActivity.class).setup().get();
        more.findViewById(R.id.ll_privacy).performClick();
        Intent web = shadowOf(more).getNextStartedActivity();
        // Only the URL's path is compared, so the host it is joined to does not matter.
        assertEquals("/" + more.getString(R.string.privacy_http), android.net.Uri.parse(web.getStringExtra("url")).getPath());
    }

    @Test
    public void pickedAvatarIsUploadedSavedAsTheFaceAndShownOnTheMineTab() throws Exception {
        UserInfoActivity info = fromMine("face@example.com", b -> b.rlUserInfo, UserInfoActivity.class);
        ((ActivityUserInfoBinding) binding(info)).lyHead.performClick();
        pickerTakesTaps();
        ShadowDialog.getLatestDialog().findViewById(R.id.pickFromGalleryTv).performClick();

        LocalMedia media = picked(info);
        File picture = new File(media.getCompressPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        // Done when the Mine tab's avatarPath equals the local picture path, meaning the screen
        // handled the pick and saved it.
        AccountServer.waitFor(() -> picture.getPath().equals(mine.mState.avatarPath.get()));

        assertEquals(picture.getPath(), AppConfigs.getInstance().getHeadIconPath());
        assertEquals(picture.getPath(), mine.mState.avatarPath.get());
        // The server keeps some non-empty face value; its exact form is not compared.
        assertTrue(AccountServer.profile("face@example.com", "secret123").matches(".*\"face\":\"[^\"]+\".*"));
    }

    @Test
    public void aCalorieGoalIsTypedDigitByDigit() throws Exception {
        SetTargetActivity target = fromMine("kcal@example.com", b -> b.rlUserTarget, SetTargetActivity.class);
        ((ActivitySetTargetBindingImpl) binding(target)).mboundView9.performClick();
        ActivitySetDistanceBindingImpl form = binding(follow(SetDistanceActivity.class));
        // Typing one digit at a time, with a looper idle after each, runs the field's watchers
        // once per keystroke; the text has to come out as 250 with no digit dropped or reordered.
        form.valueInput.setText("");
        for (String digit : new String[] {"2", "5", "0"}) {
            form.valueInput.append(digit);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("250", form.valueInput.getText().toString());
        form.confirmButton.performClick();
        // The typed text is saved as the integer calorie goal.
        assertEquals(250, AppConfigs.getInstance().getUserBean().getPlanCalories());
    }
}
