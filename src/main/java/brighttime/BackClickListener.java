package brighttime;

import android.view.View;

import com.evnenex.iot.fit.ui.devicepage.bright.BrightTimeActivity;

/** Back on the screen-on time page. */
public final class BackClickListener implements View.OnClickListener {
    public final BrightTimeActivity activity;
    public final int kind;

    public BackClickListener(BrightTimeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
