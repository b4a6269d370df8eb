/*
 * Binds a list of DialZipPreInfo previews to a CustomDialGridView, one RoundedImageView per entry.
 * Each bound cell shows the entry's bitmap scaled by 1.35 on both axes and is drawn oval when the
 * entry's type is "2". Rows are recycled through a tagged holder, and binding is skipped during
 * the grid's measuring pass.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.CustomDialGridView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.pedometer.dial.DialZipPreInfo;
import com.yc.pedometer.dial.Rgb;

import java.util.ArrayList;
import java.util.List;

public final class OnlineDialAdapter extends BaseAdapter {
    /**
     * The empty list is replaced by the constructor argument, kept by reference, so changes to the
     * caller's list show after notifyDataSetChanged.
     */
    public List<DialZipPreInfo> dialogs = new ArrayList<>();
    public Context context;

    public OnlineDialAdapter(Context context, ArrayList<DialZipPreInfo> menus) {
        this.context = context;
        this.dialogs = menus;
    }

    @Override
    public int getCount() {
        // The list passed in must be non-null.
        return dialogs.size();
    }

    @Override
    public Object getItem(int position) {
        return dialogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OnlineDialHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dial_custom_item, null);
            holder = new OnlineDialHolder();
            holder.imageView = convertView.findViewById(R.id.ivBiaoPan);
            convertView.setTag(holder);
        } else {
            holder = (OnlineDialHolder) convertView.getTag();
        }
        // The parent must be a CustomDialGridView; during its measuring pass the row is returned
        // unbound, skipping bitmap scaling.
        CustomDialGridView gridView = (CustomDialGridView) parent;
        if (gridView.measuring) {
            return convertView;
        }
        // A null bitmap is only logged; the image view keeps whatever a recycled row showed
        // before.
        Bitmap bitmap = dialogs.get(position).getBitmap();
        if (bitmap != null) {
            // Scaling runs on every bind, not once per entry.
            Bitmap resized = Rgb.getInstance().zoomBitmap(bitmap, 1.35f, 1.35f);
            holder.imageView.setImageBitmap(resized);
        } else {
           com.blankj.utilcode.util.LogUtils.d("Watch","bitmap is null");
        }
        Rgb.LogD("dalZipPreInfoList.get(position).getType()" + dialogs.get(position).getType());
        // getType() must be non-null; "2" gives an oval frame and any other value a non-oval one,
        // set both ways so recycled rows are reset.
        if (dialogs.get(position).getType().equals("2")) {
            holder.imageView.setOval(true);
        } else {
            holder.imageView.setOval(false);
        }
        return convertView;
    }

    public final class OnlineDialHolder {
        public RoundedImageView imageView;
    }
}
