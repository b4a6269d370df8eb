/*
 * Presenter for the sport workout screen. It saves a finished GPS track as a sport record, sums
 * and counts past walking, running and biking records, and shows bottom-anchored dialogs for
 * choosing a map, restarting the workout and turning on location. Stored data goes through a
 * static repository handle that each constructor assigns. The chosen map is stored under the "map"
 * key in a preference file, and when nothing is stored it defaults to "gaode" if the system
 * language contains "zh" and to "google" otherwise. Several methods cast the Context they receive
 * to SportNewActivity, and the map and GPS code reports to mSportView, which only the two-argument
 * constructor sets.
 */
package com.evnenex.iot.fit.myapp.home.sport;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniodata.MyWatchRepository;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.datastore.data.bean.PostLatLng;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.home.datapage.sport.SportContract;
import com.evnenex.iot.fit.myapp.utils.EvnenexSystemUtils;
import com.evnenex.iot.fit.myapp.utils.GPSUtils;
import com.evnenex.iot.fit.myapp.utils.GsonUtils;
import com.evnenex.iot.fit.myapp.utils.LogUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.evnenex.iot.fit.myapp.utils.PrefHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动主界面
 */
public class SportPresenter implements SportContract.Presenter {

	/**
	 * Holds "google" or "gaode", as written by the map dialog and read by isMapGoogle.
	 */
	private static final String PREF_KEY_MAP = "map";
	private static final String PREF_FILENAME_BEAUTY = "beautyCarcat";
	private static final String TAG = SportPresenter.class.getSimpleName();
	/**
	 * Static, so all presenters share one handle; every constructor reassigns it from
	 * WatchRepository.getInstance().
	 */
	private static MyWatchRepository mWatchRepo;
	/**
	 * Stays null when the one-argument constructor is used; gpsIsOpen checks for null, but the map
	 * dialog click handlers call it directly.
	 */
	private SportContract.View mSportView = null;
	private Context mContext;
	/**
	 * Static and shared; every two-argument construction replaces it with a new empty list.
	 */
	private static List<LatLng> mSaveList;


	public SportPresenter(Context context, SportContract.View view) {
		mContext = context;
		mSportView = view;
		mSaveList = new ArrayList<>();
		mWatchRepo = WatchRepository.getInstance();
	}

	public SportPresenter(Context context) {
		mContext = context;
		mWatchRepo = WatchRepository.getInstance();
	}

	@Override
	public void start() {
		loadSportList();
	}

	@Override
	public void checkGps() {

	}

	@Override
	public void loadSportList() {
	}

	/**
	 * 保存新的Locality运动数据
	 *
	 */
	public void saveNewLocation(Context context, ArrayList<ArrayList<PostLatLng>> postList,
								long startTime, int sport_type, String speed, String distance, String consumption) {

		// A null or empty track list saves nothing and leaves the screen open.
		if (postList != null && postList.size() > 0) {
			//创建新的对象
			MyWatchInfo.SportInfo.Sport sport = new MyWatchInfo.SportInfo().new Sport();
			// The startTime set below drops the milliseconds (12345 becomes 12000), and that
			// truncated value is also the key for the duplicate lookup.
			sport.user_id = OkUtils.getPreUserId();
			// 保存运动对象的开始时间
			sport.startTime = (startTime / 1000) * 1000;
			// 保存运动对象的结束时间
			sport.endTime = System.currentTimeMillis();
			// Duration is measured from the raw startTime in whole seconds: a start of 12345 ms
			// with the clock at 75000 ms gives (75000 - 12345) / 1000 = 62.
			sport.duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
			// The nested list is stored as one JSON string, so the separate track segments survive
			// in the record.
			sport.trackList = GsonUtils.toJson(postList);
			sport.speed = speed;
			sport.distance = distance;
			sport.consumption = consumption;
			sport.sport_type = sport_type;
			//后台同步标志
			sport.post = 0;
			//防止插入运动信息重复
			MyWatchInfo.SportInfo.Sport sport1 = mWatchRepo.getSportByTime(mContext, sport.startTime);
			if (sport1 == null) {
				//插入数据库
				int ret = mWatchRepo.insertOrUpdateSportInfo(context, sport, true);
				if (ret > 0) {
					LogUtils.e(TAG, "轨迹插入成功：" + ret);
					MyApplication.getInstance().setmSelectSportId(ret);
					context.sendBroadcast(new Intent("msg_update_sport"));
					//关闭当前界面
					((SportNewActivity) context).finish();
				} else {
					LogUtils.e(TAG, "轨迹插入失败");
				}
			} else {
				LogUtils.e(TAG, "轨迹已存在");
			}
		}
		// The caller's list is emptied after every non-empty call, whether the record was saved,
		// was a duplicate or failed to insert.
		if (postList != null && postList.size() > 0) {
			postList.clear();
		}

	}


