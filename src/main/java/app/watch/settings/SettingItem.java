/*
 * Models one row of the settings list: its texts, a background chosen by the rounded flag, a
 * checked state, and optional click and switch callbacks that stay null until their setters are
 * called.
 */
package app.watch.settings;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

import com.evnenex.iot.fit.R;

public final class SettingItem {
   public String title;
   public String subtitle;
   public boolean rounded;
   public boolean highlighted;
   public int color;
   public boolean checked;
   public Drawable background;
   public OnFunctionClickListener clickListener;
   public CompoundButton.OnCheckedChangeListener checkedListener;

   public interface OnFunctionClickListener {
      void onClick();
   }

   public void setOnCheckedChangeListener(
       CompoundButton.OnCheckedChangeListener listener
   ) {
      this.checkedListener = listener;
   }

    public void setOnClickFunctionItemListener(OnFunctionClickListener clickListener) {
       this.clickListener = clickListener;
    }

    public SettingItem(String title, String subtitle, boolean rounded) {
      this.title = title;
      this.subtitle = subtitle;
      this.rounded = rounded;
      // Holds the gray color resource id, not a resolved color value.
      this.color = R.color.gray;
      // Rounded rows get the plain round background and the others get the ripple variant; the
      // choice is fixed at construction.
      if (rounded) {
         this.background = com.blankj.utilcode.util.ResourceUtils.getDrawable(R.drawable.list_item_bg_round_12);
      } else {
         this.background = com.blankj.utilcode.util.ResourceUtils.getDrawable(R.drawable.list_item_ripple_round_12);
      }

    }
}
