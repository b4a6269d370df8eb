/*
 * Holds app-wide state for a watch companion app: the single application instance, the active
 * watch adapter chosen from a stored connection type, one shared OkHttp client, a weak-reference
 * list of open activities, and in-memory lists and latest values of watch readings. onCreate must
 * run first, because it sets the instance and the preference helper that the static getters
 * return. Activities report create, destroy, start and stop to four counter-based methods, and
 * these forward only the first and last transitions to the current watch adapter. The adapter must
 * therefore exist before any activity calls in. setmWatchInstance swaps adapters at runtime by
 * resetting the manager and releasing the old adapter before building a new one.
 */
package com.evnenex.iot.fit;

import android.app.Activity;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.evnenex.iot.fit.beniobase.BaseWatchesAdapter;
import com.evnenex.iot.fit.beniodata.bean.WatchHeartBean;
import com.evnenex.iot.fit.beniodata.bean.WatchMotionBean;
import com.evnenex.iot.fit.beniodata.bean.WatchOxygenBean;
import com.evnenex.iot.fit.beniodata.bean.WatchSleepBean;
import com.evnenex.iot.fit.beniodata.bean.WatchSportBean;
import com.evnenex.iot.fit.beniodata.bean.WatchTemperatureBean;
import com.evnenex.iot.fit.beniodata.benioapi.CookieReadInterceptor;
import com.evnenex.iot.fit.api.CookiesSaveInterceptor;
import com.evnenex.iot.fit.myapp.adapter.MyAdapterManager;
import com.evnenex.iot.fit.api.InterceptorUtil;
import com.evnenex.iot.fit.myapp.utils.SpDeviceTools;
import com.facebook.FacebookSdk;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends MultiDexApplication {
    /**
     * Set in onCreate; getInstance returns null to anything that runs before that.
     */
    private static MyApplication mInstance;
    private static final String TAG = "MyApplication";
    /**
     * The one adapter that the lifecycle callbacks forward to; setmWatchInstance replaces it.
     */
    private static BaseWatchesAdapter mWatchInstance;
    /**
     * Number of activities between onStart and onStop; when it falls to zero the app is treated as
     * gone to the background.
     */
    private int mForegroundActivityCount;
    /**
     * Number of activities created and not yet destroyed.
     */
    private int mActivityCount;
    /**
     * Set by BaseObserver on the first code 20 response; while it stays true, later responses show
     * no logout prompt.
     */
    private boolean mIsLogOutShow = false;
    /**
     * Time in milliseconds of the last logout prompt, used by BaseObserver for its five-second
     * gap.
     */
    private long mShowLogOutTime = 0;
    private boolean mShowType = false;
    private String mShowSn="";
    private MyAdapterManager.WatchType mType;
    /**
     * Weak references let tracked activities still be collected; exit and exitAll drop entries
     * whose activity is gone.
     */
    private List<WeakReference<Activity>> mList=new LinkedList<>();
    private String preKey="";
    private List<WatchMotionBean> mListMotion = new ArrayList<WatchMotionBean>();
    private List<WatchSleepBean> mListSleep = new ArrayList<WatchSleepBean>();
    private List<WatchHeartBean> mListHeart = new ArrayList<WatchHeartBean>();
    private List<WatchTemperatureBean> mListTemperature =new ArrayList<>();
    private List<WatchOxygenBean> mListOxygen = new ArrayList<WatchOxygenBean>();
    private List<WatchSportBean> mListWatchSPort =new ArrayList<WatchSportBean>();
    private WatchMotionBean mMontionBean;
    private WatchSleepBean mSleepBean;
    private WatchHeartBean mHeartBean;
    private WatchTemperatureBean mTemperatureBean;
    private WatchOxygenBean mOxygenBean;
    private boolean mIsMi =false;
    private boolean showConnect =false;
    private boolean showLoading =false;
    private boolean mIsFaceAlready=true;
    private int mSelectSportId =0;
    private boolean mIsTemperature = false;

    public static MyApplication getInstance() {
        return mInstance;
    }



    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        initSpDeviceTools();
        // Only "S2PRO" and "S8" map to a type; any other stored value leaves mType null when it is
        // passed to the manager.
        if (mSpDeviceTools.getWatchConnectType().equals("S2PRO")){
            mType= MyAdapterManager.WatchType.WATCH_S2PRO;
        }else if (mSpDeviceTools.getWatchConnectType().equals("S8")){
            mType= MyAdapterManager.WatchType.WATCH_S8;
        }
        // Unlike setmWatchInstance, this path does not call initSdk on the adapter it obtains.
        mWatchInstance = MyAdapterManager.getInstance(this, mType);
        mIsMi=new SpDeviceTools(this).getMi();
        mIsTemperature = mSpDeviceTools.getTemperature();
        FacebookSdk.sdkInitialize(this);
    }

    public static BaseWatchesAdapter getWatchInstance() {
        return mWatchInstance;
    }

    /**
     * Order: the manager is reset and the old adapter released before a new adapter is requested
     * for the given type and its SDK initialised.
     */
    public void setmWatchInstance(MyAdapterManager.WatchType type) {
        mType=type;
        if (mWatchInstance!=null){
            MyAdapterManager.reset();
            mWatchInstance.release();
            mWatchInstance=null;
        }
        mWatchInstance = MyAdapterManager.getInstance(this, type);
        mWatchInstance.initSdk(this);
    }

    /**
     * 请使用此API，而不是onCreate，onTerminate
     * 对于你应用中的每个Activity，请在onCreate中调用此API。
     */
    public final void onMyActivityCreate() {
        // The <= 0 test plus the clamp to zero keeps an unbalanced call from leaving a negative
        // count. Example: the first activity sees 0, triggers onMyApplicationCreate, and the count
        // becomes 1; a second activity only raises it to 2.
        if (mActivityCount <= 0) {
            mActivityCount = 0;
            this.onMyApplicationCreate();
        }
        ++mActivityCount;
    }

    /**
     * 请使用此API，而不是onCreate，onTerminate
     * 在你应用中所有Activity的onDestroy中调用此API。
     */

    public final void onMyActivityDestroy() {
        // Example: with two live activities, one destroy gives 1 and no callback; the last destroy
        // gives 0 and calls onMyApplicationDestroy.
        --mActivityCount;

        if (mActivityCount <= 0) {
            mActivityCount = 0;
            this.onMyApplicationDestroy();
        }
    }

    /**
     * 请使用此API，而不是onCreate，onTerminate
     * 在你应用中所有Activity的onStart中调用此API。
     */
    public final void onMyActivityStart() {
        // Moving from screen A to screen B runs B's onStart before A's onStop, so the count goes
        // 1, 2, 1 and no start or stop callback fires.
        if (mForegroundActivityCount <= 0) {
// AP离开后台后变为可见
            mForegroundActivityCount = 0;
            this.onMyApplicationStart();
        }
        ++mForegroundActivityCount;
    }

    /**
     * 请使用此API，而不是onCreate，onTerminate
     * 在你应用中所有Activity的onStop中调用此API。
     */
    public final void onMyActivityStop() {
        // Only the stop that brings the count to zero reports the background transition; extra
        // stops are clamped back to zero.
        --mForegroundActivityCount;
        if (mForegroundActivityCount <= 0) {
// AP移到后台不能见
            mForegroundActivityCount = 0;
            this.onMyApplicationStop();
        }
    }

    /**
     * 第一个Activity创建时调用。
     */
    protected void onMyApplicationCreate() {
        // Each of these four hooks dereferences mWatchInstance, so a null adapter throws here.
        mWatchInstance.onMyApplicationCreate();
    }

    /**
     * 最后一个Activity销毁时调用。
     */
    protected void onMyApplicationDestroy() {
        mWatchInstance.onMyApplicationDestroy();
    }

    /**
     * 当AP移到前台时被调用。
     */
    protected void onMyApplicationStart() {
        mWatchInstance.onMyApplicationStart();
    }

    /**
     * 当AP移至后台时调用。
     */
    protected void onMyApplicationStop() {
        mWatchInstance.onMyApplicationStop();
    }

    public boolean ismIsLogOutShow() {
        return mIsLogOutShow;
    }

    public void setmIsLogOutShow(boolean mIsLogOutShow) {
        this.mIsLogOutShow = mIsLogOutShow;
    }

    public long getmShowLogOutTime() {
        return mShowLogOutTime;
    }

    public void setmShowLogOutTime(long mShowLogOutTime) {
        this.mShowLogOutTime = mShowLogOutTime;
    }

    public boolean isShowType() {
        return mShowType;
    }

    public void setShowType(boolean showType) {
        mShowType = showType;
    }

    public String getShowSn() {
        return mShowSn;
    }

    public void setShowSn(String showSn) {
        mShowSn = showSn;
    }

    public String getPreKey() {
        return preKey;
    }

    public void setPreKey(String preKey) {
        this.preKey = preKey;
    }

    public MyAdapterManager.WatchType getType() {
        return mType;
    }

    public void setType(MyAdapterManager.WatchType type) {
        mType = type;
    }

    public boolean isShowConnect() {
        return showConnect;
    }

    public void setShowConnect(boolean showConnect) {
        this.showConnect = showConnect;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public boolean ismIsFaceAlready() {
        return mIsFaceAlready;
    }

    public void setmIsFaceAlready(boolean mIsFaceAlready) {
        this.mIsFaceAlready = mIsFaceAlready;
    }

    public int getmSelectSportId() {
        return mSelectSportId;
    }

    public void setmSelectSportId(int mSelectSportId) {
        this.mSelectSportId = mSelectSportId;
    }

    /**
     * Seconds, applied alike to the connect, read and write timeouts.
     */
    public static final int TIMEOUT = 60;
    /**
     * Builds the client lazily on the first call and returns the same instance afterwards.
     * Interceptors run in the order added: logging, then reading cookies, then saving cookies.
     */
    public static OkHttpClient initOKHttp() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    //超时时间 连接、 读 、写
                    .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(InterceptorUtil.LogInterceptor())
                    .addInterceptor(new CookieReadInterceptor())
                    .addInterceptor(new CookiesSaveInterceptor())
                    .build();
        }
        return mOkHttpClient;
    }
    private static OkHttpClient mOkHttpClient;
    /**
     * 关闭除首页外的所有Activity
     */
    public void exit() {
        try {
            // An explicit iterator is used so entries can be removed during the walk.
            Iterator<WeakReference<Activity>> iterator = mList.iterator();
            while (iterator.hasNext()) {
                Activity act = iterator.next().get();
                if (act!=null){
                    // getLocalClassName gives the name relative to the app package, which is why
                    // the short names match. Every other live activity is finished and its entry
                    // dropped.
                    if (!act.getLocalClassName().equals("ui.home.HomeTestActivity")&&!act.getLocalClassName().equals("ui.home.HomeActivity")){
                        Log.e("MyApplication","activity = "+act.getLocalClassName());
                        act.finish();
                        iterator.remove();
                    }
                } else {
                    iterator.remove();
                }
            }
            // Only finished and collected entries are dropped; the kept home activities stay tracked.
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭所有Activity
     */
    public void exitAll() {
        try {
            // Each live activity is finished, then the whole list is cleared, including entries
            // whose activity was already collected. If finish throws, the catch skips clear and
            // the entries stay.
            for (WeakReference<Activity> activity : mList) {
                Activity act = activity.get();
                if (act!=null){
                    Log.e("MyApplication","activity = "+act.getLocalClassName());
                    act.finish();
                }
            }
            mList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addActivity(final Activity act) {
        // No duplicate check: adding the same activity twice gives two entries, and removeActivity
        // drops both.
        mList.add(new WeakReference(act));
    }

    public void removeActivity(final Activity act) {
        // 列表中保存的是弱引用，需按引用的对象移除
        Iterator<WeakReference<Activity>> iterator = mList.iterator();
        while (iterator.hasNext()) {
            // Compares identity, so every entry that refers to act is removed; cleared entries
            // return null and match only when act is null.
            if (iterator.next().get() == act) {
                iterator.remove();
            }
        }
    }

    /**
     * Static and set by initSpDeviceTools from onCreate; getSpDeviceTools returns null before
     * that.
     */
    private static SpDeviceTools mSpDeviceTools;

    void initSpDeviceTools() {
        mSpDeviceTools = new SpDeviceTools(this);
    }

    public static SpDeviceTools getSpDeviceTools() {
        return mSpDeviceTools;
    }

    public WatchMotionBean getmMontionBean() {
        return mMontionBean;
    }

    public void setmMontionBean(WatchMotionBean mMontionBean) {
        this.mMontionBean = mMontionBean;
    }

    /**
     * Returns the live list, so changes made by callers alter the shared state; the same holds for
     * the other list getters.
     */
    public List<WatchMotionBean> getmListMotion() {
        return mListMotion;
    }

    public void addMotion(WatchMotionBean motionBean) {
        mListMotion.add(motionBean);
    }

    public WatchSleepBean getmSleepBean() {
        return mSleepBean;
    }

    public void setmSleepBean(WatchSleepBean mSleepBean) {
        this.mSleepBean = mSleepBean;
    }

    public List<WatchSleepBean> getmListSleep() {
        return mListSleep;
    }

    public void addSleep(WatchSleepBean sleepBean) {
        mListSleep.add(sleepBean);
    }

    public WatchHeartBean getmHeartBean() {
        return mHeartBean;
    }

    public void setmHeartBean(WatchHeartBean mHeartBean) {
        this.mHeartBean = mHeartBean;
    }

    public List<WatchHeartBean> getmListHeart() {
        return mListHeart;
    }

    public void addHeart(WatchHeartBean heartBean) {
        mListHeart.add(heartBean);
    }

    public WatchOxygenBean getmOxygenBean() {
        return mOxygenBean;
    }

    public void setmOxygenBean(WatchOxygenBean mOxygenBean) {
        this.mOxygenBean = mOxygenBean;
    }

    public List<WatchOxygenBean> getmListOxygen() {
        return mListOxygen;
    }

    public void addOxygen(WatchOxygenBean oxygenBean) {
        mListOxygen.add(oxygenBean);
    }

    public boolean ismIsMi() {
        return mIsMi;
    }

    public void setmIsMi(boolean mIsMi) {
        this.mIsMi = mIsMi;
    }

    public List<WatchSportBean> getmListWatchSPort() {
        return mListWatchSPort;
    }

    /**
     * Replaces the reference; callers still holding the old list from the getter keep seeing the
     * old contents.
     */
    public void setmListWatchSPort(List<WatchSportBean> mListWatchSPort) {
        this.mListWatchSPort = mListWatchSPort;
    }
    /**
     * Stores whatever was passed to setResp so it can be read later through getResp.
     */
    public BaseResp resp;
    private IWXAPI api;
    private static final String APP_ID="YOUR_WECHAT_APP_ID";

    public void setResp(BaseResp resp) {
        this.resp = resp;
    }

    public BaseResp getResp() {
        return resp;
    }

    public boolean ismIsTemperature() {
        return mIsTemperature;
    }

    public void setmIsTemperature(boolean mIsTemperature) {
        this.mIsTemperature = mIsTemperature;
    }

    public WatchTemperatureBean getmTemperatureBean() {
        return mTemperatureBean;
    }

    public void setmTemperatureBean(WatchTemperatureBean mTemperatureBean) {
        this.mTemperatureBean = mTemperatureBean;
    }

    public List<WatchTemperatureBean> getmListTemperature() {
        return mListTemperature;
    }

    public void addTemperature(WatchTemperatureBean temperatureBean) {
        mListTemperature.add(temperatureBean);
    }
}
