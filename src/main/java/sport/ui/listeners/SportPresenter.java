/*
 * Built once per sport screen from its activity, which also serves as the context. It opens a
 * DatabaseHolder for the signed-in user and reads the shared AppConfigs instance.
 */
package sport.ui.listeners;

import android.app.Activity;
import android.content.Context;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.iot.fit.request.SportRequest;

import storage.DatabaseHolder;

/**
 * What the sport screens share: the context, the user's settings, the sport records of the
 * database, the request that sends them to the server and the screen told about the GPS state.
 */
public final class SportPresenter {
    public final Context context;
    public final GpsStatusListener gpsStatusListener;
    public final AppConfigs appConfigs = AppConfigs.getInstance();
    public final DatabaseHolder databaseHolder;
    /**
     * The same object as databaseHolder, reachable under either name.
     */
    public final DatabaseHolder dataSource;
    /**
     * Null until a caller assigns it; neither constructor sets it.
     */
    public SportRequest sportRequest;

    public SportPresenter(Activity activity) {
        // gpsStatusListener is null when this one-argument constructor is used.
        this(activity, null);
    }

    public SportPresenter(Activity activity, GpsStatusListener gpsStatusListener) {
        this.context = activity;
        this.gpsStatusListener = gpsStatusListener;
        this.databaseHolder = new DatabaseHolder(activity);
        this.dataSource = databaseHolder;
    }
}
