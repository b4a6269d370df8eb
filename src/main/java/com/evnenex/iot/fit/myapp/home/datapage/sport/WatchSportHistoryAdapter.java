/*
 * Binds a list of watch workout records into rows of the item_sport_watch_history layout.
 * onCreateViewHolder inflates a row and wraps it in a SportHolder, which looks up its child views
 * once. onBindViewHolder then fills that holder from the record at the same position in the
 * inherited mList: calories, heart rate, start date and duration, a year header, a step count, and
 * an icon and label picked by sport type. The year header is the one place where a row depends on
 * another row, because it reads the record just before it.
 */
package com.evnenex.iot.fit.myapp.home.datapage.sport;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniobase.BaseHolder;
import com.evnenex.iot.fit.beniobase.BaseListAdapter;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.StringUtils;

import java.util.Locale;

public class WatchSportHistoryAdapter extends BaseListAdapter<MyWatchInfo.WatchSportInfo.WatchSport> {


    /**
     * Hands the activity to BaseListAdapter, which supplies the mContext and mList fields used by
     * the two callbacks below.
     */
    public WatchSportHistoryAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // list without being added to it here; the list attaches the row itself.
        return new SportHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sport_watch_history, parent, false));
    }

    @Override
    protected void onBindViewHolder(BaseHolder holder, int position) {
        // The cast relies on onCreateViewHolder returning only SportHolder instances, whatever the
        // view type.
        SportHolder sportHolder = (SportHolder) holder;
        // For an Arabic default locale the unit text goes in front of the number, as "kcal12.5"
        // and "BPM 80". Every other language puts the unit after it, as "12.5kcal" and "80 BPM".
        if (Locale.getDefault().getLanguage().equals("ar")) {
            // Calories are formatted with two decimals under Locale.CHINA, so the decimal mark is
            // always '.' whatever the device locale. For example, 12.5 becomes "12.50" before
            // StringUtils.subZeroAndDot handles it.
            sportHolder.tvDistance.setText("kcal" + StringUtils.subZeroAndDot(String.format(Locale.CHINA, "%.2f", mList.get(position).calories)));
            // tvSpeed shows the record's heart rate, not a speed.
            sportHolder.tvSpeed.setText("BPM " + mList.get(position).sportHR);
        } else {
            sportHolder.tvDistance.setText(StringUtils.subZeroAndDot(String.format(Locale.CHINA, "%.2f", mList.get(position).calories)) + "kcal");
            sportHolder.tvSpeed.setText(mList.get(position).sportHR + " BPM");
        }
                // startTime feeds both this date text and the year comparison below, so both use
                // the same value.
                sportHolder.tvDate.setText(DateUtils.getSportDate(mList.get(position).startTime));
        // Appending "" turns the result of DateUtils.formatSecond into the String that setText
        // receives.
        sportHolder.tvDuring.setText(DateUtils.formatSecond(mList.get(position).duration) + "");

        //设置年份的，这里对时间进行了处理，要是年份不同就显示，要是相同就不显示
        String dateNow = DateUtils.getYear(mList.get(position).startTime);
        // The first row always shows its year. The rows after it show a year only when it differs
        // from the year of the row before.
        if (position == 0) {
            sportHolder.tvYear.setText(dateNow);//实际就取的第一项的。
            sportHolder.tvYear.setVisibility(View.VISIBLE);
        } else {
            // The text is set before the comparison because the comparison reads the year back
            // from tvYear's own text.
            sportHolder.tvYear.setText(dateNow);
            if (position != 0) {
                // Visibility is set on both branches because holders are reused, so a row must
                // clear a header left over from an earlier binding. With records whose years run
                // A, A, B, the headers come out shown, hidden, shown. That is only one header per
                // year if the list keeps same-year records next to each other.
                if (sportHolder.tvYear.getText().equals(DateUtils.getYear(mList.get(position - 1).startTime))) {
                    sportHolder.tvYear.setVisibility(View.GONE);
                } else {
                    sportHolder.tvYear.setText(dateNow);
                    sportHolder.tvYear.setVisibility(View.VISIBLE);
                }
            }
        }
        //只有跑步、走路、爬山显示步数，其他运动显示--步
        if (mList.get(position).sportType == 0||mList.get(position).sportType==2||mList.get(position).sportType==1) {
            sportHolder.tvStep.setText(mContext.getResources().getString(R.string.step_unit, mList.get(position).step));
        } else {
            sportHolder.tvStep.setText(mContext.getResources().getString(R.string.step_unit, "--"));
        }
        // Each case sets both the icon and the type label, and the label gets ": " after the
        // localized sport name. For a type with no case here, such as 11 or anything above 25,
        // neither view is touched in this binding.
        switch (mList.get(position).sportType) {
            case 0://额外需要区分的
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_run_health));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.run)+": ");
                break;
            case 1://额外需要区分的
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_walk_health));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_walk)+": ");
                break;
            case 2://额外需要区分的
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_climb_health));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_climb)+": ");
                break;
            case 3:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_bike_health));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.bike)+": ");
                break;
            case 4:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_pingpong_health));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_pingpong)+": ");
                break;
            case 5:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_basketball_health));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_basketball)+": ");
                break;
            case 6:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_badmonton_health));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_badminton)+": ");
                break;
            case 7:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_football_health));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_football)+": ");
                break;
            case 8:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_swim_health));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_swim)+": ");
                break;
            case 9:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.tiaosheng));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_jump_rope)+": ");
                break;
            case 10:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.wangqiu));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_tennis)+": ");
                break;
            case 12:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ganlanqiu));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_rugby)+": ");
                break;
            case 13:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bangqiu));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_baseball)+": ");
                break;
            case 14:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.paiqiu));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_volleyball)+": ");
                break;
            case 15:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.banqiu));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_cricket)+": ");
                break;
            case 16:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.qugunqiu));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_hockey)+": ");
                break;
            case 17:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.tiaowu));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_dance)+": ");
                break;
            case 18:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.donggandanche));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_spinning)+": ");
                break;
            case 19:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.yujia));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_yoga)+": ");
                break;
            case 20:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.yangwoqizuo));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_sit_up)+": ");
                break;
            case 21:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.paobuji));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_treadmill)+": ");
                break;
            case 22:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.tichao));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_gymnastics)+": ");
                break;
            case 23:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.huachuan));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_boating)+": ");
                break;
            case 24:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.kaihetiao));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_jumping_jack)+": ");
                break;
            case 25:
                sportHolder.iv_sport_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ziyouxunlian));
                sportHolder.tv_type.setText(mContext.getResources().getString(R.string.share_data_freetraining)+": ");
                break;
        }


    }

    /**
     * Holds the row's child views, found once when the row is inflated, so that binding every
     * position does not repeat the findViewById lookups.
     */
    static class SportHolder extends BaseHolder {
        /**
         * In onBindViewHolder, tvDistance receives the calorie text and tvSpeed receives the heart
         * rate.
         */
        private TextView tvDistance;
        private TextView tvDate;
        private TextView tvSpeed;
        private TextView tvDuring;
        private TextView tvStep;
        private TextView tvYear;
        private TextView tv_type;
        private LinearLayout item;
        private ImageView iv_sport_icon;

        /**
         * Each id must exist in item_sport_watch_history. findViewById returns null for a missing
         * id, and the first setText on that field in onBindViewHolder would then throw a
         * NullPointerException.
         */
        public SportHolder(View itemView) {
            super(itemView);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvDuring = itemView.findViewById(R.id.tv_during);
            tvSpeed = itemView.findViewById(R.id.tv_speed);
            tvStep = itemView.findViewById(R.id.tv_step);
            tv_type=itemView.findViewById(R.id.tv_type);
            item = itemView.findViewById(R.id.item);
            iv_sport_icon=itemView.findViewById(R.id.iv_sport_icon);
            tvYear = itemView.findViewById(R.id.tv_year);
        }
    }
}
