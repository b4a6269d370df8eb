/*
 * Feeds a CustomDialGridView where each entry of colors is used as an image resource id rather
 * than a color value, except the last cell, which shows a more-colors icon. Cell 0 also gets a
 * white-circle overlay, and the cell at selectedPosition gets a choose overlay. Callers change
 * selectedPosition and call notifyDataSetChanged to redraw; rows are recycled through a tagged
 * holder.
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
 * A simple Adapter class that shows color options in a GridView,
 * as well as custom color field and icon
 */
public final class FontColorAdapter extends BaseAdapter {
    /**
     * Drawable resource ids; the last entry's value is never displayed.
     */
    public int[] colors;
    public Context context;
    public int selectedPosition = 0;

    public FontColorAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontColorHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dial_font_color_item, null);
            holder = new FontColorHolder();
            holder.icon = convertView.findViewById(R.id.fontColor);
            holder.bondIcon = convertView.findViewById(R.id.fontColorBond);
            holder.whiteIcon = convertView.findViewById(R.id.whiteFont);
            convertView.setTag(holder);
        } else {
            holder = (FontColorHolder) convertView.getTag();
        }
        // Unchecked cast: the grid must be a CustomDialGridView, and during its measuring pass
        // rows are returned without binding images.
        CustomDialGridView gridView = (CustomDialGridView) parent;
        if (gridView.measuring) {
            return convertView;
        }
        // Example with 5 entries: cell 4 shows the more-colors icon and cells 0 to 3 show their
        // own resources.
        if (position == colors.length - 1) {
            holder.icon.setImageResource(R.drawable.dial_more_color);//显示更多颜色的图标
        } else {
            holder.icon.setImageResource(colors[position]);
        }
        // Every other cell is reset to transparent so a recycled view drops the white overlay.
        if (position == 0) {//白色字体
            holder.whiteIcon.setImageResource(R.drawable.color_circle_white_selector);
        } else {
            holder.whiteIcon.setImageResource(R.color.transparent);
        }
        // With the starting selectedPosition 0, the white cell is highlighted.
        if (selectedPosition == position) {
            holder.bondIcon.setImageResource(R.drawable.color_circle_choose_selector);
        } else {
            holder.bondIcon.setImageResource(R.color.transparent);
        }
        return convertView;
    }

    public final class FontColorHolder {
        public ImageView icon, bondIcon, whiteIcon;
    }
}
