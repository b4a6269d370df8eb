/*
 * Feeds a CustomDialGridView with one cell per color int, painting each cell's first icon
 * background with its color and putting selector images on the cell at selectedPosition.
 * ItemClickListener changes selectedPosition and calls notifyDataSetChanged to redraw. Cells are
 * recycled through a holder stored as the view's tag.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.CustomDialGridView;

/**
 * A simple Adapter class that shows color options in a dialog (GridView).
 */
public final class ColorPickerAdapter extends BaseAdapter {
    public int[] colors;
    public Context context;
    /**
     * Index of the highlighted cell, starting at the first color; a value outside colors
     * highlights no cell.
     */
    public int selectedPosition = 0;

    public ColorPickerAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        // colors must be non-null; an empty array gives an empty grid.
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the color int boxed as an Integer.
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColorPickerHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dial_color_picker_item, null);
            holder = new ColorPickerHolder();
            holder.firstIcon = convertView.findViewById(R.id.fontColor);
            holder.secondIcon = convertView.findViewById(R.id.fontColor2);
            convertView.setTag(holder);
        } else {
            holder = (ColorPickerHolder) convertView.getTag();
        }
        // parent is cast without a check, so this adapter only works inside a CustomDialGridView;
        // during its measuring pass the row is returned unbound.
        CustomDialGridView gridView = (CustomDialGridView) parent;
        if (gridView.measuring) {
            return convertView;
        }
        // Example: with selectedPosition 2, cell 2 gets both choose selectors and every other cell
        // gets transparent images, clearing any highlight left on a recycled view.
        if (selectedPosition == position) {
            holder.firstIcon.setImageResource(R.drawable.color_picker_choose_selector);
            holder.secondIcon.setImageResource(R.drawable.color_picker_choose_selector2);
        } else {
            holder.firstIcon.setImageResource(R.color.transparent);
            holder.secondIcon.setImageResource(R.color.transparent);
        }
        // The color is set as the background, so it shows beneath the selector images.
        holder.firstIcon.setBackgroundColor(colors[position]);
        return convertView;
    }

    public final class ColorPickerHolder {
        public ImageView firstIcon, secondIcon;
    }
}
