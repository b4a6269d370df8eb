/*
 * The click passes the whole entity as an Intent extra, so AlarmEntity must be Serializable or
 * Parcelable. The editor is started from the tapped row view's own context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.evnenex.datastore.database.entity.AlarmEntity;
import com.evnenex.iot.fit.ui.devicepage.alarms.AlarmEditActivity;

/** An alarm row: opens the editor on that alarm ("alarmInfo"). */
public final class AlarmItemClickListener implements View.OnClickListener {
    public final AlarmEntity alarm;
    public final int kind;

    public AlarmItemClickListener(AlarmEntity alarm, int kind) {
        this.alarm = alarm;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), AlarmEditActivity.class).putExtra("alarmInfo", alarm));
    }
}
