/*
 * Bundles four unrelated callbacks, and each one reads the two Object fields by casting them to
 * the types it needs. Navigation selection expects a NavController and a NavigationView. The
 * RxJava consumer expects a GlobalRequest, a Location and a weather DataResult. The Action expects
 * a LoginActivity and an access token. A callback fired on an instance built for a different role
 * fails with ClassCastException.
 */
package app.listeners;

import android.location.Location;
import android.view.MenuItem;

import androidx.customview.widget.Openable;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.evnenex.datastore.data.bean.WeatherWeekBean;
import com.evnenex.datastore.data.enums.LoginType;
import com.evnenex.iot.fit.request.GlobalRequest;
import com.evnenex.iot.fit.ui.account.LoginActivity;
import com.google.android.material.navigation.NavigationView;
import com.mvvm.architecture.data.response.DataResult;

import rcsp.RcspEventListener;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import params.ParamsHost.Listener;

public final class GlobalCallback implements NavigationView.OnNavigationItemSelectedListener, Consumer, Action, Listener {
    public final Object target;

    public final Object extra;

    public GlobalCallback(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        NavController navController = (NavController) this.target;
        NavigationView navigationView = (NavigationView) this.extra;
        boolean handled = NavigationUI.onNavDestinationSelected(item, navController);
        // A handled selection closes the drawer that holds the navigation view.
        if (handled && navigationView.getParent() instanceof Openable) ((Openable) navigationView.getParent()).close();
        return handled;
    }

    @Override
    public void accept(Object throwable) {
        GlobalRequest request = (GlobalRequest) target;
        Location location = (Location) extra;
        DataResult<WeatherWeekBean> resultData = (DataResult<WeatherWeekBean>) throwable;
        request.getClass();
        // Weather is synced only when the result succeeded with non-null data and a device
        // delegate is set; in every other case the result is dropped without notice.
        if (resultData.isSuccess() && resultData.getData() != null) {
            if (request.deviceDelegate != null) {
                request.deviceDelegate.syncWeather(resultData.getData(), location);
            }
        }
    }

    public void onEvent(Object value) {
        RcspEventListener listener = (RcspEventListener) value;
        listener.getClass();
    }

    @Override
    public void run() {
        LoginActivity activity = (LoginActivity) target;
        String accessToken = (String) extra;
        // Logs in with the Google login type code, empty strings for the two middle arguments, and
        // the access token as the last argument.
        activity.loginRequest.login(LoginType.GOOGLE.getCode(), "", "", accessToken);
    }

}
