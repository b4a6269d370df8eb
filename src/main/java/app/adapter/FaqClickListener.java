/*
 * The row's FaqVm travels as an Intent extra, so FaqVm must be Serializable or Parcelable. The
 * page is started from the tapped view's own context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.evnenex.iot.fit.ui.account.FAQOneActivity;
import com.evnenex.iot.fit.ui.models.FaqVm;

/**
 * A tap on an FAQ row opens its answer page, which reads the row under the key "FaqVm".
 */
public final class FaqClickListener implements View.OnClickListener {
    public final FaqVm vm;

    public FaqClickListener(FaqVm vm) {
        this.vm = vm;
    }

    @Override
    public void onClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), FAQOneActivity.class).putExtra("FaqVm", vm));
    }
}
