/*
 * Bottom-anchored, full-width dialog for choosing a time on a 12-hour clock with AM/PM, hour and
 * minute wheels. Choosing AM or PM swaps the hour range and shifts the hour position. The OK
 * button turns the wheel positions into a 24-hour "HH:mm" string and minutes since midnight,
 * reports both to listener when one is set, and then closes. setTime repositions the wheels after
 * construction.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.WheelView;
import com.blankj.utilcode.util.StringUtils;

import listener.MinuteListener;
import util.HashUtils;

import java.util.Locale;

public final class TimePickerDialog extends Dialog {
	public WheelView wvHour;
	public WheelView wvMinute;
	public WheelView wvAMorPM;

	public TextView titleTv;
	public TextView dismissTv;
	public TextView okTv;
	/**
	 * 0 for AM, 1 for PM. The selection listener compares against it and skips rebuilding when the
	 * same half is chosen again.
	 */
	public int lastAMorPMIndex;

	public interface TimeSelectListener {
		void onTimeSelected(int timeValue, String time);
	}

	/**
	 * Both fields are still 0 while the constructor runs, so construction always takes the AM
	 * branch with hour and minute at position 0.
	 */
	public int minute;
	public int hourOfDay;
	/**
	 * Optional; when it is null, OK still closes the dialog but reports nothing.
	 */
	public TimeSelectListener listener;

	public TimePickerDialog(@NonNull Context context) {
		super(context, R.style.dialog_bg);
		// Must come before setContentView below, because Android rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = this.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.AnimViewshow);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);

		View view = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_message_time, null);
		this.setContentView(view);

		dismissTv = (TextView) view.findViewById(R.id.dismiss);
		okTv = (TextView) view.findViewById(R.id.tv_ok);
		titleTv = (TextView) view.findViewById(R.id.tv_title);
		wvAMorPM = view.findViewById(R.id.wheelView_AMorPM);
		wvHour = view.findViewById(R.id.wheelView_hour);
		wvMinute = view.findViewById(R.id.wheelView_minute);
		String amORpm[] = new String[2];
		amORpm[0] = StringUtils.getString(R.string.sleep_plan_am, (Object[]) null);
		amORpm[1] = StringUtils.getString(R.string.sleep_plan_pm, (Object[]) null);
		wvAMorPM.setAdapter(new StringArrayAdapter(amORpm));
		// setRangeAdapter receives 0 and 11 for morning hours and 1 and 12 for afternoon hours;
		// minutes always get 0 and 59.
		if (hourOfDay < 12) {
			HashUtils.setRangeAdapter(0, 11, wvHour);
			HashUtils.setRangeAdapter(0, 59, wvMinute);
			wvHour.setCurrentItem(hourOfDay);

		} else {
			HashUtils.setRangeAdapter(1, 12, wvHour);
			HashUtils.setRangeAdapter(0, 59, wvMinute);
			wvHour.setCurrentItem((hourOfDay - 1) % 12);
		}
		lastAMorPMIndex = hourOfDay < 12 ? 0 : 1;
		wvAMorPM.setCurrentItem(lastAMorPMIndex);
		wvMinute.setCurrentItem(minute);
		wvHour.setCurrentItem(hourOfDay);
		wvAMorPM.setTextSize(20);
		wvHour.setTextSize(22);
		wvMinute.setTextSize(22);
		wvAMorPM.setCyclic(false);
		wvAMorPM.setOnItemSelectedListener(new MinuteListener() {
			@Override
			public void onItemSelected(int index) {
				if (lastAMorPMIndex == index) {
					return;
				}
				// When the range is rebuilt, the hour position moves up by one for AM and down by
				// one for PM.
				if (index == 0) { // am
					HashUtils.setRangeAdapter(0, 11, wvHour);
					HashUtils.setRangeAdapter(0, 59, wvMinute);
					wvHour.setCurrentItem(wvHour.getCurrentItem() + 1);
				} else { // pm
					HashUtils.setRangeAdapter(1, 12, wvHour);
					HashUtils.setRangeAdapter(0, 59, wvMinute);
					wvHour.setCurrentItem(wvHour.getCurrentItem() - 1);
				}
				wvMinute.setCurrentItem(wvMinute.getCurrentItem());
				lastAMorPMIndex = index;
			}
		});

		okTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String selectTime;
				// AM uses the position as the hour. PM position 11 becomes 12, and any other PM
				// position p becomes p + 13. Example: PM, hour 2, minute 30 gives "15:30".
				if (wvAMorPM.getCurrentItem() == 0) {
					selectTime = String.format(Locale.CHINA, "%02d", wvHour.getCurrentItem()) + ":" + String.format(Locale.CHINA, "%02d", wvMinute.getCurrentItem());
				} else {
					if (wvHour.getCurrentItem() == 11) {
						selectTime = String.format(Locale.CHINA, "%02d", wvHour.getCurrentItem() + 1) + ":" + String.format(Locale.CHINA, "%02d", wvMinute.getCurrentItem());
					} else {
						selectTime = String.format(Locale.CHINA, "%02d", wvHour.getCurrentItem() + 13) + ":" + String.format(Locale.CHINA, "%02d", wvMinute.getCurrentItem());
					}
				}
				String[] split = selectTime.split(":");
				// "15:30" parses to 15 × 60 + 30 = 930 minutes; "12:30" gives 750.
				int timeValue = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);

				if (listener != null) {
					listener.onTimeSelected(timeValue, selectTime);
				}
				dismiss();
			}
		});

		dismissTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * Moves only the AM/PM and hour wheels; the minute wheel and the minute field are left
	 * unchanged.
	 */
	public final void setTime(int hourOfDay) {
		this.hourOfDay = hourOfDay;

		int amorpm = hourOfDay < 12 ? 0 : 1;
		wvAMorPM.setCurrentItem(amorpm);
		lastAMorPMIndex = amorpm;
		if (hourOfDay < 12) {
			HashUtils.setRangeAdapter(0, 11, wvHour);
			HashUtils.setRangeAdapter(0, 59, wvMinute);
			wvHour.setCurrentItem(hourOfDay);
		} else {
			HashUtils.setRangeAdapter(1, 12, wvHour);
			HashUtils.setRangeAdapter(0, 59, wvMinute);
			// 12 maps to position 11, 13 to 0 and 23 to 10, which the OK handler turns back into
			// 12, 13 and 23.
			wvHour.setCurrentItem((hourOfDay - 1) % 12);
		}
	}
}