	public void showMapSelectDialog(final Context context) {
		final PrefHelper prefHelper = new PrefHelper(context, PREF_FILENAME_BEAUTY);

		// Uses the same language-based default as isMapGoogle, so the dialog's checkmark matches
		// what that method reports.
		String map = prefHelper.getString(PREF_KEY_MAP, EvnenexSystemUtils.getSystemLanguage().contains("zh") ? "gaode" : "google");


		View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_map, null);
		LinearLayout ll_google = view.findViewById(R.id.ll_google);
		LinearLayout ll_gaode = view.findViewById(R.id.ll_gaode);
		ImageView iv_google_select = view.findViewById(R.id.iv_google_select);
		ImageView iv_gaode_select = view.findViewById(R.id.iv_gaode_select);
		// Only the exact value "google" selects Google; any other stored string marks the Gaode
		// row.
		if (map.equals("google")) {
			iv_google_select.setVisibility(View.VISIBLE);
			iv_gaode_select.setVisibility(View.INVISIBLE);
		} else {
			iv_google_select.setVisibility(View.INVISIBLE);
			iv_gaode_select.setVisibility(View.VISIBLE);
		}
		TextView tvCancel = view.findViewById(R.id.dismiss);

		// The dialog is anchored at the bottom, stretched to full width, and closes when the user
		// touches outside it.
		final Dialog mapDialog = new Dialog(context, R.style.dialog_bg);
		mapDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mapDialog.setContentView(view);

