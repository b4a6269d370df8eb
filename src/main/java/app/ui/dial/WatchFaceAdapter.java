/*
 * List adapter for custom watch faces: each row shows a face's default background and a preview of
 * the widget at the saved position. getView reuses rows through a ViewHolder kept in the view tag,
 * and updatePreWidgetPosition reads the saved face from SPUtil on every row bind.
 */
package app.ui.dial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evnenex.iot.fit.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.SPUtil;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.WatchFaceCustomInfo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import app.util.BitmapUtils;

public final class WatchFaceAdapter extends BaseAdapter {
    public Context context;
    public List<WatchFaceCustomInfo> items = null;

    /**
     * The caller's list is kept, not copied, so changes to it appear after notifyDataSetChanged.
     */
    public WatchFaceAdapter(Context context, ArrayList items) {
        new ArrayList();
        this.context = context;
        this.items = items;
    }

    private void updatePreWidgetPosition(int customIndex, RoundedImageView preWidgetView) {
        int positionIndex;
        ImageWatchFace imageWatchFace = SPUtil.getInstance().setGetImageWatchFaceSp();
        // A saved position index of 0 is treated as position 1.
        if (imageWatchFace.getPositionIndex() == 0) {
            positionIndex = 1;
        } else {
            positionIndex = imageWatchFace.getPositionIndex();
        }
        List<WatchFaceCustomInfo.PositionBean> positionBeans = items.get(customIndex).getPosition();
        if (positionBeans != null && positionBeans.size() > 0) {
            // Only the first bean whose widgetPosition matches is loaded; if none matches, the
            // view keeps whatever image it had, which on a recycled row is the previous face's
            // widget.
            for (int i = 0; i < positionBeans.size(); i++) {
                if (positionIndex == positionBeans.get(i).getWidgetPosition()) {
                    BitmapUtils.loadRoundedImage(
                            context, positionBeans.get(i).getDefaultWidget(), preWidgetView);
                    break;
                }
            }
        }
        // The positions are turned into JSON for the log on every call, as "null" when a face has
        // none.
        LogUtils.e("updatePreWidgetPosition positionBeans = " + new Gson().toJson(positionBeans));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated with its two image views cached in a ViewHolder; a recycled row
        // reuses that holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_watch_face_custom, null);
            viewHolder = new ViewHolder();
            viewHolder.dialImage = (RoundedImageView) convertView.findViewById(R.id.ivBiaoPan);
            viewHolder.widgetImage = (RoundedImageView) convertView.findViewById(R.id.rivImageWatchFaceWidget);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        WatchFaceCustomInfo item = items.get(position);

        String imgUrl = item.getDefaultBg();
        BitmapUtils.loadRoundedImage(context, imgUrl, viewHolder.dialImage);
        updatePreWidgetPosition(position, viewHolder.widgetImage);

        // Type 2 faces are drawn oval and all others rectangular; setting the shape in both cases
        // clears whatever shape a recycled row had.
        if (items.get(position).getType() == 2) {
            viewHolder.dialImage.setOval(true);
        } else {
            viewHolder.dialImage.setOval(false);
        }
        return convertView;
    }

    public final class ViewHolder {
        public RoundedImageView dialImage;
        public RoundedImageView widgetImage;
    }
}
