package androidx.navigation;

import android.view.View;

import com.evnenex.iot.fit.ui.devicepage.oxygen.OxygenSetTimeActivity;

/** Click handler by kind: 2 closes the blood-oxygen window page. */
public final class b_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 2) {
            ((OxygenSetTimeActivity) target).finish();
        }
    }
}
