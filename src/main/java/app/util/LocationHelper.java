/*
 * Fetches one location fix for a caller through ResultCallback. It requires fine or coarse
 * location permission, picks the best enabled provider, and either asks that provider for a single
 * update on the main thread or falls back to its last known location. Failures along the way are
 * reported through onError.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.yc.nadalsdk.log.LogUtils;

import java.util.List;

public final class LocationHelper {
    public static void requestLocation(final ResultCallback<Location> callback) {
        // Either permission is enough; onError runs only when both fine and coarse are missing.
        if (ContextCompat.checkSelfPermission(com.blankj.utilcode.util.Utils.getApp(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(com.blankj.utilcode.util.Utils.getApp(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            new Throwable("no permission");
            callback.onError();
            return;
        }

        LocationManager manager = (LocationManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            new Throwable("locationManager null");
            callback.onError();
            return;
        }

        // getProviders(true) lists only enabled providers, so an empty list means no provider is
        // enabled.
        List<String> providers = manager.getProviders(true);
        LocationListener locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location == null) {
                    if (callback != null) {
                        new Throwable("location null");
                        callback.onError();
                    }
                } else {
                    callback.onResult(location);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                LogUtils.d("onStatusChanged");
            }

            @Override
            public void onProviderEnabled(String provider) {
                LogUtils.d("onProviderEnabled");
            }

            @Override
            public void onProviderDisabled(String provider) {
                LogUtils.d("onProviderDisabled");
            }
        };

        if (providers != null && !providers.isEmpty()) {
            String trueProvider = null;
            // Preference order is fused, then GPS, then network. Example: enabled providers
            // [passive, network] pick network, while only [passive] goes to onError.
            if (providers.contains(LocationManager.FUSED_PROVIDER)) {
                trueProvider = LocationManager.FUSED_PROVIDER;
            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                trueProvider = LocationManager.GPS_PROVIDER;
            } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                trueProvider = LocationManager.NETWORK_PROVIDER;
            } else {
                new Throwable("providers contains null");
                callback.onError();
                return;
            }

            // The provider may be switched off between the listing and this check; then a cached
            // last fix, if one exists, is returned at once.
            boolean isTrueProviderEnabled = manager.isProviderEnabled(trueProvider);
            if (isTrueProviderEnabled) {
                // requestSingleUpdate fires the listener once on the main looper, so results from
                // this path arrive on the main thread.
                manager.requestSingleUpdate(trueProvider, locationListener, Looper.getMainLooper());
            } else {
                Location lastLocation = manager.getLastKnownLocation(trueProvider);
                if (lastLocation != null) {
                    callback.onResult(lastLocation);
                }
            }
        } else {
            new Throwable("providers null");
            callback.onError();
        }
    }

    /**
     * Receives either a location or a bare error signal; onError carries no reason.
     */
    public interface ResultCallback<RESULT> {
        void onResult(RESULT result);

        void onError();
    }
}
