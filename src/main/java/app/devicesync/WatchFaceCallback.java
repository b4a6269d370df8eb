/*
 * Acts as an RxJava source that sends the user's id to the watch as the current account. It also
 * acts as a consumer whose kind, fixed at construction, decides how the shared target and the item
 * are cast. Kinds 1 to 3 post an AI dial result, log a data page error or post a login failure.
 * Any other kind stores a list of custom watch faces on the fragment. When the fragment has an
 * adapter, it starts a background download and unzip for each face whose zip is not already on
 * disk.
 */
package app.devicesync;

import android.database.Cursor;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.WeChatBean;
import com.evnenex.datastore.data.enums.NetWorkCode;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.AIWatchFaceRequest;
import com.evnenex.iot.fit.request.DataPageRequest;
import com.evnenex.iot.fit.request.ThirdLoginRequest;
import com.evnenex.iot.fit.ui.devicepage.dial.CustomWatchFragment;
import com.blankj.utilcode.util.StringUtils;
import com.mvvm.architecture.data.response.DataResult;
import com.yc.nadalsdk.bean.HonorAccountConfig;
import com.yc.pedometer.dial.Rgb;
import com.yc.pedometer.utils.LogUtils;


import java.io.File;
import java.util.List;

import app.ble.DatabaseHolder;
import app.ui.dial.DialZipDownloader;
import app.ui.dial.DialZipUnzipConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;
import reactive2.MapOperator;
import io.reactivex.ObservableEmitter;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public final class WatchFaceCallback implements ObservableOnSubscribe, Consumer {
    public final int kind;
    public final Object target;

    /**
     * Kind 1: posts the received result unchanged to the AI watch face request's dialResult.
     */
    private void updateAIDialList(DataResult aiWatchFaceNewDetailBean) {
        AIWatchFaceRequest request = (AIWatchFaceRequest) this.target;
        request.dialResult.setValue(aiWatchFaceNewDetailBean);
    }

    public WatchFaceCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void subscribe(final ObservableEmitter emitter) {
        // subscribe ignores kind and requires a UteAtbSdkManager target.
        UteAtbSdkManager manager = (UteAtbSdkManager) this.target;
        HonorAccountConfig honorAccountConfig = new HonorAccountConfig();
        StringBuilder sb = new StringBuilder();
        // Appending to an empty builder turns the user id into text, so an id of 42 becomes "42";
        // the same text goes to the watch and to the subscriber.
        sb.append("");
        sb.append(AppConfigs.getInstance().getUserId());
        String userIdText = sb.toString();
        honorAccountConfig.setCurrentHuid(userIdText);
        // The id is emitted whatever setHonorAccount returns.
        manager.uteBleConnection.setHonorAccount(honorAccountConfig);
        emitter.onNext(userIdText);
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 1:
                updateAIDialList((DataResult) obj);
                return;
            case 2: {
                DataPageRequest request = (DataPageRequest) this.target;
                Throwable th = (Throwable) obj;
                com.blankj.utilcode.util.LogUtils.e("DataPageRequest", th.getMessage());
                return;
            }
            case 3: {
                ThirdLoginRequest request = (ThirdLoginRequest) this.target;
                Throwable th = (Throwable) obj;
                // Kind 3 reports any error as a FAIL result with the generic login error text; the
                // Throwable's own message is not used.
                DataResult<WeChatBean> result = new DataResult<>();
                result.setCode(NetWorkCode.FAIL.getCode());
                result.setMessage(StringUtils.getString(R.string.login_error, null));
                request.errorResult.setValue(result);
                return;
            }
            default:
                // Default kind: the target must be a CustomWatchFragment and the item a List of
                // watch face entries.
                CustomWatchFragment customWatchFragment = (CustomWatchFragment) this.target;
                List list = (List) obj;
                int state = CustomWatchFragment.STATE;
                LogUtils.d("CustomWatchFragment", "v: " + list);
                // A null list leaves the fragment's current watchList untouched and only prints
                // the separator line.
                if (list != null) {
                    customWatchFragment.watchList = list;
                    LogUtils.d("CustomWatchFragment", new StringBuilder("watchList: ").append(customWatchFragment.watchList.size()).toString());
                    // Downloads only start when the fragment's adapter exists; the list is stored
                    // either way.
                    if (customWatchFragment.adapter != null) {
                        for (int i = 0; i < customWatchFragment.watchList.size(); i++) {
                            DatabaseHolder holder = DatabaseHolder.getInstance(customWatchFragment.context);
                            String id = customWatchFragment.watchList.get(i).getId();
                            Cursor cursor = null;
                            try {
                                // The lookup by dial id in custom_dial_table swallows any
                                // exception, and the cursor is closed whenever the query returned
                                // one, before the download check.
                                cursor = holder.database.query("custom_dial_table", null, "custom_dial_id=?", new String[]{String.valueOf(id)}, null, null, null);
                                cursor.getCount();
                            } catch (Exception ignored) {
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                            StringBuilder message = new StringBuilder("\u9700\u8981\u4e0b\u8f7d\uff1a");
                            message.append(customWatchFragment.watchList.get(i).getId());
                            Rgb.LogD(message.toString());
                            LogUtils.d("CustomWatchFragment", "\u5f00\u59cb\u4e0b\u8f7d\u5b8c\u6210");
                            String file = customWatchFragment.watchList.get(i).getFile();
                            String dialDir = customWatchFragment.dialDir;
                            // The dpi's "*" becomes "x", so a dpi of "240*280" with id 7 gives the
                            // zip DialCustom_240x280_7.zip and the directory name
                            // DialCustom_240x280_7.
                            String resolution = customWatchFragment.watchList.get(i).getDpi().replace("*", "x");
                            final String zipName = new StringBuilder("DialCustom_").append(resolution).append("_").append(customWatchFragment.watchList.get(i).getId()).append(".zip").toString();
                            final String dirName = new StringBuilder("DialCustom_").append(resolution).append("_").append(customWatchFragment.watchList.get(i).getId()).toString();
                            // A zip already in dialDir skips the download for that entry.
                            // Otherwise the chain hands the entry index i to DialZipUnzipConsumer
                            // and sends errors to AccountResultCallbacks, built with the fragment
                            // and 4.
                            if (new File(dialDir + "/", zipName).exists()) {
                                LogUtils.d("\u6587\u4ef6\u5df2\u5b58\u5728\uff0c\u4e0d\u9700\u8981\u4e0b\u8f7d\uff01");
                            } else {
                                // download on the io scheduler, then unzip on the main thread
                                new MapOperator<>(Flowable.just(0), new DialZipDownloader(customWatchFragment, file, dialDir, zipName)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DialZipUnzipConsumer(customWatchFragment, dialDir, zipName, dirName, i), new androidx.health.platform.client.impl.AccountResultCallbacks(customWatchFragment, 4));
                            }
                        }
                    }
                }
                // The separator is printed for every list, null or not.
                System.out.println("-------");
                return;
        }
    }
}
