/*
 * On a grid tap, moves the builder's ColorPickerAdapter highlight to the tapped position, redraws
 * the grid, then reports the position to the builder's negativeListener. The builder's adapter and
 * negativeListener must be non-null when a tap arrives.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final BottomAnimDialog.BottomAnimDialogBuilder builder;

    public ItemClickListener(BottomAnimDialog.BottomAnimDialogBuilder bottomAnimDialogBuilder) {
        this.builder = bottomAnimDialogBuilder;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        BottomAnimDialog.BottomAnimDialogBuilder bottomAnimDialogBuilder = this.builder;
        ColorPickerAdapter adapter = bottomAnimDialogBuilder.adapter;
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        bottomAnimDialogBuilder = this.builder;
        // The tapped position, not a button constant, is passed as which, so the listener receives
        // the chosen color index.
        bottomAnimDialogBuilder.negativeListener.onClick(bottomAnimDialogBuilder.dialog, position);
    }
}