		Window window = mapDialog.getWindow();

		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.AnimViewshow);
		WindowManager.LayoutParams p = window.getAttributes();
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(p);

		mapDialog.setCanceledOnTouchOutside(true);
		//谷歌地图
		ll_google.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//谷歌地图
				iv_google_select.setVisibility(View.VISIBLE);
				iv_gaode_select.setVisibility(View.INVISIBLE);
				// The choice is saved before the dialog closes and the view switches maps, so a
				// later isMapGoogle call already sees it.
				prefHelper.putString(PREF_KEY_MAP, "google");
				mapDialog.dismiss();
				mSportView.showGoogle();
			}
		});

		//高德地图
		ll_gaode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//高德地图
				iv_google_select.setVisibility(View.INVISIBLE);
				iv_gaode_select.setVisibility(View.VISIBLE);
				prefHelper.putString(PREF_KEY_MAP, "gaode");
				mapDialog.dismiss();
				mSportView.showGaode();
			}
		});

		// Cancel only closes the dialog; the stored map choice stays unchanged.
		tvCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mapDialog.dismiss();
			}
		});
		mapDialog.show();

	}


	public void showPromptDialog(final Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_prompt_sport, null);
		TextView tvCancel = view.findViewById(R.id.dismiss);
		TextView tv_ok = view.findViewById(R.id.tv_ok);

		final Dialog mapDialog = new Dialog(context, R.style.dialog_bg);
		mapDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mapDialog.setContentView(view);

		Window window = mapDialog.getWindow();

		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.AnimViewshow);
		WindowManager.LayoutParams p = window.getAttributes();
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(p);

		mapDialog.setCanceledOnTouchOutside(true);

		// OK finishes the current SportNewActivity and then starts a new one, which restarts the
		// workout screen; the context must be that activity.
		tv_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				mapDialog.dismiss();
				//先关闭当前页面
				((SportNewActivity) context).finish();
				//跳转到运动新的界面
				context.startActivity(new Intent(context, SportNewActivity.class));
			}
		});

		tvCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mapDialog.dismiss();
			}
		});
		mapDialog.show();

	}

	public boolean isMapGoogle(Context context) {
		PrefHelper prefHelper = new PrefHelper(context, PREF_FILENAME_BEAUTY);
		String map = prefHelper.getString(PREF_KEY_MAP, EvnenexSystemUtils.getSystemLanguage().contains("zh") ? "gaode" : "google");
		// Returns true only when the stored or default value equals "google".
		final boolean isGoogle = map.equals("google") ? true : false;
		return isGoogle;
	}

	/**
	 * 获取所有走路距离
	 *
	 * @return 返回走路的距离
	 */
	public String getAllWalkingDistance() {
		// Sums the distance strings of all walking records, each parsed with Float.valueOf, so a
		// null or non-numeric distance throws.
		List<MyWatchInfo.SportInfo.Sport> walkList = mWatchRepo.getAllWalkSport(mContext);
		// An empty list returns "0.00", but any non-empty result prints through Float.toString:
		// "1.5" and "1.5" give "3.0", not "3.00".
		if (walkList.size() == 0) {
			return "0.00";
		}

		float distance = 0.0f;
		for (int i = 0; i < walkList.size(); i++) {
			float dis = Float.valueOf(walkList.get(i).distance);
			distance += dis;
		}

		return distance + "";
	}

	/**
	 * 获取所有跑步距离
	 *
	 * @return 返回跑步的距离
	 */
	public String getAllRunningDistance() {
		// Same summing and formatting as the walking total, applied to running records.
		List<MyWatchInfo.SportInfo.Sport> runList = mWatchRepo.getAllRunSport(mContext);
		if (runList.size() == 0) {
			return "0.00";
		}

		float distance = 0.0f;
		for (int i = 0; i < runList.size(); i++) {
			float dis = Float.valueOf(runList.get(i).distance);
			distance += dis;
		}

		return distance + "";
	}

	/**
	 * 获取走路次数
	 *
	 * @return 返回走路的次数
	 */
	public String getAllWalkingTime() {
		List<MyWatchInfo.SportInfo.Sport> walkList = mWatchRepo.getAllWalkSport(mContext);

		// The record count is inserted into a localized string resource rather than returned as a
		// bare number.
		return mContext.getResources().getString(R.string.sport_walk_total, walkList.size());
	}

	/**
	 * 获取跑步次数
	 *
	 * @return 返回跑步的次数
	 */
	public String getAllRunningTime() {
		List<MyWatchInfo.SportInfo.Sport> runList = mWatchRepo.getAllRunSport(mContext);

		return mContext.getResources().getString(R.string.sport_run_total, runList.size());
	}

	/**
	 * 获取所有骑车距离
	 *
	 * @return 返回骑车的距离
	 */
	public String getAllBikingDistance() {
		// Same summing and formatting as the walking total, applied to biking records.
		List<MyWatchInfo.SportInfo.Sport> bikeList = mWatchRepo.getAllBikingSport(mContext);
		if (bikeList.size() == 0) {
			return "0.00";
		}

		float distance = 0.0f;
		for (int i = 0; i < bikeList.size(); i++) {
			float dis = Float.valueOf(bikeList.get(i).distance);
			distance += dis;
		}

		return distance + "";
	}

	/**
	 * 获取骑车次数
	 *
	 * @return 返回骑车的次数
	 */
	public String getAllBikingTime() {
		List<MyWatchInfo.SportInfo.Sport> bikeList = mWatchRepo.getAllBikingSport(mContext);

		return mContext.getResources().getString(R.string.sport_bike_total, bikeList.size());
	}

	/**
	 * 获取用户信息
	 *
	 */
	public MyWatchInfo.UserInfo.User getUser() {

		// Looks up the user whose id is saved in preferences.
		return mWatchRepo.getUserByUsrID(mContext, OkUtils.getPreUserId());
	}

	/**
	 * Reports the GPS state to the view when one is attached; when GPS is off it also shows the
	 * enable dialog and returns false.
	 */
	public boolean gpsIsOpen(Context context, boolean isNeedTip) {
		if (GPSUtils.isOpen(context)) {
			if (mSportView != null)
				mSportView.showGps(true);
			return true;
		} else {
			if (mSportView != null) {
				mSportView.showGps(false);
			}
			showGpsDialog(context, isNeedTip);
			return false;
		}
	}


	public void showGpsDialog(final Context context, boolean isNeedTip) {

		PrefHelper prefHelper = new PrefHelper(context, PREF_FILENAME_BEAUTY);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_open_gps, null);

		TextView tvCancel = view.findViewById(R.id.dismiss);
		TextView tv_ok = view.findViewById(R.id.tv_ok);
		// With isNeedTip set, the dialog's summary text is replaced by the no_gps_blo_prompt
		// string.
		if (isNeedTip) {
			TextView tv_summary = view.findViewById(R.id.tv_summary);
			tv_summary.setText(context.getResources().getString(R.string.no_gps_blo_prompt));
		}


		final Dialog mapDialog = new Dialog(context, R.style.dialog_bg);
		mapDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mapDialog.setContentView(view);
		Window window = mapDialog.getWindow();

		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.AnimViewshow);
		WindowManager.LayoutParams p = window.getAttributes();
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(p);

		mapDialog.setCanceledOnTouchOutside(true);

		tvCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mapDialog.dismiss();
			}
		});

		tv_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the system location settings; the state is not checked again on return, so
				// callers must call gpsIsOpen again to learn whether GPS was turned on.
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				context.startActivity(intent);
				mapDialog.dismiss();
			}
		});
		mapDialog.show();
	}

	/**
	 * 根据ID获取运动信息
	 *
	 */
	public MyWatchInfo.SportInfo.Sport getSportById(int sportId) {

		// Returns whatever the repository finds for this id.
		return mWatchRepo.getSportById(mContext, sportId);
	}


	/**
	 * 解锁并点亮屏幕
	 *
	 */
	public void wakeUpAndUnlock(Context context) {
		//解锁
		KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		// Disables the keyguard through a KeyguardLock and then briefly takes a wake lock whose
		// ACQUIRE_CAUSES_WAKEUP flag turns the screen on at acquire time. The lock is released
		// immediately, so nothing keeps the screen on afterwards.
		KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
		kl.disableKeyguard();
		//获取电源管理器对象
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
				PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
		//点亮屏幕
		wl.acquire();
		//释放
		wl.release();
	}


	public boolean isSupportGoogle(Activity activity) {
		//判断是否支持谷歌的服务
		GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
		// Availability is checked against mContext; any result other than SUCCESS returns false.
		// If the user can resolve the problem, a Play services error dialog is shown on the
		// activity with request code 2404, which arrives as the request code in that activity's
		// result callback.
		int result = googleApi.isGooglePlayServicesAvailable(mContext);
		if (result != ConnectionResult.SUCCESS) {
			if (googleApi.isUserResolvableError(result)) {
				googleApi.getErrorDialog(activity, result, 2404).show();
			}
			return false;
		}
		return true;
	}
}
