/*
 * Shows a grid of dial previews fetched page by page from WatchRepository, kept in three parallel
 * lists so one grid position indexes a preview URL, a bin URL and an id. Tapping a cell copies
 * that position's entries into fields and opens a WatchTransferDialog for it. The fragment also
 * registers itself as the BLE service's online-dial listener, and status codes from the device are
 * handled on the main thread by mHandler. Status 0 fetches one section of the server's dial list
 * into watchList, status 1 reads the chosen bin file and sends it to the device, and statuses 2 to
 * 4 show a result toast.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.watch;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.beniobase.BaseEntry;
import com.evnenex.iot.fit.beniobase.BaseObserver;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.datastore.data.bean.WatchCenterBean;
import com.evnenex.iot.fit.myapp.adapter.MyAdapterManager;
import com.evnenex.iot.fit.myapp.utils.BToast;
import com.evnenex.iot.fit.myapp.utils.BitmapUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yc.pedometer.dial.HttpRequestor;
import com.yc.pedometer.dial.OnlineDialUtil;
import com.yc.pedometer.dial.PostUtil;
import com.yc.pedometer.dial.Rgb;
import com.yc.pedometer.dial.UIFile;
import com.yc.pedometer.dial.WatchChanged;
import com.yc.pedometer.listener.OnlineDialListener;
import com.yc.pedometer.sdk.BLEServiceOperate;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.sdk.WriteCommandToBLE;
import com.yc.pedometer.utils.BLEVersionUtils;
import com.yc.pedometer.utils.LogUtils;
import com.yc.pedometer.utils.SPUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class WatchCenterFragment extends Fragment implements OnlineDialListener {

    /**
     * getInstance creates this on its first call and returns the same object afterwards, while
     * newInstance returns a new fragment on every call.
     */
    private static WatchCenterFragment instance;
    private final String TAG = "BiaoPanCenterFragment";
    private Context mContext;
    Unbinder unbinder;
    private UIFile mUIFile;
    private WatchTransferDialog mWatchTransferDialog;
    private SmartRefreshLayout mRefreshLayout;

    public static WatchCenterFragment getInstance() {
        if (instance == null) {
            instance = new WatchCenterFragment();
        }
        return instance;
    }

    public static WatchCenterFragment newInstance() {
        WatchCenterFragment fragment = new WatchCenterFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wacth_center, null);

        mContext = getActivity();
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        // The listener is registered only when a BLE service already exists; otherwise no dial
        // status arrives until onResume finds one.
        BluetoothLeService bluetoothLeService = BLEServiceOperate.getInstance(mContext).getBleService();
        if (bluetoothLeService != null) {
            OnlineDialUtil.getInstance().setDialStatus(OnlineDialUtil.DialStatus.RegularDial);
            bluetoothLeService.setOnlineDialListener(this);
            Log.e("biaopanwsf", "表盘中心");
        }
        WriteCommandToBLE.getInstance(mContext).readDeviceOnlineDialConfiguration();
        // Binding fills xxListView and no_dial_tip, so it must run before setAdapter on the next
        // lines, where xxListView would otherwise still be null.
        unbinder = ButterKnife.bind(this, view);

        // The constructor ignores watchList; the adapter reads mForceBiaoList, mForceBinList and
        // mWatchNameList of this fragment directly.
        musicListAdapter = new MusicListAdapter(getContext(), watchList);
        xxListView.setAdapter(musicListAdapter);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        initView(view);


        // Runs before any loadData result, so with watchList still empty the tip is made visible
        // if it is bound.
        isNoHasDial();
        if (!NetworkUtils.getInstance(mContext).isNetworkAvailable()) {
            ShowAlphaDialog.show(2, mContext);
        }

        // The type string is sent as the query filter: "S2Pro" for WATCH_S2PRO and "S8" for every
        // other type.
        if (MyApplication.getInstance().getType() == MyAdapterManager.WatchType.WATCH_S2PRO) {
            biaoPanType = "S2Pro";
        } else {
            biaoPanType = "S8";
        }
        // The lists are cleared and the page is reset because a reused instance from getInstance
        // would otherwise append a second copy of page 1 to its old entries.
        mForceBiaoList.clear();
        mForceBinList.clear();
        mWatchNameList.clear();
        biaoPanPage = 1;
        WatchRepository.getInstance().getWatch(mContext, biaoPanType, "", biaoPanPage, biaoPanNum, new BaseObserver<WatchCenterBean>(mContext, "") {
            @Override
            protected void onSuccees(BaseEntry<WatchCenterBean> t) throws Exception {

                // Each item adds one entry to each of the three lists in the same order, which
                // keeps index i aligned across them; an empty page adds nothing.
                List<WatchCenterBean.ListBean> picUrls = t.getData().getList();
                for (int i = 0; i < picUrls.size(); i++) {
                    String binUrl = t.getData().getList().get(i).getBinUrl();
                    String picUrl = t.getData().getList().get(i).getPicUrl();
                    String name = t.getData().getList().get(i).getName();
                    int watchId = t.getData().getList().get(i).getId();
                    Log.e("WSFBIAOBIAOP", name + "---" + binUrl);
                    mForceBiaoList.add(picUrl);
                    mForceBinList.add(binUrl);
                    // The id is kept as a string because it later becomes watchName, the base name
                    // of the bin file read by OnlineDialDataTask.
                    mWatchNameList.add(watchId + "");

                }
                musicListAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                Log.e("wsfffsws", e.toString() + "---" + e.getMessage());

            }
        });


        return view;
    }

    private void initView(View v) {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Log.e("wsffffffffffff", "123");
                // After a 1000 ms delay the next page is requested and the load-more footer is
                // closed at once, without waiting for the network reply.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                        refreshlayout.finishLoadMore();
                    }
                },1000);
            }
        });


    }

    private void initData() {
        // The page counter moves on before the request, so each load-more call asks for the page
        // after the last one requested: 2, then 3, and so on.
        biaoPanPage++;
        WatchRepository.getInstance().getWatch(mContext, biaoPanType, "", biaoPanPage, biaoPanNum, new BaseObserver<WatchCenterBean>(mContext, "") {
            @Override
            protected void onSuccees(BaseEntry<WatchCenterBean> t) throws Exception {
                List<WatchCenterBean.ListBean> picUrls = t.getData().getList();
                for (int i = 0; i < picUrls.size(); i++) {
                    String binUrl = t.getData().getList().get(i).getBinUrl();
                    String picUrl = t.getData().getList().get(i).getPicUrl();
                    String name = t.getData().getList().get(i).getName();
                    int watchId = t.getData().getList().get(i).getId();
                    Log.e("WSFBIAOBIAOP", name + "---" + binUrl);
                    mForceBiaoList.add(picUrl);
                    mForceBinList.add(binUrl);
                    mWatchNameList.add(watchId + "");
                    // Setting the adapter again makes the grid rebuild from the lists, and this
                    // happens once for each appended item.
                    xxListView.setAdapter(musicListAdapter);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                Log.e("wsfffsws", e.toString() + "---" + e.getMessage());

            }
        });

    }

    /**
     * Adapter over the fragment's parallel lists; the item count and image come from
     * mForceBiaoList, and a click also reads the bin and id lists at the same position.
     */
    public class MusicListAdapter extends BaseAdapter {
        private Context mContext;

        public MusicListAdapter(Context context, List<UIFile> watch_list) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mForceBiaoList.size();
        }

        @Override
        public Object getItem(int position) {
            return mForceBiaoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.xxitemwatch, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            // The parent must be a PullableGridView or the cast throws; while it only measures,
            // the recycled view is returned without loading an image or setting a listener.
            if (((PullableGridView) parent).isOnMeasure) {
                return convertView;
            }


            BitmapUtil.loadBitmap(getContext(), mForceBiaoList.get(position), viewHolder.ivBiaoPan);
            viewHolder.ivBiaoPan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // These fields hold the last cell clicked, and OnlineDialDataTask later uses
                    // watchName to find the file, so that cell's dial is the one sent.
                    watchBin = mForceBinList.get(position);
                    watchBiaoPanPic = mForceBiaoList.get(position);
                    watchName = mWatchNameList.get(position);

                    new WatchTransferDialog(getActivity(), WatchTransferDialog.Status.NotStart, watchBiaoPanPic, watchName, watchBin, new WatchTransferDialog.OnUpgradeStateValue() {
                        @Override
                        public void onCompelete() {

                            //下载完成后，本地表盘列表
                            List<UIFile> list = stringToUIFileList(SPUtil.getInstance(mContext).getLocalWatchList());
                            if (list != null && list.size() != 0) {
                                for (UIFile u : list) {
                                }
                                SPUtil.getInstance(mContext).setLocalWatchList(new Gson().toJson(list));
                            } else {
                                list = new ArrayList<>();
                                SPUtil.getInstance(mContext).setLocalWatchList(new Gson().toJson(list));
                            }
                            if (NetworkUtils.getInstance(getContext()).isNetworkAvailable()) {
                                HttpRequestor httpRequestor = new HttpRequestor();
                                new Thread(() -> {
                                }).start();
                                // WatchChanged(0) is posted only when the network is available.
                                EventBus.getDefault().post(new WatchChanged(0));
                            }
                        }
                    }).show();

                }
            });


            return convertView;
        }

        /**
         * The holder's ivBiaoPan field is filled by the generated binding class when the holder is
         * built from a newly inflated cell.
         */
        class ViewHolder {
            @BindView(R.id.ivBiaoPan)
            RoundedImageView ivBiaoPan;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }

    @Nullable
    @BindView(R.id.xxListView)
    GridView xxListView;
    /**
     * Filled by loadData from the server's section responses; it decides whether the tip is
     * visible but is not what the grid displays.
     */
    List<UIFile> watchList = new ArrayList<>();
    MusicListAdapter musicListAdapter;
    private String watchBin;
    private String watchName;
    /**
     * dialCount is the server's total, dialSec is the index of the next section to request, and
     * dialSecCount is the section size.
     */
    private int dialCount = 0;
    private int dialSec = 0;
    private int dialSecCount = 18;

    private int watchBiaoPan;
    /**
     * Page number and page size, 20 items per page, for the WatchRepository query.
     */
    private int biaoPanPage = 1;
    private int biaoPanNum = 20;
    private String biaoPanType = "S2Pro";
    private String watchBiaoPanPic;
    private ArrayList<String> mForceBiaoList = new ArrayList<>();
    private ArrayList<String> mForceBinList = new ArrayList<>();
    private ArrayList<String> mWatchNameList = new ArrayList<>();
    int[] mForceBiaoPan = {R.drawable.force_1615453129_7161, R.drawable.force_1615453383_2287,
            R.drawable.force_1615453559_8729, R.drawable.force_1615436223_1229, R.drawable.force_1615452844_6336,
            R.drawable.force_1615535582_3029, R.drawable.force_1617071228_6090, R.drawable.force_1619084074_5319,
            R.drawable.force_1619084141_3215, R.drawable.force_1619084200_5245, R.drawable.force_1619084307_6208};
    String[] mForceBin = {"1615453129_1891.bin", "1615453291_6356.bin", "1615453558_2454.bin",
            "1615515569_7040.bin", "1615515994_1557.bin", "1615535582_5418.bin", "1617071228_7421.bin",
            "1619083704_4155.bin", "1619084141_1274.bin", "1619084200_4462.bin", "1619084307_4010.bin"};



    @Override
    public void onResume() {
        super.onResume();
        // Registration is repeated on every resume and the dial status is reset to RegularDial, so
        // status callbacks reach this fragment again.
        BluetoothLeService mbluetoothLeService = BLEServiceOperate.getInstance(mContext).getBleService();
        if (mbluetoothLeService != null) {
            OnlineDialUtil.getInstance().setDialStatus(OnlineDialUtil.DialStatus.RegularDial);
            mbluetoothLeService.setOnlineDialListener(this);
            Log.e("biaopanwsf", "表盘中心");
        }
    }

    @Override
    public void onlineDialStatus(int status) {
        // Statuses are forwarded only in RegularDial mode; the status becomes the message's what
        // value and is handled on mHandler's looper thread.
        if (OnlineDialUtil.getInstance().getDialStatus()== OnlineDialUtil.DialStatus.RegularDial){
            OnlineDialUtil.LogI("onlineDialStatus  status ="+status);
            Log.i("watchCenterWsf","onlineDialStatus  status ="+status);
            mHandler.sendEmptyMessage(status );

        }else{
            Log.i("watchCenterWsf","onlineDialStatus  status = lose");
        }
    }

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    OnlineDialUtil.LogI("获取手环的表盘配置ok");
                    Log.i("watchCenterWsf","获取手环的表盘配置ok");
                    // A section is fetched on the first status 0, or while sections requested
                    // times 18 is below the total. For dialCount 40: dialSec 0 fetches, 1 fetches
                    // since 18 < 40, 2 fetches since 36 < 40, and 3 stops since 54 ≥ 40.
                    if (0 == dialSec || dialSec * dialSecCount < dialCount ) {
                        String version = BLEVersionUtils.getInstance(mContext).getBleVersionName();
                        String mac = BLEVersionUtils.getInstance(mContext).getBleMac();
                        SPUtil.getInstance(mContext).getResolutionWidthHeight();
                        String maxDataSize = SPUtil.getInstance(mContext).getDialMaxDataSize();
                        String language = judgeLanguage();
                        int screenCompatibleLevel = SPUtil.getInstance(mContext).getDialScreenCompatibleLevel();
                        // Box "360*360", type 0 and contain type 2 are fixed arguments here; the
                        // version, MAC, data size, language and compatibility level come from the
                        // device and the locale.
                        loadData(dialSec, version, mac, "360*360", maxDataSize, 0, 2, language, screenCompatibleLevel);
                        dialSec++;
                    }
                    break;
                case 1:
                    OnlineDialUtil.LogI("准备发送表盘数据");
                    Log.e("biaopanwsf", "准备发送表盘数据");
                    // A new task is built for each status 1 because an AsyncTask instance can
                    // execute only once.
                    OnlineDialDataTask onlineDialDataTask = new OnlineDialDataTask();
                    onlineDialDataTask.execute();
                    break;
                case 2:
                    OnlineDialUtil.LogI("发送完成，成功");
                    Log.i("watchCenterWsf","发送完成，成功");
                    BToast.showText(mContext, mContext.getResources().getString(R.string.send_online_dial_success), true);
                    break;
                case 3:
                    OnlineDialUtil.LogI("发送完成，校验失败");
                    Log.i("watchCenterWsf","发送完成，校验失败");
                    BToast.showText(mContext, mContext.getResources().getString(R.string.send_online_dial_crc_fail));
                    if (mWatchTransferDialog != null) {
                        mWatchTransferDialog.dismissDialog();
                    }
                    break;
                case 4:
                    OnlineDialUtil.LogI("发送完成，表盘数据太大");
                    Log.i("watchCenterWsf","发送完成，表盘数据太大");
                    BToast.showText(mContext, mContext.getResources().getString(R.string.send_online_dial_data_too_large));
                    if (mWatchTransferDialog != null) {
                        mWatchTransferDialog.dismissDialog();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public class OnlineDialDataTask extends AsyncTask<Void, Void, Boolean> {
        String stringData = null;
        byte[] data = null;
        byte[] bytes;
        long rechargeSpan = 0L;

        @Override
        protected Boolean doInBackground(Void... params) {
            rechargeSpan = System.currentTimeMillis();
            // Reads <external files dir>/<watchName>.bin into bytes; the Boolean result is always
            // false and is not used by onPostExecute.
            String uFilePath = mContext.getExternalFilesDir(null) + "/" + watchName + ".bin";
            data = Rgb.getInstance().readBinToByte(mContext, uFilePath);

            return false;
        }

        @Override
        protected void onPostExecute(Boolean statusValue) {
            // Milliseconds between the start of doInBackground and this callback, logged only.
            long rechargeSpanEnd = System.currentTimeMillis() - rechargeSpan;
            OnlineDialUtil.LogI(" 耗时" + rechargeSpanEnd + " 豪秒");
            Log.i("WSFBIAOPAN", " 耗时" + rechargeSpanEnd + " 豪秒");
            // Data is sent only when the file gave a non-empty array and the stored connection
            // status is true.
            if (data != null && data.length > 0) {
                if (!SPUtil.getInstance(mContext).getBleConnectStatus()) {
                    return;
                }
                WriteCommandToBLE.getInstance(mContext).sendOnlineDialData(data);
            }
        }
    }

    /**
     * Builds the POST parameters for one section through PostUtil, sends them on an io thread,
     * parses the reply into a sorted UIFile list, and applies it on the main thread.
     */
    private void loadData(int dialSec, String curVersion, String curMac, String dialBox, String dialMaxDataSize, int dialType, int dialCpntainType, String dialLanguage, int dialScreenCompatibleLevel) {

        HttpRequestor httpRequestor = new HttpRequestor();
        HashMap map = PostUtil.getInstance(mContext).getWatchHashMap(dialSec, dialSecCount, curVersion, curMac, dialBox, dialMaxDataSize, dialType, dialCpntainType, dialLanguage, dialScreenCompatibleLevel);

        try {

            int a = 0;
                Flowable.just(a).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .map(integer -> {

                            String result = httpRequestor.doPost("https://dials.example/index.php/api/client/getWatchs", map);

                            JSONObject jsonObject = new JSONObject(result);
                            int flag = jsonObject.getInt("flag");
                            OnlineDialUtil.LogI("flag: " + flag);
                            Log.i("watchCenterWsf", "flag: " + flag);
                            // For a negative flag the mapper returns null, which RxJava 2 turns
                            // into an error; the error consumer is empty, so nothing changes on
                            // screen.
                            if (flag < 0) {
                                return null;
                            } else {
                                // dialCount is written on the io thread and read later on the main
                                // thread by the subscriber and by mHandler.
                                dialCount = jsonObject.getInt("count");
                                JSONArray jsonArray = jsonObject.getJSONArray("list");
                                Gson gson = new Gson();
                                List<UIFile> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<UIFile>>() {
                                }.getType());

                                // Sorting relies on UIFile's own ordering, so UIFile must be
                                // Comparable or the sort throws.
                                Collections.sort(list);

                                return list;

                            }

                        }).observeOn(AndroidSchedulers.mainThread()).subscribe(uiFiles -> {
                            if (uiFiles != null) {
                                    LogUtils.d("flag", "dialCount: " + dialCount + ",dialSecCount: " + dialSecCount + ",dialSec: " + this.dialSec + ",v.size(): " + uiFiles.size());
                                    Log.i("watchCenterWsf", "dialCount: " + dialCount + ",dialSecCount: " + dialSecCount + ",dialSec: " + this.dialSec + ",v.size(): " + uiFiles.size());
                                // When the whole total fits in one section, the result replaces
                                // watchList; otherwise sections are appended. For count 40 this
                                // gives 18 + 18 + 4 = 40 entries.
                                if (dialCount <= dialSecCount) {
                                    watchList = uiFiles;
                                    Log.e("watchCenterWsf", "UIFILE...1");
                                } else {
                                    watchList.addAll(uiFiles);
                                    Log.e("watchCenterWsf", "UIFILE...");
                                }

                                LogUtils.d("flag", "dialCount: " + dialCount + ",dialSecCount: " + dialSecCount + ",watchList.size(): " + watchList.size());
                                Log.i("watchCenterWsf", "dialCount: " + dialCount + ",dialSecCount: " + dialSecCount + ",watchList.size(): " + watchList.size());

                                // The notify refreshes the grid from the parallel lists, while
                                // isNoHasDial updates the tip from the new watchList.
                                if (musicListAdapter != null) {
                                    musicListAdapter.notifyDataSetChanged();
                                    isNoHasDial();
                                }

                            }
                            System.out.println("-------");
                        }, error -> {

                        });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断当前的语言是中国,还是英文
     */
    public String judgeLanguage() {
        // The default Locale string has the form "zh_CN" or "en_US"; any Chinese variant for CN,
        // TW, MO or HK gives "cn", and everything else, including "zh" with no country or "fr_FR",
        // gives "en".
        String language = Locale.getDefault().toString();
        Log.d("zh_CN", "locale = judgeLanguage =" + language);
        Log.i("watchCenterWsfzh_CN", "locale = judgeLanguage =" + language);
        if (language.contains("zh_CN") || language.contains("zh_TW") || language.contains("zh_MO") || language.contains("zh_HK")) {
            language = "cn";
        } else {
            language = "en";
        }
        return language;
    }

    /**
     * Copies one byte at a time until read returns -1; the caller keeps the stream, which is not
     * closed here.
     */
    private byte[] InputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        while ((ch = is.read()) != -1) {
            bytestream.write(ch);
        }
        byte imgdata[] = bytestream.toByteArray();
        bytestream.close();
        return imgdata;
    }


    /**
     * Null or empty input returns null; otherwise Gson parses the JSON array, and malformed text
     * makes Gson throw.
     */
    private List<UIFile> stringToUIFileList(String lastString) {
        List<UIFile> UIFileList = null;
        if (TextUtils.isEmpty(lastString)) {
            return UIFileList;
        } else {
            UIFileList = new Gson().fromJson(lastString, new TypeToken<List<UIFile>>() {
            }.getType());

        }
        return UIFileList;
    }

    public void setUIFile(UIFile UIFile) {
        mUIFile = UIFile;
    }

    /**
     * Both callbacks end the refresh or load with code 0 at once and load no data.
     */
    public class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            pullToRefreshLayout.refreshFinish(0);

            Log.e("watchCenterWsf", "wsf进入获取表盘111");
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            pullToRefreshLayout.loadmoreFinish(0);
            Log.e("watchCenterWsf", "wsf进入获取表盘");
        }

    }

    /**
     * 设置是否存在表盘选取等
     */
    private void isNoHasDial() {
        // A null or empty watchList shows the tip and any other list hides it; if the tip view was
        // not bound, nothing is changed.
        if (watchList == null || watchList.size() == 0) {
            if (no_dial_tip == null) {
                return;
            }
            no_dial_tip.setVisibility(View.VISIBLE);
        } else {
            if (no_dial_tip == null) {
                return;
            }
            no_dial_tip.setVisibility(View.GONE);
        }
    }

    @Nullable
    @BindView(R.id.no_dial_tip)
    RelativeLayout no_dial_tip;
}
