/*
 * Data-binding adapters for three things: a round avatar loaded with Glide, a vertical column
 * graph filled from an AxisLabels object, and a boolean visible flag mapped onto VISIBLE or GONE.
 */
package app.binding;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import app.watch.settings.AxisLabels;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;
import com.blankj.utilcode.util.SizeUtils;

public final class ViewBindingAdapters {

    @BindingAdapter(value = {"circleImageUrl"})
    public static void loadCircleImage(ImageView imageView, String imgUrl) {
        // The application context ties the request to the app's lifetime rather than the view's.
        // The placeholder shows while loading, and the new image fades in over 500 ms.
        com.bumptech.glide.Glide.with(imageView.getContext().getApplicationContext()).load(imgUrl)
                .apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(500))
                .placeholder(R.mipmap.icon_user_head)
                .into(imageView);
    }

    @BindingAdapter(value = {"initCustomUI"}, requireAll = false)
    public static void bindColumnarGraph(VerticalColumnarGraphView customView, AxisLabels axisLabels) {
        // X labels come from each entry's label in order, so datas[i] labels entry i. Each entry
        // must be a ColumnarItem or the cast fails.
        String[] datas = new String[axisLabels.entries.size()];
        for (int i = 0; i < axisLabels.entries.size(); i++) {
            ColumnarItem columnarItem = (ColumnarItem) axisLabels.entries.get(i);
            datas[i] = columnarItem.getLabel();
        }
        String[] labels = axisLabels.labels;
        int leftPadding = SizeUtils.dp2px(50.0F);
        customView.xLabels = datas;
        customView.yLabels = labels;
        customView.lineColor = -2565928;
        customView.textColor = -10066330;
        customView.textSize = 0.0F;
        customView.rowCount = 7;
        customView.columnWidth = 60;
        customView.leftPadding = leftPadding;
        customView.topPadding = 20;
        customView.bottomPadding = 20;
        // This is the final text size: 10 dp converted to pixels, for example 20 px at density
        // 2.0. It replaces the 0 set above.
        customView.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, customView.getResources().getDisplayMetrics());
        customView.invalidate();
        customView.setItems(axisLabels.entries);
    }

    @BindingAdapter(value = {"visible"}, requireAll = false)
    public static void bindVisible(View view, boolean visible) {
        // An INVISIBLE view is left unchanged in both directions; only GONE and VISIBLE are
        // swapped.
        if (visible && view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        } else if (!visible && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }

}
