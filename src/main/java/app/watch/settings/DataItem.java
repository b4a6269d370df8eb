/*
 * Describes one home data card: title, value, unit, icon, data type and an optional click
 * callback. The placeholder is always set to "--", and the listener stays null until
 * setOnClickDataItemListener is called.
 */
package app.watch.settings;

import android.graphics.drawable.Drawable;

import com.evnenex.datastore.data.enums.DeviceDataType;

public final class DataItem {
   public String title;
   public String value;
   public String unit;
   public Drawable icon;
   public String placeholder;
   public DeviceDataType type;
   public OnDataClickListener listener;
   public interface OnDataClickListener {
      void onClick();
   }
   public void setOnClickDataItemListener(OnDataClickListener listener) {
      this.listener = listener;
   }

   public DataItem(String title, String value, String unit, Drawable drawable, DeviceDataType type) {
      this.title = title;
      this.value = value;
      this.placeholder = "--";
      this.unit = unit;
      this.icon = drawable;
      this.type = type;
   }
}
