/*
 * Forwards a view click to the callback along with the index fixed at construction, so one
 * callback can serve many views and tell them apart.
 */
package app.click;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final IndexCallback callback;
    public final int index;

    public IndexClickListener(IndexCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        callback.select(index);
    }

    public interface IndexCallback {
        void select(int position);
    }
}
