/*
 * Drives the app by touch from its launcher intent through privacy, sign-in and the first profile
 * steps into the main page, then walks the main page twice: once with no watch bound and once with
 * a watch bound. `open` builds an activity from an intent and checks it, and `next` polls the
 * application for the activity started next. `tap` sends a real touch through `reaches` and falls
 * back to `performClick`; `check` probes every control with a DOWN then CANCEL, and `walk` taps
 * each control, checking new dialogs and in-app activities. Faults gather in a set and only the
 * last line asserts, so one run reports them all.
 */
package com.evnenex.iot.fit.ui.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.ActivityLoginBinding;
import com.evnenex.iot.fit.ui.MainActivity;
import com.yc.pedometer.sdk.BluetoothLeService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.List;
import java.util.Map;

import app.state.BleScanManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Walks the app on a 360 x 740 dp phone from its launcher by touch: privacy, sign-in and the first profile
 * steps, then each tab of the main page and each screen or dialog a control on it opens (the Device tab
 * unbound and with a watch). On every screen reached, each control has a size, lies on the screen once
 * scrolled to, and takes a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    /**
     * Fault messages in the order found; the set drops a repeated message, such as the same
     * control at the same place on the same screen, so the final report lists each once.
     */
    private final Set<String> faults = new LinkedHashSet<>();
    /**
     * Class names of activities `walk` has opened, kept across both tab walks, so a screen reached
     * in the unbound pass is not walked again in the bound pass.
     */
    private final Set<String> seen = new HashSet<>();
    /**
     * Label that `reaches` puts before each fault and that `open` extends with the new activity's
     * name; `walk` and `check` set it before probing.
     */
    private String screen = "";

    @Test
    public void everyControlFromTheStartHasASizeAPlaceAndTakesATouch() throws Exception {
        // the phone's shared storage, where a workout keeps its records
        ShadowEnvironment.addExternalDir(RuntimeEnvironment.getApplication().getFilesDir() + "/sdcard");
        // Registers the account that the sign-in below fills in.
        AccountServer.post("/public/register", Map.of("account", "walker@example.com", "password", "secret123"));
        // The launch intent names the activity a launcher would start, so the walk begins where a
        // user does.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity privacy = next(open(launch));
        tap(privacy, R.id.check_box);
        tap(privacy, R.id.agree_button);
        LoginActivity login = (LoginActivity) next(privacy);
        // The fields are set in the login state directly rather than typed.
        login.loginState.phone.set("walker@example.com");
        login.loginState.password.set("secret123");
        // The sign-in button is reached through the data binding of the content view's first
        // child.
        tap(login.getWindow().getDecorView(), ((ActivityLoginBinding) DataBindingUtil.getBinding(
                ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0))).loginTitleButton);
        Activity height = next(login);
        tap(height, R.id.bt_next);
        Activity sex = next(height);
        tap(sex, R.id.bt_boys);
        tap(sex, R.id.tv_show_birthday);
        // The birthday picker is a dialog, so it is checked and confirmed through its own window
        // rather than the activity's.
        Dialog birthday = ShadowDialog.getLatestDialog();
        check(birthday.getWindow().getDecorView(), "birthday");
        tap(birthday.getWindow().getDecorView(), birthday.findViewById(R.id.btnSubmit));
        tap(sex, R.id.bt_next);
        Activity skin = next(sex);
        tap(skin, R.id.iv_skin_three);
        tap(skin, R.id.btn_confirm);
        // First pass: no watch is bound.
        walkTabs(next(skin));

        // Binds a watch in the device config, the BLE service and the scan manager so the Device
        // tab shows its bound layout; the main activity is then opened afresh to pick this up.
        DeviceConfig config = DeviceConfig.getInstance();
        config.setHasBindDevice(true);
        config.setDeviceAddress("C0:11:22:33:44:55");
        config.setDeviceName("Watch S4-4455");
        BluetoothLeService.getInstance().deviceName = "Watch S4-4455";
        BluetoothLeService.getInstance().deviceAddress = "C0:11:22:33:44:55";
        BleScanManager.Holder.INSTANCE.application = RuntimeEnvironment.getApplication();
        BleScanManager.Holder.INSTANCE.getSdkForName("Watch S4-4455").connect("C0:11:22:33:44:55", "Watch S4-4455");
        walkTabs(open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
        // All faults are joined one per line into the failure message.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Taps each tab, then each control on its page and on the screens those open, checking each screen or dialog opened. */
    private void walkTabs(Activity main) throws Exception {
        // Each tab is a child of the tab layout; the layout is passed as `leaveOut`, so tabs are
        // not tapped again as controls of a page.
        ViewGroup tabs = main.findViewById(R.id.tabLayout);
        for (int t = 0; t < tabs.getChildCount(); t++) {
            tap(main.getWindow().getDecorView(), tabs.getChildAt(t));
            check(main.getWindow().getDecorView(), "MainActivity tab " + t);
            // Depth 2: a screen opened from a tab page is walked too, while a screen it opens is
            // only opened and checked.
            walk(main, "MainActivity tab " + t, tabs, 2);
        }
    }

    /**
     * Lists the page's controls and taps each one. A dialog that the tap newly shows is checked
     * and dismissed, and an in-app activity started for the first time is opened and checked. That
     * activity is walked in turn while depth is above 1, then finished.
     */
    private void walk(Activity activity, String label, View leaveOut, int depth) throws Exception {
        List<View> controls = new ArrayList<>();
        controls(activity.getWindow().getDecorView(), controls);
        // switches and ticks open nothing (check() has probed them): only the ways in are taps
        controls.removeIf(v -> isWithin(v, leaveOut) || v instanceof CompoundButton
                || name(v).matches("(?i).*(log.?out|unbind|delete).*"));
        // Controls whose id or text matches log out, unbind or delete are dropped above, so the
        // walk keeps the session and the bound watch for the controls after them.
        for (View control : controls) {
            // The latest dialog before the tap, so a dialog shown earlier is not taken for one
            // this tap opened.
            Dialog before = ShadowDialog.getLatestDialog();
            // Reset on each pass because a nested walk or check changes the label.
            screen = label;
            tap(activity.getWindow().getDecorView(), control);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != before && dialog.isShowing()) {
                check(dialog.getWindow().getDecorView(), label + " > " + name(control) + " dialog");
                dialog.dismiss();
            }
            // Taking the started intent also clears it, so the next control's tap does not see it.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            // `seen.add` runs before the package test, so a class is never opened twice. Intents
            // to other packages are recorded but never built.
            if (opened != null && opened.getComponent() != null && seen.add(opened.getComponent().getClassName())
                    && opened.getComponent().getPackageName().equals(activity.getPackageName())) {
                Activity next = open(opened);
                if (depth > 1) {
                    walk(next, label + " > " + next.getClass().getSimpleName(), null, depth - 1);
                }
                next.finish();
            }
        }
    }

    /**
     * The class named in the intent is built with that intent, so its extras reach it, and set up
     * through resume; `settle` then lets posted work run before the check.
     */
    private Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
        check(activity.getWindow().getDecorView(), screen + " > " + activity.getClass().getSimpleName());
        return activity;
    }

    /**
     * Polls up to 100 rounds of `settle`, each advancing the looper by 400 ms and sleeping 80 ms,
     * for the application's next started activity. If none comes, it fails naming the activity
     * that opened nothing.
     */
    private Activity next(Activity from) throws Exception {
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            settle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(from.getClass().getSimpleName() + " opened nothing", intent != null);
        return open(intent);
    }

    private void tap(Activity activity, int id) throws Exception {
        tap(activity.getWindow().getDecorView(), activity.findViewById(id));
    }

    /** A tap at the control's centre, sent through its window; a control the touch misses is clicked anyway, and noted. */
    private void tap(View window, View control) throws Exception {
        // Falls back to a click only when the touch missed, and `reaches` has already noted that
        // fault.
        if (!reaches(window, control, MotionEvent.ACTION_UP)) {
            control.performClick();
        }
        settle();
    }

    /** Notes each control of the window that is 0 px, off the screen or out of a touch's reach. */
    private void check(View window, String screen) {
        // A window with no size is noted once and its controls are skipped, since every one of
        // them would otherwise fail too.
        if (window.getWidth() == 0 || window.getHeight() == 0) {
            faults.add(screen + " is 0 px");
            return;
        }
        // a frame drawn lets scrolls that run frame by frame (the pager's page change) finish
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        List<View> controls = new ArrayList<>();
        controls(window, controls);
        // Set so that `reaches` labels its faults with this window's name.
        this.screen = screen;
        for (View control : controls) {
            // A CANCEL end probes position and reach without firing the control's click.
            reaches(window, control, MotionEvent.ACTION_CANCEL);
        }
    }

    /**
     * Scrolls the control into view and sends a DOWN at its centre through the window, then the given end
     * (UP taps it, CANCEL only probes): true if the control or a view inside it got the DOWN.
     */
    private boolean reaches(View window, View control, int end) {
        // With `immediate` true, scrolling parents are asked to bring the whole control into view;
        // idling runs whatever the scroll posts.
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        // This build's ViewPager calls a core method in onInterceptTouchEvent that the pinned core lacks:
        // the touch starts at the pager's page.
        View root = window;
        // Climbs the parents; if the control is inside a ViewPager, the pager's direct child
        // becomes the root that receives the touch, otherwise the root stays the window.
        for (View p = control; p.getParent() instanceof View; p = (View) p.getParent()) {
            if (p.getParent() instanceof ViewPager) {
                root = p;
                break;
            }
        }
        // Window coordinates of the control, the root and the window itself.
        int[] at = new int[2], origin = new int[2], corner = new int[2];
        control.getLocationInWindow(at);
        root.getLocationInWindow(origin);
        window.getLocationInWindow(corner);
        // Position relative to the window, used for the off-screen test.
        int left = at[0] - corner[0], top = at[1] - corner[1];
        String where = screen + ": " + name(control) + " at " + left + "," + top + " " + control.getWidth() + "x" + control.getHeight();
        if (control.getWidth() == 0 || control.getHeight() == 0) {
            faults.add(where + " is 0 px");
            return false;
        }
        // Off the screen if any edge passes the window. For example, top 1400 plus height 100 is
        // 1500, which is past a 1480 px window.
        if (left < 0 || top < 0 || left + control.getWidth() > window.getWidth() || top + control.getHeight() > window.getHeight()) {
            faults.add(where + " is off the screen");
            return false;
        }
        // The control and all its descendants get probes, so a DOWN taken by an inner view still
        // counts as reaching the control.
        List<View> inside = new ArrayList<>();
        inside.add(control);
        controlsAndChildren(control, inside);
        boolean[] reached = {false};
        // `wrap` reads each view's current listener before replacing it, so the app's own listener
        // is kept inside the probe.
        for (View v : inside) {
            v.setOnTouchListener(wrap(v, reached));
        }
        // Coordinates are taken relative to the root, since the event goes to the root. For
        // example, a 80 x 40 control at 100,300 under a page at 0,200 gives x = 140 and y = 120.
        float x = at[0] - origin[0] + control.getWidth() / 2f, y = at[1] - origin[1] + control.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The app's own listeners, or null where there was none, go back right after the DOWN, so
        // the end event and later taps meet app code only.
        for (View v : inside) {
            v.setOnTouchListener(((Probe) touchListener(v)).app);
        }
        // Same down time, 50 ms later; when nothing got the DOWN, a CANCEL is sent in place of the
        // requested end so that no half-started gesture is left.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, reached[0] ? end : MotionEvent.ACTION_CANCEL, x, y, 0));
        if (!reached[0]) {
            faults.add(where + " is not reached by a touch");
        }
        return reached[0];
    }

    /** Records a DOWN, then hands each event on to the app's own touch listener, if it has one. */
    private static final class Probe implements View.OnTouchListener {
        /**
         * The listener the view had before wrapping, or null; `reaches` puts it back.
         */
        final View.OnTouchListener app;
        /**
         * One-element array shared by every probe of a single `reaches` call, so any view inside
         * marks the whole control reached.
         */
        final boolean[] reached;

        Probe(View.OnTouchListener app, boolean[] reached) {
            this.app = app;
            this.reached = reached;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The OR keeps the flag true once any DOWN is seen; later actions never clear it.
            reached[0] |= event.getActionMasked() == MotionEvent.ACTION_DOWN;
            // Returns false when the app has no listener, so the view's own touch handling still
            // runs and a click can fire.
            return app != null && app.onTouch(v, event);
        }
    }

    private static Probe wrap(View v, boolean[] reached) {
        return new Probe(touchListener(v), reached);
    }

    /**
     * View has no public getter for its touch listener, so this reads the private listener-info
     * object and its touch field by reflection. It returns null when no listener info exists yet.
     * A reflection failure becomes an AssertionError so the test stops rather than probing
     * blindly.
     */
    private static View.OnTouchListener touchListener(View v) {
        try {
            java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(v);
            if (listeners == null) {
                return null;
            }
            java.lang.reflect.Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            return (View.OnTouchListener) touch.get(listeners);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Adds every descendant depth-first, parent before children; the view itself is not added, so
     * the caller adds it first.
     */
    private static void controlsAndChildren(View v, List<View> out) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.add(((ViewGroup) v).getChildAt(i));
                controlsAndChildren(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The shown, enabled, clickable views, leaving out a pager's pages that are not on show. */
    private static void controls(View v, List<View> out) {
        // A hidden view prunes its whole subtree, as does a pager page with no visible rectangle,
        // such as a page the pager keeps off screen; `&&` binds before `||`.
        if (!v.isShown() || v.getParent() instanceof ViewPager && !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // a list is tapped by its rows; a text the code leaves blank (a title bar's unused right word) shows nothing to tap
        boolean blank = v instanceof TextView && !(v instanceof CompoundButton) && ((TextView) v).length() == 0 && v.getBackground() == null;
        // A clickable view is still searched, so clickable views nested inside it are listed too.
        if (v.isClickable() && v.isEnabled() && !(v instanceof AdapterView) && !blank) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                controls(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * True when `ancestor` is `v` or any parent above it; a null `ancestor` never matches, since
     * the loop stops before `p` is null.
     */
    private static boolean isWithin(View v, View ancestor) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static String name(View v) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // The id's entry name, or the class's simple name when there is no id, followed by a
        // TextView's text in quotes.
        return (v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId())) + text;
    }

    /**
     * Four rounds, each advancing the main looper's clock by 100 ms to run due tasks and then
     * sleeping 20 ms in real time so other threads can post back.
     */
    private static void settle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
