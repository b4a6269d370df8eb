/*
 * Builds the calorie charts for the stored user from the watch repository and hands them to the
 * view. start runs loadStepInfo and then loadStepHistory, which is empty. loadStepInfo first
 * dismisses the loading indicator. It then fills four charts in order: 24 hourly bars from today's
 * record, then 7, 30 and 12 bars from the week, month and year lists. Each chart takes two passes:
 * one sets values and labels while tracking the maximum, sums and active-day count, and a second
 * sets each bar's ratio to that maximum.
 */
package com.evnenex.iot.fit.myapp.home.datapage.calorie;

import android.content.Context;
import android.util.Log;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.MyWatchRepository;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.iot.fit.beniodata.bean.StepDetailsBean;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.utils.EvnenexSystemUtils;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.GsonUtils;
import com.evnenex.iot.fit.myapp.utils.LogUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CaloriePresenter implements CalorieContract.Presenter {
	
	private static final String TAG="CaloriePresenter";

	private Context mContext;
	private final CalorieContract.View mStepView;
	private MyWatchRepository mWatchRepo;

	public CaloriePresenter(Context context, CalorieContract.View stepView) {
		this.mStepView = stepView;
		mContext=context;
		// The repository comes from the shared WatchRepository instance; this presenter creates no
		// store of its own.
		mWatchRepo = WatchRepository.getInstance();
	}

	@Override
	public void start() {
		loadStepInfo();
		loadStepHistory();
	}

	@Override
	public void loadStepInfo() {
		MyWatchInfo.UserInfo.User user = mWatchRepo.getUserByUsrID( mContext, OkUtils.getPreUserId());
		// The indicator is dismissed before any chart is built, so it is hidden even if a later
		// step throws.
		mStepView.dismissLoading();
		LogUtils.e(TAG,"sn==="+OkUtils.getPreSN());
		// The height string is parsed as a float and truncated, so "172.8" becomes 172.
		int cm_height = (int) Float.parseFloat(user.height);
		MyWatchInfo.StepDayInfo.StepDay data = mWatchRepo.getTodayStep(mContext, OkUtils.getPreUserId());
		// The daily calorie plan is derived from weight, height and the plan step count, and is
		// formatted into the plan_cal resource string below.
		float plan_total_cal = EvnenexSystemUtils.getConsumption(Float.valueOf(user.weight),cm_height,user.plan_step,true);

		int hour = Integer.valueOf(DateUtils.getDateHour(System.currentTimeMillis()));

		String plan_cal = mContext.getResources().getString(R.string.step_plan_carios,(int)plan_total_cal);
		
		if (data != null) {

			if(data.data!=null){
				// The record's data field holds JSON that GsonUtils maps to StepDetailsBean, whose
				// step list gives hourly steps.
				StepDetailsBean dataBean = GsonUtils.toBean(data.data,StepDetailsBean.class);
				List<ColumnarItem> ziOrderList = new ArrayList<>();
				List<Integer> ziList = dataBean.getStep();
				LogUtils.e(TAG,"items="+ziList) ;

				int curMax=0;
				// Exactly 24 hourly bars are always built; a non-null step list must hold at least
				// 24 entries, and a null list leaves every bar without a value.
				for (int i = 0; i<24; i++){

					ColumnarItem item=new ColumnarItem();
					if(ziList ==null){
					}else{
						item.setValue(""+ziList.get(i));
						if (curMax< ziList.get(i)) {
							curMax=ziList.get(i);
						}
					}
					LogUtils.e(TAG,"item.value="+item.getValue());
					ziOrderList.add(item);
				}
				String maxValue=""+curMax;

				for (int i = 0; i <24; i++) {
					ColumnarItem item = ziOrderList.get(i);
					// A null or empty value counts as 0, so such bars get ratio 0 and never reach
					// the division.
					float value=Float.valueOf(item.getValue()!=null && item.getValue().length()>0 ? item.getValue():"0");
					if(value>0){
						// Any positive value implies curMax is positive, so the divisor is never
						// zero; 250 steps against a peak of 500 gives 0.5.
						item.setRatio(value/ Float.valueOf(maxValue));
					}else{
						item.setRatio(0);
					}
				}

				if(data.step!=0){
					// The second argument scales the peak hour's steps by calories per step: peak
					// 500, 5000 steps and 200 calories gives 500/5000*200 = 20.0. The float cast
					// keeps the division from truncating to 0.
					mStepView.dayInit(ziOrderList,""+(float)curMax/data.step*data.calories,String.format(Locale.CHINA,"%.2f",data.calories)+"/"+plan_cal.substring(1));
				}else{
					mStepView.dayInit(ziOrderList,"",String.format(Locale.CHINA,"%.2f",data.calories)+"/"+plan_cal.substring(1));
				}
				Log.e("wwqe",(data.step)+"------");
			}else{
				// With a record but no hourly details, empty bars are shown alongside the record's
				// calories.
				List<ColumnarItem> ziOrderList = new ArrayList<>();
				for (int i = 0; i<24; i++){
					ziOrderList.add(new ColumnarItem());
				}
				mStepView.dayInit(ziOrderList,"",String.format(Locale.CHINA,"%.2f",data.calories)+"/"+plan_cal.substring(1));
			}
		} else {
			Log.e("wwqe","------");

			List<ColumnarItem> ziOrderList = new ArrayList<>();

			for (int i = 0; i<24; i++){
				ziOrderList.add(new ColumnarItem());
			}

			// With no record at all, the calorie figure is the literal "0" before the plan part.
			mStepView.dayInit(ziOrderList,"","0"+"/"+plan_cal.substring(1));
			
		}

		List<MyWatchInfo.StepDayInfo.StepDay> weekDatas = mWatchRepo.getWeekStep( mContext );
		List<ColumnarItem> zindexall = new ArrayList<>();
		float  max=0;
		String maxdate="";
		int total=0,sports = 0,dis_rs = 0,cai_rs=0;
		// The week list must hold at least 7 entries, and the month and year lists at least 30 and
		// 12, or get throws IndexOutOfBoundsException.
		for (int i = 0; i < 7; i++) {
			ColumnarItem item=new ColumnarItem();
			total+=weekDatas.get(i).step;
			dis_rs += weekDatas.get(i).distance;
			// Compound assignment narrows each calorie value to int as it is added, so fractional
			// parts are lost per day.
			cai_rs += weekDatas.get(i).calories;
			if(weekDatas.get(i).step>0){
				// Only days with positive steps count as active, and that count divides the total
				// for the average.
				sports += 1;
			}
			item.setValue(""+weekDatas.get(i).calories);
			LogUtils.e(TAG,"item.value="+item.getValue());
			// The long literal makes the multiplication by 1000 happen in long arithmetic before
			// the value goes to DateUtils.
			long labelTime =weekDatas.get(i).time*1000L;


			// The strict comparison keeps the earliest bar when peaks tie, so maxdate names that
			// first date.
			if(max<weekDatas.get(i).calories){
				max=weekDatas.get(i).calories;
				maxdate= DateUtils.getDateYYMM(labelTime);
			}

			// Only the first and last bars and bars 2 and 4 get labels; the rest are blank.
			if(i==0||i==6){
				item.setLabel(DateUtils.getDateYYMM(labelTime));
			}else if(i==2||i==4){
				item.setLabel(DateUtils.getDateDay(labelTime));
			}else{
				item.setLabel("");
			}
			zindexall.add(item);

		}

		String maxValue=""+(int)max;
		for (int i = 0; i < 7; i++) {
			ColumnarItem item = zindexall.get(i);
			float value=Float.valueOf(item.getValue()!=null && item.getValue().length()>0 ? item.getValue():"0");
			if(value>0){
				// max is positive whenever a value is, so the ratio lies in (0, 1]: 150 against a
				// peak of 300 gives 0.5.
				item.setRatio(value/max);
			}else{
				item.setRatio(0);
			}
		}
		// Integer division gives the average: 21000 steps over 3 active days yields 7000, and no
		// active days yields 0.
		mStepView.weekInit(zindexall,""+total,maxValue,(int)max,maxdate,sports==0?0:total/sports,dis_rs,cai_rs);

		List<MyWatchInfo.StepDayInfo.StepDay> monthDatas = mWatchRepo.getMonthStep( mContext  );
		List<ColumnarItem> mottot = new ArrayList<>();
		 // The week accumulators are reset and reused for the month, so a missed reset would carry
		 // week totals over.
		 max=0;
		 total=0 ;
		 sports = 0;
		 dis_rs = 0;
		 cai_rs = 0;
		 maxdate = "";
		for (int i = 0; i < 30; i++) {
			ColumnarItem item=new ColumnarItem();
			total+=monthDatas.get(i).step;
			dis_rs += monthDatas.get(i).distance;
			cai_rs += monthDatas.get(i).calories;
			if(monthDatas.get(i).step>0){
				sports += 1;
			}
			item.setValue(""+monthDatas.get(i).calories);
			LogUtils.e(TAG,"item.value="+item.getValue());
			long labelTime =monthDatas.get(i).time*1000L;
			Log.e(TAG,"labelTime="+labelTime);

			if(max<monthDatas.get(i).calories){
				max=monthDatas.get(i).calories;
				maxdate= DateUtils.getDateYYMM(labelTime);
			}

			// Month labels fall on the ends and every sixth day: 0, 6, 12, 18, 24 and 29.
			if(i==0||i==29){
				item.setLabel(DateUtils.getDateYYMM(labelTime));
			}else if(i==6||i==12||i==18|| i == 24){
				item.setLabel(DateUtils.getDateDay(labelTime));
			}else{
				item.setLabel("");
			}
			mottot.add(item);

		}

		 maxValue=""+(int)max;
		for (int i = 0; i < 30; i++) {
			ColumnarItem item = mottot.get(i);
			float value=Float.valueOf(item.getValue()!=null && item.getValue().length()>0 ? item.getValue():"0");
			if(value>0){
				item.setRatio(value/max);
			}else{
				item.setRatio(0);
			}
		}
		mStepView.monthInit(mottot,""+total,maxValue,(int)max,maxdate,sports==0?0:total/sports,dis_rs,cai_rs);

		List<MyWatchInfo.StepDayInfo.StepDay> yearDatas = mWatchRepo.getYearStep( mContext  );
		List<ColumnarItem> yraotot = new ArrayList<>();
		 max=0;
		 total=0 ;
		 sports = 0;
		 dis_rs = 0;
		 cai_rs = 0;
		 maxdate = "";
		for (int i = 0; i < 12; i++) {
			ColumnarItem item=new ColumnarItem();
			total+=yearDatas.get(i).step;
			dis_rs += yearDatas.get(i).distance;
			cai_rs += yearDatas.get(i).calories;
			if(yearDatas.get(i).step>0){
				sports += 1;
			}
			item.setValue(""+yearDatas.get(i).calories);
			LogUtils.e(TAG,"item.value="+item.getValue());
			long labelTime =yearDatas.get(i).time*1000L;
			Log.e(TAG,"labelTime="+labelTime);

			if(max<yearDatas.get(i).calories){
				max=yearDatas.get(i).calories;
				// Year bars use getDateyyMM for the peak and end labels and getDateMonth at
				// indices 3, 6 and 9, whereas the day-based charts use getDateYYMM.
				maxdate= DateUtils.getDateyyMM(labelTime);
			}

			if(i==0||i==11){
				item.setLabel(DateUtils.getDateyyMM(labelTime));
			}else if(i==3||i==6||i==9){
				item.setLabel(DateUtils.getDateMonth(labelTime));
			}else{
				item.setLabel("");
			}
			yraotot.add(item);

		}

		maxValue=""+(int)max;
		for (int i = 0; i < 12; i++) {
			ColumnarItem item = yraotot.get(i);
			float value=Float.valueOf(item.getValue()!=null && item.getValue().length()>0 ? item.getValue():"0");
			if(value>0){
				item.setRatio(value/max);
			}else{
				item.setRatio(0);
			}
		}
		mStepView.yearInit(yraotot,""+total,maxValue,(int)max,maxdate,sports==0?0:total/sports,dis_rs,cai_rs);


	}

	@Override
	public void loadStepHistory(  ) {

	}
}
