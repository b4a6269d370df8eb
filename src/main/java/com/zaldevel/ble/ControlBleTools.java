/*
 * Provides one shared front end to a bound BluetoothService. init binds the service and registers
 * a Bluetooth on/off receiver, and once onServiceConnected stores the service, most public methods
 * build a protobuf frame with ProtoCmdEncoder under a numeric command id and pass the bytes to the
 * service's write methods. Many methods first register a SendCmdStateListener with
 * ParsingStateManager under that same id so the response side can report the outcome; others park
 * a callback in static CallBackUtils fields. While the service field is null (before binding
 * completes, after release or after a service disconnect), commands are silently dropped. It also
 * frames large payloads with a header and CRC for piece-wise upload, and renders tinted custom
 * dial images into a device buffer.
 */
package com.zaldevel.ble;

import app.bluetooth.receiver.BluetoothStateReceiver;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import ble2.ProtoCmdEncoder;
import protocol.UploadPacketState;

import bluetooth.util.BluetoothUtils;
import bluetooth.util.CustomModelData;
import bluetooth.util.DataBlock;
import bluetooth.util.DialDataParser;

import checksum.Crc32Table;

import logging.BleLog;
import logging.DeviceLog;
import logging.NotificationContext;

import com.google.protobuf.ByteString;
import com.zh.ble.wear.protobuf.BindAccountProtos;
import com.zh.ble.wear.protobuf.CommonProtos;
import com.zh.ble.wear.protobuf.FitnessProtos;
import com.zh.ble.wear.protobuf.LargeFileProtos;
import com.zh.ble.wear.protobuf.MicroFunctionProtos;
import com.zh.ble.wear.protobuf.MusicProtos;
import com.zh.ble.wear.protobuf.NotificationProtos;
import com.zh.ble.wear.protobuf.SettingMenuProtos;
import com.zh.ble.wear.protobuf.SportingProtos;
import com.zh.ble.wear.protobuf.SystemTimeProtos;
import com.zh.ble.wear.protobuf.UserProfilesProtos;
import com.zh.ble.wear.protobuf.WatchFaceProtos;
import com.zh.ble.wear.protobuf.WearProtos;
import com.zh.ble.wear.protobuf.WeatherProtos;
import com.zaldevel.ble.bean.BodyTemperatureSettingBean;
import com.zaldevel.ble.bean.ClockInfoBean;
import com.zaldevel.ble.bean.CommonReminderBean;
import com.zaldevel.ble.bean.ContactBean;
import com.zaldevel.ble.bean.DoNotDisturbModeBean;
import com.zaldevel.ble.bean.EventInfoBean;
import com.zaldevel.ble.bean.HeartRateMonitorBean;
import com.zaldevel.ble.bean.MusicInfoBean;
import com.zaldevel.ble.bean.PhoneSportDataBean;
import com.zaldevel.ble.bean.PhysiologicalCycleBean;
import com.zaldevel.ble.bean.ScreenDisplayBean;
import com.zaldevel.ble.bean.ScreenSettingBean;
import com.zaldevel.ble.bean.SportResponseBean;
import com.zaldevel.ble.bean.StockInfoBean;
import com.zaldevel.ble.bean.StockSymbolBean;
import com.zaldevel.ble.bean.UserInfo;
import com.zaldevel.ble.bean.WeatherDayBean;
import com.zaldevel.ble.bean.WeatherPerHourBean;
import com.zaldevel.ble.bean.WidgetBean;
import com.zaldevel.ble.bean.WristScreenBean;
import com.zaldevel.ble.callback.AgpsCallBack;
import com.zaldevel.ble.callback.BleStateCallBack;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.DeviceLargeFileStatusListener;
import com.zaldevel.ble.callback.DeviceWatchFaceFileStatusListener;
import com.zaldevel.ble.callback.DialDataCallBack;
import com.zaldevel.ble.callback.EffectCallBack;
import com.zaldevel.ble.callback.PhysiologicalCycleCallBack;
import com.zaldevel.ble.callback.ScanDeviceCallBack;
import com.zaldevel.ble.callback.UploadBigDataListener;
import com.zaldevel.ble.callback.WatchFaceListCallBack;
import com.zaldevel.ble.callback.ZHInitStatusCallBack;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;
import com.zaldevel.ble.parsing.SportParsing;
import com.zaldevel.ble.utils.BleUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the context, bound service and callbacks shared by every caller of getInstance; the lint
 * suppression covers keeping a Context in fields reachable from the static instance.
 */
@SuppressLint("StaticFieldLeak")
public class ControlBleTools {
    /**
     * Declared volatile so that a thread seeing a non-null reference in the double-checked
     * getInstance also sees a fully constructed object.
     */
    public static volatile ControlBleTools controlBleService = null;
    /**
     * The context that did bindService and registerReceiver; unbinding and unregistering must use
     * the same context, so it is replaced only after the old bindings are torn down in initParams,
     * and cleared by release.
     */
    public Context mContext;
    /**
     * Set when initParams registers a receiver and set back to null after each unregister, so the
     * null checks in initParams and release decide whether a register or unregister is due.
     */
    public BluetoothStateReceiver bleReceiver;
    /**
     * Filled asynchronously by conn.onServiceConnected and cleared by onServiceDisconnected; every
     * command method checks it, so while it is null calls write nothing and report no error.
     */
    public BluetoothService bluetoothLeService;
    public final String TAG = "ControlBleTools";
    /**
     * True from the first initParams with a non-null context until release; it gates unbindService
     * so unbinding is attempted only after a bind was started.
     */
    public boolean isInit = false;
    /**
     * Kept here because init usually runs before the service exists; onServiceConnected hands this
     * value to the service once binding finishes.
     */
    public BleStateCallBack bleStateCallBack;
    /**
     * Fired from onServiceConnected after the service is stored; set it before calling init so the
     * first connection is not missed.
     */
    public ZHInitStatusCallBack initStatusCallBack;

    /**
     * Lazy creation with a double check: the outer test skips locking once the instance exists,
     * and the inner test under the class lock stops two racing threads from each assigning a new
     * object.
     */
    public static ControlBleTools getInstance() {
        if (controlBleService == null) {
            synchronized (ControlBleTools.class) {
                if (controlBleService == null) {
                    controlBleService = new ControlBleTools();
                }
            }
        }
        return controlBleService;
    }

    /**
     * Passes isNeedReconnect through to the service; release uses false so the link is dropped for
     * good, while the public disconnect uses true.
     */
    private void disconnect(boolean isNeedReconnect) {
        if (bluetoothLeService != null) {
            bluetoothLeService.disconnect(isNeedReconnect);
        }
    }

    /**
     * Writes notification text, icon and write delay into static BluetoothService fields before
     * binding, so the service finds them when it is created; being static, they stay in force for
     * later init calls that don't pass them.
     */
    public void init(Context context, String notificationTitle, String notificationContent, int notificationIcon, int writeDelayMs, BleStateCallBack bleStateCallBack) {
        BluetoothService.notificationTitle = notificationTitle;
        BluetoothService.notificationContent = notificationContent;
        BluetoothService.notificationIcon = notificationIcon;
        BluetoothService.writeDelayMs = writeDelayMs;
        this.bleStateCallBack = bleStateCallBack;
        this.initParams(context);
    }

    /**
     * Same as the six-argument form except that the write delay is left at whatever value it
     * already held.
     */
    public void init(Context context, String notificationTitle, String notificationContent, int notificationIcon, BleStateCallBack bleStateCallBack) {
        BluetoothService.notificationTitle = notificationTitle;
        BluetoothService.notificationContent = notificationContent;
        BluetoothService.notificationIcon = notificationIcon;
        this.bleStateCallBack = bleStateCallBack;
        this.initParams(context);
    }

    /**
     * Leaves the notification statics untouched and only records the state callback before
     * binding.
     */
    public void init(Context context, BleStateCallBack bleStateCallBack) {
        this.bleStateCallBack = bleStateCallBack;
        this.initParams(context);
    }

    /**
     * Re-sends the stored callback through setBleStateCallBack, which reaches the service only if
     * it is already bound; otherwise onServiceConnected passes it on.
     */
    public void init(Context context) {
        if (bleStateCallBack != null) {
            setBleStateCallBack(bleStateCallBack);
        }
        this.initParams(context);

    }

    /**
     * A null context does nothing. Both log classes get the context first. Binding is
     * asynchronous, so bluetoothLeService is still null when this returns. Any exception is
     * printed and swallowed, leaving whatever steps ran before it in effect.
     */
    private void initParams(Context context) {
        if (context != null) {
            try {
                BleLog.appContext = context;
                DeviceLog.appContext = context;
                // On a repeat init, the existing binding and receiver belong to the old context,
                // so they are released through it before conn is bound again with the new one.
                if (isInit && mContext != null) {
                    mContext.unbindService(conn);
                    if (bleReceiver != null) {
                        mContext.unregisterReceiver(bleReceiver);
                        bleReceiver = null;
                    }
                }
                // Set before bindService, so it stays true even if binding throws; release will
                // then call unbindService and catch what that throws.
                isInit = true;
                mContext = context;
                Intent gattServiceIntent = new Intent(context, BluetoothService.class);
                // BIND_AUTO_CREATE starts the service if it is not running; the binder arrives
                // later through conn on the main thread.
                mContext.bindService(gattServiceIntent, conn, Context.BIND_AUTO_CREATE);
                // After a repeat init's teardown the field is null again, so a fresh receiver is
                // registered with the new context; it listens only for adapter state changes.
                if (bleReceiver == null) {
                    bleReceiver = new BluetoothStateReceiver();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                    mContext.registerReceiver(bleReceiver, filter);
                }
                // The channel with id channel_ble_service and high importance is created on every
                // successful init; the manager is looked up from the system service when the
                // wrapper has none.
                NotificationContext notificationContext = new NotificationContext(context);
                NotificationChannel bleChannel = new NotificationChannel("channel_ble_service", "ble_service", NotificationManager.IMPORTANCE_HIGH);
                if (notificationContext.notificationManager == null) {
                    notificationContext.notificationManager = (NotificationManager) notificationContext.getSystemService(Context.NOTIFICATION_SERVICE);
                }
                notificationContext.notificationManager.createNotificationChannel(bleChannel);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ControlBleTools() {
    }


    /**
     * One ServiceConnection object is used for every bind and unbind, because Android matches
     * unbindService against the object passed to bindService.
     */
    public final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // A binder of any other type leaves bluetoothLeService null and does not fire the
                // init callback.
                if (iBinder instanceof BluetoothService.LocalBinder) {
                    BluetoothService.LocalBinder binder = (BluetoothService.LocalBinder) iBinder;
                    bluetoothLeService = binder.getService();
                    // The stored state callback is given to the service before onInitComplete
                    // runs, so callers reacting to init completion already have state events
                    // wired.
                    bluetoothLeService.setBleStateCallBack(bleStateCallBack);
                    if (initStatusCallBack != null) {
                        initStatusCallBack.onInitComplete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Called when the hosting process is lost; nulling the field turns every command into
            // a no-op until onServiceConnected runs again for the still-active binding.
            bluetoothLeService = null;
        }
    };

    public boolean isInit() {
        return isInit;
    }

    /**
     * Stores the callback and forwards it at once if bound; if not, onServiceConnected forwards
     * the stored value later.
     */
    public void setBleStateCallBack(BleStateCallBack bleStateCallBack) {
        this.bleStateCallBack = bleStateCallBack;
        if (bluetoothLeService != null) {
            bluetoothLeService.setBleStateCallBack(bleStateCallBack);
        }
    }

    public void setInitStatusCallBack(ZHInitStatusCallBack initStatusCallBack) {
        this.initStatusCallBack = initStatusCallBack;
    }

    /**
     * Writes the same static that the six-argument init sets, so it affects a service that is
     * already running as well as one created later.
     */
    public void setCmdDelayTime(int time) {
        BluetoothService.writeDelayMs = time;
    }


    /**
     * Returns false when no service is bound, whatever the radio link is doing.
     */
    public boolean isConnect() {
        if (bluetoothLeService != null) {
            return bluetoothLeService.isConnect();
        } else {
            return false;
        }
    }


    public boolean isConnecting() {
        if (bluetoothLeService != null) {
            return bluetoothLeService.isConnecting();
        } else {
            return false;
        }
    }

    /**
     * Sends command 164 with BASIC_DATA_START for true and BASIC_DATA_STOP for false; no listener
     * is registered, so the caller gets no send state.
     */
    public void realTimeDataSwitch(boolean isOpen) {
        if (bluetoothLeService != null) {
            MicroFunctionProtos.SEMicroFunction.Builder builder = MicroFunctionProtos.SEMicroFunction.newBuilder();
            if (isOpen) {
                builder.setBasicDataMode(MicroFunctionProtos.SEBasicDataMode.BASIC_DATA_START);
            } else {
                builder.setBasicDataMode(MicroFunctionProtos.SEBasicDataMode.BASIC_DATA_STOP);
            }
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(164, builder));
        }

    }


    /**
     * Sends the frame from ProtoCmdEncoder.buildBleConfig rather than a wear message with a
     * command id, and registers no listener.
     */
    @Deprecated
    public void getMtu() {
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildBleConfig());
        }
    }

    /**
     * The listener is registered under 64 even when no service is bound, and then no frame is
     * sent. forNumber returns null for a number with no enum constant, so, for example, type 9999
     * is sent as ENGLISH.
     */
    public void setLanguage(int type, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        ParsingStateManager.addSendCmdStateListener(64, sendCmdStateListener);
        if (bluetoothLeService != null) {
            UserProfilesProtos.SEUserSettings.Builder builder = UserProfilesProtos.SEUserSettings.newBuilder();
            UserProfilesProtos.SELanguageId seLanguageId = UserProfilesProtos.SELanguageId.forNumber(type);
            if (seLanguageId == null) {
                seLanguageId = UserProfilesProtos.SELanguageId.ENGLISH;
            }
            builder.setLanguageId(seLanguageId);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(64, builder));
        }
    }

    /**
     * A request with no payload; the language list comes back to the listener registered under 65.
     */
    public void getLanguageList(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        ParsingStateManager.addSendCmdStateListener(65, sendCmdStateListener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(65, null));
        }
    }

    /**
     * Asks the service to disconnect with reconnect enabled; release uses the private overload
     * with false.
     */
    public void disconnect() {
        if (bluetoothLeService != null) {
            bluetoothLeService.disconnect(true);
        }
    }

    /**
     * Disconnects without asking for a reconnect, then unregisters the state receiver and unbinds;
     * exceptions are swallowed. A later init binds and registers again.
     */
    public void release() {
        try {
            disconnect(false);
            if (mContext != null && bleReceiver != null) {
                mContext.unregisterReceiver(bleReceiver);
                bleReceiver = null;
            }
            if (mContext != null && isInit) {
                mContext.unbindService(conn);
                isInit = false;
                mContext = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing and reports nothing if the service is not bound yet; connection progress is
     * reported through the BleStateCallBack.
     */
    public void connect(@NotNull String address, @NotNull String deviceName) {
        if (bluetoothLeService != null) {
            bluetoothLeService.connect(address, deviceName);
        }
    }

    public void reconnectDevice(@NotNull String address, @NotNull String deviceName) {
        if (bluetoothLeService != null) {
            bluetoothLeService.reconnectDevice(address, deviceName);
        }
    }

    /**
     * Command 24 with no payload; the listener is registered whether or not a frame is sent.
     */
    public void rebootDevice(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        ParsingStateManager.addSendCmdStateListener(24, sendCmdStateListener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(24, null));
        }
    }

    /**
     * Only type 1 selects BRITISH_SYSTEM; 0, 2 or any other value falls back to METRIC_SYSTEM.
     * Sent as command 66 without a listener.
     */
    public void setDistanceUnit(int type) {
        if (bluetoothLeService != null) {
            UserProfilesProtos.SEUserSettings.Builder builder = UserProfilesProtos.SEUserSettings.newBuilder();
            UserProfilesProtos.SEUnitType unitType = UserProfilesProtos.SEUnitType.METRIC_SYSTEM;
            if (type == 1) {
                unitType = UserProfilesProtos.SEUnitType.BRITISH_SYSTEM;
            }
            builder.setUnitType(unitType);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(66, builder));
        }

    }

    /**
     * Only type 1 selects FAHRENHEIT_DEGREE; every other value sends CENTIGRADE under command 67.
     */
    public void setTemperatureUnit(int type) {
        if (bluetoothLeService != null) {
            UserProfilesProtos.SEUserSettings.Builder builder = UserProfilesProtos.SEUserSettings.newBuilder();
            UserProfilesProtos.SETemperatureType temperatureType = UserProfilesProtos.SETemperatureType.CENTIGRADE;
            if (type == 1) {
                temperatureType = UserProfilesProtos.SETemperatureType.FAHRENHEIT_DEGREE;
            }
            builder.setTemperatureType(temperatureType);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(67, builder));
        }
    }

    /**
     * The profile message is built by ProtoCmdEncoder.buildUserProfile from the bean and sent
     * alone as command 68; setUserInformation sends it together with the unit settings.
     */
    public void setUserProfile(@NotNull UserInfo userInfo) {
        if (bluetoothLeService != null) {
            UserProfilesProtos.SEUserSettings.Builder builder = UserProfilesProtos.SEUserSettings.newBuilder();
            builder.setUserProfile(ProtoCmdEncoder.buildUserProfile(userInfo));
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(68, builder));
        }
    }

    /**
     * Command 112 with no payload and no listener.
     */
    public void getDailyHistoryData() {
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(112, null));
        }
    }

    /**
     * Requests one fitness type's data with command 113; confirmFitnessType sends the same field
     * under 115.
     */
    public void getDailyDataById(FitnessProtos.SEFitnessTypeId fitnessTypeId) {
        if (bluetoothLeService != null) {
            FitnessProtos.SEFitness.Builder builder = FitnessProtos.SEFitness.newBuilder();
            builder.setFitnessTypeId(fitnessTypeId);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(113, builder));
        }

    }

    /**
     * Sends the given type id under command 115, the same payload shape that getDailyDataById
     * sends under 113.
     */
    public void confirmFitnessType(FitnessProtos.SEFitnessTypeId fitnessTypeId) {
        if (bluetoothLeService != null) {
            FitnessProtos.SEFitness.Builder builder = FitnessProtos.SEFitness.newBuilder();
            builder.setFitnessTypeId(fitnessTypeId);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(115, builder));
        }
    }

    /**
     * While SportParsing.isSyncingSportData is true, the listener receives FAILED at once and is
     * not registered, and no frame is sent; a null listener just returns. Otherwise the request
     * goes out as 117.
     */
    public void getFitnessSportIdsData(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (SportParsing.isSyncingSportData) {
            BluetoothUtils.logError("ERR", "isSyncingSportData == true");
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.FAILED);
            }
            return;
        }
        ParsingStateManager.addSendCmdStateListener(117, sendCmdStateListener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(117, null));
        }
    }

    /**
     * Sends the raw id bytes as given under 119; confirmFitnessSportDataByIds sends the same field
     * under 121.
     */
    public void getFitnessSportDataByIds(ByteString sportIds) {
        if (bluetoothLeService != null) {
            FitnessProtos.SEFitness.Builder builder = FitnessProtos.SEFitness.newBuilder();
            builder.setSportIds(sportIds);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(119, builder));
        }
    }

    public void confirmFitnessSportDataByIds(ByteString sportIds) {
        if (bluetoothLeService != null) {
            FitnessProtos.SEFitness.Builder builder = FitnessProtos.SEFitness.newBuilder();
            builder.setSportIds(sportIds);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(121, builder));
        }
    }


    /**
     * Command 178. type 0 sends CALL and 1 sends MISS_CALL, both with empty text; 2 sends MESSAGE
     * with the given text; any other value sends MESSAGE with empty text. For example, type 5 with
     * text hi sends MESSAGE and an empty body.
     */
    public void sendSystemNotification(int type, @NotNull String phoneNumber, @NotNull String contactsInfo, @NotNull String messageText) {
        if (bluetoothLeService != null) {
            // An empty contact name is replaced by the phone number, and when that is empty too,
            // by a fixed placeholder string, so the contacts field is never sent empty.
            if (TextUtils.isEmpty(contactsInfo)) {
                if (!TextUtils.isEmpty(phoneNumber)) {
                    contactsInfo = phoneNumber;
                } else {
                    contactsInfo = "未知";
                }
            }
            NotificationProtos.SESystemNotification.SEType seType = NotificationProtos.SESystemNotification.SEType.MESSAGE;
            if (type == 0) {
                seType = NotificationProtos.SESystemNotification.SEType.CALL;
                messageText = "";
            } else if (type == 1) {
                seType = NotificationProtos.SESystemNotification.SEType.MISS_CALL;
                messageText = "";
            } else if (type != 2) {
                messageText = "";
            }
            NotificationProtos.SENotification.Builder builder = NotificationProtos.SENotification.newBuilder();
            NotificationProtos.SESystemNotification.Builder systemNotification = NotificationProtos.SESystemNotification.newBuilder();
            systemNotification.setContactsInfo(contactsInfo);
            systemNotification.setMessageText(messageText);
            systemNotification.setPhoneNumber(phoneNumber);
            systemNotification.setType(seType);
            builder.setSystemNotification(systemNotification);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(178, builder));
        }
    }

    /**
     * Strings go into the protobuf builder as given; generated protobuf string setters throw
     * NullPointerException on null, so every argument must be non-null. Sent as command 179 with
     * no listener.
     */
    public void sendAppNotification(@NotNull String appName, @NotNull String pageName, @NotNull String title, @NotNull String text, @NotNull String tickerText) {
        if (bluetoothLeService != null) {
            NotificationProtos.SENotification.Builder builder = NotificationProtos.SENotification.newBuilder();
            NotificationProtos.SEAppNotification.Builder appNotification = NotificationProtos.SEAppNotification.newBuilder();
            appNotification.setAppName(appName);
            appNotification.setPageName(pageName);
            appNotification.setTitle(title);
            appNotification.setText(text);
            appNotification.setTickerText(tickerText);
            builder.setAppNotification(appNotification);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(179, builder));
        }
    }

    /**
     * The listener is registered under 185 even when list is null, in which case nothing is sent.
     * An empty list sends an empty contact list. Each bean contributes name and number in list
     * order.
     */
    public void setContactList(List<ContactBean> list, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        ParsingStateManager.addSendCmdStateListener(185, sendCmdStateListener);
        if (bluetoothLeService != null && list != null) {
            NotificationProtos.SENotification.Builder builder = NotificationProtos.SENotification.newBuilder();
            NotificationProtos.SEContacts.SEList.Builder seList = NotificationProtos.SEContacts.SEList.newBuilder();
            for (int i = 0; i < list.size(); i++) {
                NotificationProtos.SEContacts.Builder contactsBuilder = NotificationProtos.SEContacts.newBuilder();
                ContactBean contactBean = list.get(i);
                contactsBuilder.setContactsName(contactBean.contacts_name);
                contactsBuilder.setContactsNumber(contactBean.contacts_number);
                seList.addList(contactsBuilder);
            }
            builder.setContactsList(seList);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(185, builder));
        }
    }

    public void getContactList(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        ParsingStateManager.addSendCmdStateListener(184, sendCmdStateListener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(184, null));
        }
    }

    /**
     * Same construction as setContactList, but the list goes into the collection contacts field
     * under command 187.
     */
    public void setCollectContactList(List<ContactBean> list, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        ParsingStateManager.addSendCmdStateListener(187, sendCmdStateListener);
        if (bluetoothLeService != null && list != null) {
            NotificationProtos.SENotification.Builder builder = NotificationProtos.SENotification.newBuilder();
            NotificationProtos.SEContacts.SEList.Builder seList = NotificationProtos.SEContacts.SEList.newBuilder();
            for (int i = 0; i < list.size(); i++) {
                NotificationProtos.SEContacts.Builder contactsBuilder = NotificationProtos.SEContacts.newBuilder();
                ContactBean contactBean = list.get(i);
                contactsBuilder.setContactsName(contactBean.contacts_name);
                contactsBuilder.setContactsNumber(contactBean.contacts_number);
                seList.addList(contactsBuilder);
            }
            builder.setCollectionContactsList(seList);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(187, builder));
        }
    }

    public void getCollectContactList(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        ParsingStateManager.addSendCmdStateListener(186, sendCmdStateListener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(186, null));
        }
    }

    /**
     * Each string becomes one quick reply in list order under command 182; a null list registers
     * the listener and sends nothing.
     */
    public void setDevShortReplyData(List<String> list, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        ParsingStateManager.addSendCmdStateListener(182, sendCmdStateListener);
        if (bluetoothLeService != null && list != null) {
            NotificationProtos.SENotification.Builder builder = NotificationProtos.SENotification.newBuilder();
            NotificationProtos.SEQuickReply.SEList.Builder seList = NotificationProtos.SEQuickReply.SEList.newBuilder();
            for (int i = 0; i < list.size(); i++) {
                NotificationProtos.SEQuickReply.Builder quickReplyBuilder = NotificationProtos.SEQuickReply.newBuilder();
                quickReplyBuilder.setText(list.get(i));
                seList.addList(quickReplyBuilder);
            }
            builder.setQuickReplyList(seList);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(182, builder));
        }
    }

    public void getDevShortReplyData(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        ParsingStateManager.addSendCmdStateListener(181, sendCmdStateListener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(181, null));
        }
    }

    /**
     * Command 32 with no payload; the request is also written to the log.
     */
    public void getDeviceInfo() {
        if (bluetoothLeService != null) {
            BluetoothUtils.logError(TAG, "getDeviceInfo");
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(32, null));
        }
    }

    /**
     * Command 21 with no payload and no listener.
     */
    public void requestPairing() {
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(21, null));
        }
    }

    /**
     * Command 16 with no payload; the result comes back through the service's response handling,
     * not a listener here.
     */
    public void requestDeviceBindState() {
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(16, null));
        }
    }

    /**
     * Sends a bind check under command 17 with deviceVerify false and the given random key.
     */
    public void bindDevice(String randomKey) {
        if (bluetoothLeService != null) {
            BindAccountProtos.SEBindAccount.Builder builder = BindAccountProtos.SEBindAccount.newBuilder();
            BindAccountProtos.SEBindCheck.Builder bindCheck = BindAccountProtos.SEBindCheck.newBuilder();
            bindCheck.setDeviceVerify(false);
            bindCheck.setBindRandomKey(randomKey);
            builder.setBindCheck(bindCheck);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(17, builder));
        }
    }

    /**
     * Sends the command 17 bind check with deviceVerify true and no random key.
     */
    public void bindDevice() {
        if (bluetoothLeService != null) {
            BindAccountProtos.SEBindAccount.Builder builder = BindAccountProtos.SEBindAccount.newBuilder();
            BindAccountProtos.SEBindCheck.Builder bindCheck = BindAccountProtos.SEBindCheck.newBuilder();
            bindCheck.setDeviceVerify(true);
            builder.setBindCheck(bindCheck);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(17, builder));
        }
    }

    /**
     * Puts the argument into the verifyUserNumber field under command 19.
     */
    public void verifyUserId(@NotNull String deviceId) {
        if (bluetoothLeService != null) {
            BindAccountProtos.SEBindAccount.Builder builder = BindAccountProtos.SEBindAccount.newBuilder();
            builder.setVerifyUserNumber(deviceId);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(19, builder));
        }
    }

    /**
     * Command 18 always reports SUCCESS with phone type ANDROID; only the user id varies.
     */
    public void sendAppBindResult(String userId) {
        if (bluetoothLeService != null) {
            BindAccountProtos.SEBindAccount.Builder builder = BindAccountProtos.SEBindAccount.newBuilder();
            BindAccountProtos.SEBindResult.Builder bindResult = BindAccountProtos.SEBindResult.newBuilder();
            bindResult.setBindResultType(BindAccountProtos.SEBindResult.SEBindResultType.SUCCESS);
            bindResult.setPhoneType(BindAccountProtos.SEBindResult.SEPhoneType.ANDROID);
            bindResult.setUserId(userId);
            builder.setBindResult(bindResult);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(18, builder));
        }
    }

    /**
     * Command 23 with no payload; the listener is registered first.
     */
    public void unbindDevice(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        ParsingStateManager.addSendCmdStateListener(23, sendCmdStateListener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(23, null));
        }
    }

    /**
     * Command 209. bean.startTime and bean.endTime are dereferenced, so both must be non-null; a
     * null bean registers the listener and sends nothing.
     */
    public void setWristScreen(WristScreenBean bean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        ParsingStateManager.addSendCmdStateListener(209, sendCmdStateListener);
        if (bluetoothLeService != null && bean != null) {
            SettingMenuProtos.SESettingMenu.Builder builder = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SEWristScreen.Builder wristScreen = SettingMenuProtos.SEWristScreen.newBuilder();

            SettingMenuProtos.SESettingTime.Builder startTime = SettingMenuProtos.SESettingTime.newBuilder();
            SettingMenuProtos.SESettingTime.Builder endTime = SettingMenuProtos.SESettingTime.newBuilder();
            startTime.setHour(bean.startTime.hour);
            startTime.setMinuter(bean.startTime.minuter);
            startTime.setSecond(bean.startTime.second);
            startTime.setMillisecond(bean.startTime.millisecond);

            endTime.setHour(bean.endTime.hour);
            endTime.setMinuter(bean.endTime.minuter);
            endTime.setSecond(bean.endTime.second);
            endTime.setMillisecond(bean.endTime.millisecond);

            // 1 maps to TIMED_ON, 2 to ALL_DAY_OFF and 3 to SMART_ON; 0 and any unlisted value
            // stay ALL_DAY_ON.
            SettingMenuProtos.SETimingMode seTimingMode = SettingMenuProtos.SETimingMode.ALL_DAY_ON;
            switch (bean.timingMode) {
                case 1:
                    seTimingMode = SettingMenuProtos.SETimingMode.TIMED_ON;
                    break;
                case 2:
                    seTimingMode = SettingMenuProtos.SETimingMode.ALL_DAY_OFF;
                    break;
                case 3:
                    seTimingMode = SettingMenuProtos.SETimingMode.SMART_ON;
                    break;
            }

            // 1 maps to MIDDLE and 2 to HIGH; every other value, 0 included, stays LOW.
            SettingMenuProtos.SESensitivityMode seSensitivityMode = SettingMenuProtos.SESensitivityMode.SENSITIVITY_MODE_LOW;
            switch (bean.sensitivityMode) {
                case 1:
                    seSensitivityMode = SettingMenuProtos.SESensitivityMode.SENSITIVITY_MODE_MIDDLE;
                    break;
                case 2:
                    seSensitivityMode = SettingMenuProtos.SESensitivityMode.SENSITIVITY_MODE_HIGH;
                    break;
            }

            wristScreen.setTimingMode(seTimingMode);
            wristScreen.setStartTime(startTime);
            wristScreen.setEndTime(endTime);
            wristScreen.setSensitivityMode(seSensitivityMode);
            builder.setWristScreen(wristScreen);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(209, builder));
        }
    }

    /**
     * Command 208 reads the wrist-screen settings that setWristScreen writes under 209.
     */
    public void getWristScreen(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        ParsingStateManager.addSendCmdStateListener(208, sendCmdStateListener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(208, null));
        }
    }

    /**
     * Command 50 with no payload; the list is delivered to the listener registered under the same
     * id.
     */
    public void getWorldClockList(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        ParsingStateManager.addSendCmdStateListener(50, sendCmdStateListener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(50, null));
        }
    }

    /**
     * Command 128. The bean and its list are dereferenced without checks, so both must be
     * non-null; hourly entries keep list order, and an empty list sends just the id and publish
     * time.
     */
    public void sendWeatherPreHour(WeatherPerHourBean weatherPerHourBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        ParsingStateManager.addSendCmdStateListener(128, sendCmdStateListener);
        if (bluetoothLeService != null) {
            WeatherProtos.SEWeather.Builder seWeather = WeatherProtos.SEWeather.newBuilder();
            WeatherProtos.SEHourlyWeather.Builder hourlyWeather = WeatherProtos.SEHourlyWeather.newBuilder();
            WeatherProtos.SEWeatherId.Builder weatherId = WeatherProtos.SEWeatherId.newBuilder();
            CommonProtos.SETime.Builder time = CommonProtos.SETime.newBuilder();
            time.setYear(weatherPerHourBean.year);
            time.setMonth(weatherPerHourBean.month);
            time.setDay(weatherPerHourBean.day);
            time.setHour(weatherPerHourBean.hour);
            time.setMinute(weatherPerHourBean.minute);
            time.setSecond(weatherPerHourBean.second);
            weatherId.setPubTime(time);
            weatherId.setCityName(weatherPerHourBean.cityName);
            weatherId.setLocationName(weatherPerHourBean.locationName);
            hourlyWeather.setId(weatherId);

            WeatherProtos.SEHourlyWeather.SEData.SEList.Builder list = WeatherProtos.SEHourlyWeather.SEData.SEList.newBuilder();
            for (int i = 0; i < weatherPerHourBean.list.size(); i++) {
                WeatherPerHourBean.Data bean = weatherPerHourBean.list.get(i);
                WeatherProtos.SEHourlyWeather.SEData.Builder seData = WeatherProtos.SEHourlyWeather.SEData.newBuilder();
                seData.setNowTemperature(bean.now_temperature);
                seData.setHumidity(bean.humidity);
                seData.setWeatherId(bean.weather_id);
                seData.setWindSpeed(bean.Wind_speed);
                seData.setWindInfo(bean.wind_info);
                seData.setProbabilityOfRainfall(bean.Probability_of_rainfall);
                list.addList(seData);
            }

            hourlyWeather.setDataList(list);
            seWeather.setHourlyWeather(hourlyWeather);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(128, seWeather));
        }
    }

    /**
     * Same id and publish-time construction as the hourly form, with fuller per-day fields, sent
     * under 129 without a listener.
     */
    public void sendWeatherDailyForecast(WeatherDayBean weatherDayBean) {
        if (bluetoothLeService != null) {
            WeatherProtos.SEWeather.Builder seWeather = WeatherProtos.SEWeather.newBuilder();
            WeatherProtos.SEForecastWeather.Builder forecastWeather = WeatherProtos.SEForecastWeather.newBuilder();
            WeatherProtos.SEWeatherId.Builder weatherId = WeatherProtos.SEWeatherId.newBuilder();
            CommonProtos.SETime.Builder time = CommonProtos.SETime.newBuilder();
            time.setYear(weatherDayBean.year);
            time.setMonth(weatherDayBean.month);
            time.setDay(weatherDayBean.day);
            time.setHour(weatherDayBean.hour);
            time.setMinute(weatherDayBean.minute);
            time.setSecond(weatherDayBean.second);
            weatherId.setPubTime(time);
            weatherId.setCityName(weatherDayBean.cityName);
            weatherId.setLocationName(weatherDayBean.locationName);
            forecastWeather.setId(weatherId);

            WeatherProtos.SEForecastWeather.SEData.SEList.Builder list = WeatherProtos.SEForecastWeather.SEData.SEList.newBuilder();
            for (int i = 0; i < weatherDayBean.list.size(); i++) {
                WeatherDayBean.Data bean = weatherDayBean.list.get(i);
                WeatherProtos.SEForecastWeather.SEData.Builder seData = WeatherProtos.SEForecastWeather.SEData.newBuilder();
                seData.setNowTemperature(bean.now_temperature);
                seData.setLowTemperature(bean.low_temperature);
                seData.setHighTemperature(bean.high_temperature);
                seData.setHumidity(bean.humidity);
                seData.setAqi(bean.aqi);
                seData.setWeatherId(bean.weather_id);
                seData.setWeatherName(bean.weather_name);
                seData.setWindSpeed(bean.Wind_speed);
                seData.setWindInfo(bean.wind_info);
                seData.setProbabilityOfRainfall(bean.Probability_of_rainfall);
                seData.setSunRise(bean.sun_rise);
                seData.setSunSet(bean.sun_set);
                list.addList(seData);
            }

            forecastWeather.setDataList(list);
            seWeather.setForecastWeather(forecastWeather);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(129, seWeather));
        }
    }

    /**
     * Command 82 carries only the watch face id.
     */
    public void deleteDeviceWatchFromId(String id) {
        if (bluetoothLeService != null) {
            WatchFaceProtos.SEWatchFace.Builder watchFace = WatchFaceProtos.SEWatchFace.newBuilder();
            watchFace.setId(id);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(82, watchFace));
        }
    }

    /**
     * The callback goes into a static field only when a service is bound; otherwise the earlier
     * callback stays in place and no request is sent.
     */
    public void getWatchFaceList(WatchFaceListCallBack watchFaceListCallBack) {
        if (bluetoothLeService != null) {
            CallBackUtils.watchFaceListCallBack = watchFaceListCallBack;
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(80, null));
        }
    }

    /**
     * 设置手表
     */
    public void setDeviceWatchFromId(String id) {
        // Command 81 carries only the watch face id and registers no listener.
        if (bluetoothLeService != null) {
            WatchFaceProtos.SEWatchFace.Builder watchFace = WatchFaceProtos.SEWatchFace.newBuilder();
            watchFace.setId(id);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(81, watchFace));
        }
    }

    /**
     * 获取设备表盘
     */
    public void getDeviceWatchFace(String id, int transferFileSize, boolean isRepleaseWatch, DeviceWatchFaceFileStatusListener deviceWatchFaceFileStatusListener) {
        // When the service reports isErrorCallBack, the static error-log callback receives
        // DeviceWatchFace first. The status listener is stored statically before the prepare
        // request goes out.
        if (bluetoothLeService != null) {
            if (bluetoothLeService.isErrorCallBack()) {
                CallBackUtils.errorLogCallBack.onResult("DeviceWatchFace");
            }
            CallBackUtils.deviceWatchFaceFileStatusListener = deviceWatchFaceFileStatusListener;
            WatchFaceProtos.SEWatchFacePrepareInfo.Builder watchFacePrepareInfo = WatchFaceProtos.SEWatchFacePrepareInfo.newBuilder();
            watchFacePrepareInfo.setId(id);
            // Target size and transfer size are both set from transferFileSize.
            watchFacePrepareInfo.setTargetFileSize(transferFileSize);
            watchFacePrepareInfo.setTransferFileSize(transferFileSize);
            watchFacePrepareInfo.setIsReplaceable(isRepleaseWatch);
            WatchFaceProtos.SEWatchFace.Builder builder = WatchFaceProtos.SEWatchFace.newBuilder();
            builder.setWatchFacePrepareInfo(watchFacePrepareInfo);
            Log.i("getDeviceWatchFace", BleUtils.bytes2HexString(ProtoCmdEncoder.buildWearMessage(83, watchFacePrepareInfo)));

            WearProtos.SEWear.newBuilder();
            // Sent with writeCmdTimeOut and the same REQUEST_LARGE_FILE_STATE tag that
            // getDeviceLargeFileState uses, instead of the plain writeCmd path.
            bluetoothLeService.writeCmdTimeOut(ProtoCmdEncoder.buildWearMessage(83, builder), "REQUEST_LARGE_FILE_STATE");
        }
    }

    /**
     * Runs synchronously on the calling thread and reports through callBack even on failure to
     * build: source_data must be non-null, and when its first byte is not 1 the callback receives
     * null.
     */
    public void newCustomClockDialData(byte[] source_data, int r, int g, int b, Bitmap bgBmp, Bitmap logoBmp, DialDataCallBack callBack, boolean bigEndian) {
        Log.w("c", "source_data = " + source_data.length);
        Log.w("c", "getNewCustomClockDialData source_data len = " + source_data.length);
        byte[] newCustomClockDialData = null;
        // Each channel is raised to at least 8 and never capped: r 3 becomes 8, while r 200 stays
        // 200.
        r = r < 8 ? 8 : r;
        g = g < 8 ? 8 : g;
        b = b < 8 ? 8 : b;
        // The first byte read as unsigned is the layout version; only version 0x01 is handled
        // below.
        byte dowType = source_data[0];
        int version = dowType & 0xff;
        DialDataParser dial = new DialDataParser(source_data);
        Log.w("c", "getNewCustomClockDialData mHandleCustomClockDialModle len = " + dial.toString());
        if (version == 0x01) {
            Log.w("g", "getNewCustomClockDialData source_data len = " + source_data.length);
            DialDataParser mHandleCustomClockDialModle = new DialDataParser(source_data);
            Log.w("g", "getNewCustomClockDialData mHandleCustomClockDialModle len = " + mHandleCustomClockDialModle.toString());

            // The output buffer is sized from the parser's totalLength, and every later copy must
            // fit inside it or System.arraycopy throws IndexOutOfBoundsException.
            newCustomClockDialData = new byte[mHandleCustomClockDialModle.totalLength];
            if (mHandleCustomClockDialModle.hasBaseImage) {
                System.arraycopy(source_data, mHandleCustomClockDialModle.baseSrcOffset, newCustomClockDialData, mHandleCustomClockDialModle.baseDstOffset, mHandleCustomClockDialModle.baseLength);
            }
            if (mHandleCustomClockDialModle.hasCustomBlocks) {
                ArrayList<DataBlock> customs = mHandleCustomClockDialModle.customBlocks;
                ArrayList<byte[]> arrayListData = new ArrayList<>();
                if (customs != null && customs.size() > 0) {
                    for (int i = 0; i < customs.size(); i++) {
                        DataBlock mCustomDataModle = customs.get(i);
                        Log.w("g", "getNewCustomClockDialData i = " + i + " mCustomDataModle = " + mCustomDataModle.toString());
                        // Only blocks whose start and length are both zero are rendered; their
                        // data field is parsed as a custom model giving address, size, image
                        // count, position and image size.
                        if (mCustomDataModle.start == 0 && mCustomDataModle.length == 0) {
                            CustomModelData customModleDataA = new CustomModelData(mCustomDataModle.data);
                            Log.w("g", "getNewCustomClockDialData i = " + i + " mCustomModleDataA = " + customModleDataA.toString());
                            ArrayList<byte[]> listData = new ArrayList<>();
                            byte[] endData = null;
                            int addr = customModleDataA.address;
                            int dataSize = customModleDataA.size;
                            int count = customModleDataA.imgCount;
                            int x = customModleDataA.coordinateX;
                            int y = customModleDataA.coordinateY;
                            int imgWidth = customModleDataA.imgWidth;
                            int imgHeight = customModleDataA.imgHeight;
                            // Each image is imgWidth times imgHeight bytes, read back to back from
                            // addr: with width 10 and height 20 the size is 200, so image j 2 is
                            // read from addr plus 400.
                            if (count != 0 && dataSize != 0) {
                                int size = imgWidth * imgHeight;
                                for (int j = 0; j < count; j++) {
                                    byte[] data = new byte[size];
                                    System.arraycopy(source_data, addr + (size * j), data, 0, size);
                                    int index = 0;

                                    Bitmap bmp_logo = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
                                    for (int hh = 0; hh < imgHeight; hh++) {
                                        for (int ww = 0; ww < imgWidth; ww++) {
                                            // Each source byte becomes the alpha of one pixel in
                                            // the fixed r, g, b colour, filled row by row.
                                            int argb = Color.argb(data[index] & 0xff, r, g, b);
                                            bmp_logo.setPixel(ww, hh, argb);
                                            index++;
                                        }
                                    }
                                    Bitmap dialLayer = null;
                                    // The glyph is drawn onto a copy of bgBmp at x, y and that
                                    // region is cut out; with a null bgBmp, dialLayer stays null
                                    // when passed to the conversion.
                                    if (bgBmp != null) {
                                        Bitmap mask_layer = Bitmap.createBitmap(bgBmp.getWidth(), bgBmp.getHeight(), Bitmap.Config.ARGB_8888);
                                        Canvas canvas = new Canvas(mask_layer);
                                        canvas.drawBitmap(bgBmp, 0, 0, null);
                                        canvas.drawBitmap(bmp_logo, x, y, null);
                                        canvas.save();
                                        canvas.restore();
                                        int width = mask_layer.getWidth();
                                        int height = mask_layer.getHeight();
                                        int c_width = imgWidth;
                                        // The cut width is imgWidth unless the layer's width or
                                        // height is smaller than imgWidth; then the shorter side
                                        // is used. A 240 by 240 layer with imgWidth 300 gives 240.
                                        if (width < imgWidth || height < imgWidth) {   //剪切的宽比较大
                                            c_width = width <= height ? width : height;
                                        }
                                        dialLayer = Bitmap.createBitmap(mask_layer, x, y, c_width, imgHeight, null, false);
                                    }
                                    byte[] data_b = BluetoothUtils.toRgb565Bytes(dialLayer,bigEndian);
                                    listData.add(data_b);
                                }
                            }
                            // A single image is used as is; several are concatenated in image
                            // order into one block.
                            if (listData.size() > 0) {
                                if (listData.size() == 1) {
                                    endData = listData.get(0);
                                } else {
                                    endData = BluetoothUtils.concatBytes(listData);
                                }
                            }
                            if (endData != null) {
                                arrayListData.add(endData);
                            }
                        }
                    }
                    // All rendered blocks are concatenated and customLength bytes of the result
                    // are copied to customDstOffset, so the result must hold at least customLength
                    // bytes.
                    byte[] endData = BluetoothUtils.concatBytes(arrayListData);
                    if (endData != null) {
                        Log.w("g", "getNewCustomClockDialData endData.len = " + endData.length);
                        System.arraycopy(endData, 0, newCustomClockDialData, mHandleCustomClockDialModle.customDstOffset, mHandleCustomClockDialModle.customLength);
                    } else {
                        Log.w("g", "getNewCustomClockDialData endData.len = null");
                    }
                }

            }
            // The thumbnail is built only when present and with positive width and height; it
            // tints logoBmp with the colour over bgBmp via tintBitmap.
            if (mHandleCustomClockDialModle.hasThumbnail && mHandleCustomClockDialModle.thumbWidth > 0 && mHandleCustomClockDialModle.thumbHeight > 0) {

                int thumbnails_type = mHandleCustomClockDialModle.thumbType;
                int thumbnails_width = mHandleCustomClockDialModle.thumbWidth;
                int thumbnails_height = mHandleCustomClockDialModle.thumbHeight;
                int thumbnails_addr = mHandleCustomClockDialModle.thumbWriteAddr;
                int thumbnails_data_len = mHandleCustomClockDialModle.thumbWriteSize;
                Log.w("g", "getNewCustomClockDialData 缩略图-类型 = " + thumbnails_type);
                Log.w("g", "getNewCustomClockDialData 缩略图-宽度 = " + thumbnails_width);
                Log.w("g", "getNewCustomClockDialData 缩略图-高度 = " + thumbnails_height);
                Log.w("g", "getNewCustomClockDialData 缩略图-写入-地址 = " + thumbnails_addr);
                Log.w("g", "getNewCustomClockDialData 缩略图-写入-大小 = " + thumbnails_data_len);
                Bitmap logo_bitmap = BluetoothUtils.tintBitmap(r, g, b, bgBmp, logoBmp);
                int old_w = logo_bitmap.getWidth();
                int old_h = logo_bitmap.getHeight();
                Matrix matrix = new Matrix();
                // Scales each axis to the target size: a 454 by 454 tinted image with a 150 by 150
                // target gets scale 150 over 454, about 0.33, on both axes.
                matrix.postScale((float) thumbnails_width / old_w, (float) thumbnails_height / old_h);
                Bitmap resize_logo_bitmap = Bitmap.createBitmap(logo_bitmap, 0, 0, old_w, old_h, matrix, true);

                // Only type 0 is written; thumbWriteSize bytes of the converted thumbnail go to
                // thumbWriteAddr in the output buffer.
                if (thumbnails_type == 0) {
                    byte[] new_logo_data = BluetoothUtils.toRgb565Bytes(resize_logo_bitmap,bigEndian);
                    Log.w("g", "getNewCustomClockDialData thumbnail_data_len = " + new_logo_data.length);
                    System.arraycopy(new_logo_data, 0, newCustomClockDialData, thumbnails_addr, thumbnails_data_len);
                }

            }

            // For type 0, the background bitmap as supplied is converted and bgWriteSize bytes are
            // copied to bgWriteAddr; other types leave that area untouched.
            if (mHandleCustomClockDialModle.hasBackground) {

                int bg_type = mHandleCustomClockDialModle.bgType;
                int bg_width = mHandleCustomClockDialModle.bgWidth;
                int bg_height = mHandleCustomClockDialModle.bgHeight;
                int bg_addr = mHandleCustomClockDialModle.bgWriteAddr;
                int bg_data_len = mHandleCustomClockDialModle.bgWriteSize;
                Log.w("g", "getNewCustomClockDialData 背景-类型 = " + bg_type);
                Log.w("g", "getNewCustomClockDialData 背景-宽度 = " + bg_width);
                Log.w("g", "getNewCustomClockDialData 背景-高度 = " + bg_height);
                Log.w("g", "getNewCustomClockDialData 背景-写入-地址 = " + bg_addr);
                Log.w("g", "getNewCustomClockDialData 背景-写入-大小 = " + bg_data_len);
                if (bg_type == 0) {
                    byte[] new_bg_data = BluetoothUtils.toRgb565Bytes(bgBmp,bigEndian);
                    Log.w("g", "bg_data_len = " + new_bg_data.length);
                    System.arraycopy(new_bg_data, 0, newCustomClockDialData, bg_addr, bg_data_len);

                }
            }

        }
        // The callback receives null for an unsupported version, otherwise the assembled buffer.
        if (callBack != null) {
            callBack.onDialData(newCustomClockDialData);
        }

    }

    /**
     * Produces the same tinted image that the thumbnail step builds, for preview, and returns it
     * through the callback on the calling thread.
     */
    public void myCustomClockUtils(byte[] source_data, int r, int g, int b, Bitmap bitmap1, Bitmap bitmap2, EffectCallBack effectCallBack) {

        Bitmap bgBmp = bitmap1;
        Bitmap maskBmp = bitmap2;
        Bitmap logo_bitmap = BluetoothUtils.tintBitmap(r, g, b, bgBmp, maskBmp);
        if (effectCallBack != null) {
            effectCallBack.onEffectBitmap(logo_bitmap);
        }

    }

    /**
     * 获取设备震动强度
     */
    public void getDeviceVibrationIntensity(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Command 232; the value is delivered to the listener registered under this id.
        ParsingStateManager.addSendCmdStateListener(232, sendCmdStateListener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(232, null));
        }
    }

    /**
     * 设置设备震动强度
     */
    public void setDeviceVibrationIntensity(int vibration, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // vibration 1 sends Level_2 and 2 sends Level_3; 0 and any other value send Level_1.
        // Command 233.
        ParsingStateManager.addSendCmdStateListener(233, sendCmdStateListener);
        if (bluetoothLeService != null) {
            SettingMenuProtos.SESettingMenu.Builder seSettingMenu = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SEVibrationIntensityMode mode = SettingMenuProtos.SEVibrationIntensityMode.Level_1;
            if (vibration == 1) {
                mode = SettingMenuProtos.SEVibrationIntensityMode.Level_2;
            } else if (vibration == 2) {
                mode = SettingMenuProtos.SEVibrationIntensityMode.Level_3;
            }
            seSettingMenu.setVibrationIntensityMode(mode);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(233, seSettingMenu));
        }
    }

    public void getHeartRateMonitor(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        ParsingStateManager.addSendCmdStateListener(214, sendCmdStateListener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(214, null));
        }
    }

    /**
     * mode 0 sends AUTO and any nonzero value OFF; frequency, warning flag and threshold go
     * through unchanged under 215.
     */
    public void setHeartRateMonitor(HeartRateMonitorBean bean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        ParsingStateManager.addSendCmdStateListener(215, sendCmdStateListener);
        if (bluetoothLeService != null && bean != null) {
            SettingMenuProtos.SESettingMenu.Builder builder = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SEHeartRateMonitor.Builder seRateMonitor = SettingMenuProtos.SEHeartRateMonitor.newBuilder();
            SettingMenuProtos.SEHeartRateMonitor.SEMode mode = SettingMenuProtos.SEHeartRateMonitor.SEMode.AUTO;
            if (bean.mode != 0) {
                mode = SettingMenuProtos.SEHeartRateMonitor.SEMode.OFF;
            }
            seRateMonitor.setMode(mode);
            seRateMonitor.setFrequency(bean.frequency);
            seRateMonitor.setWarning(bean.isWarning);
            seRateMonitor.setWarningValue(bean.warningValue);
            builder.setHeartRateMonitor(seRateMonitor);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(215, builder));
        }
    }

    /**
     * The callback is stored statically even when no service is bound, so it replaces the previous
     * one although no request is sent.
     */
    public void getPhysiologicalCycle(PhysiologicalCycleCallBack physiologicalCycleCallBack) {
        CallBackUtils.physiologicalCycleCallBack = physiologicalCycleCallBack;
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(244, null));
        }
    }

    /**
     * Command 245. physiologicalStartDate is dereferenced, so it must be non-null whenever
     * cycleBean is.
     */
    public void setPhysiologicalCycle(PhysiologicalCycleBean cycleBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        ParsingStateManager.addSendCmdStateListener(245, sendCmdStateListener);
        if (bluetoothLeService != null && cycleBean != null) {
            SettingMenuProtos.SESettingMenu.Builder builder = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SEPhysiologicalCycle.Builder seCycle = SettingMenuProtos.SEPhysiologicalCycle.newBuilder();
            CommonProtos.SETimeDate.Builder seTimeDate = CommonProtos.SETimeDate.newBuilder();
            seTimeDate.setYear(cycleBean.physiologicalStartDate.year);
            seTimeDate.setMonth(cycleBean.physiologicalStartDate.month);
            seTimeDate.setDay(cycleBean.physiologicalStartDate.day);
            seCycle.setRemindSwitch(cycleBean.remindSwitch);
            seCycle.setAdvanceDay(cycleBean.advanceDay);
            seCycle.setPhysiologicalCycleDay(cycleBean.physiologicalCycleDay);
            seCycle.setTotalCycleDay(cycleBean.totalCycleDay);
            seCycle.setPhysiologicalStartDate(seTimeDate);
            seCycle.setPreset(cycleBean.preset);
            builder.setPhysiologicalCycle(seCycle);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(245, builder));
        }
    }

    /**
     * isCheck is sent as the force flag alongside firmware version and MD5 under 144, using the
     * timed write with the same tag as the watch face prepare request.
     */
    public void getDeviceLargeFileState(boolean isCheck, String version, String fileMd5, DeviceLargeFileStatusListener deviceLargeFileStatusListener) {
        if (bluetoothLeService != null) {
            if (bluetoothLeService.isErrorCallBack()) {
                CallBackUtils.errorLogCallBack.onResult("getDeviceLargeFileState");
            }
            CallBackUtils.deviceLargeFileStatusListener = deviceLargeFileStatusListener;
            LargeFileProtos.SEPrepareOtaRequest.Builder builder = LargeFileProtos.SEPrepareOtaRequest.newBuilder();
            builder.setForce(isCheck);
            builder.setFileMd5(fileMd5);
            builder.setFirmwareVersion(version);
            bluetoothLeService.writeCmdTimeOut(ProtoCmdEncoder.buildWearMessage(144, builder), "REQUEST_LARGE_FILE_STATE");
        }
    }

    /**
     * Reports Agps to the error-log callback when the service asks for it, stores the AGPS
     * callback statically, then sends 147 with no payload.
     */
    public void requestAgpsState(AgpsCallBack agpsCallBack) {
        if (bluetoothLeService != null) {
            if (bluetoothLeService.isErrorCallBack()) {
                CallBackUtils.errorLogCallBack.onResult("Agps");
            }
            CallBackUtils.agpsCallBack = agpsCallBack;
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(147, null));
        }
    }


    /**
     * Command 169 reads the application list that setApplicationList writes under 168.
     */
    public void getApplicationList(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(169, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(169, null));
        }
    }

    /**
     * Both list setters use buildWidgetMessage rather than buildWearMessage; applications go under
     * 168 and widgets under 166.
     */
    public void setApplicationList(List<WidgetBean> list, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(168, listener);
        if (bluetoothLeService != null && list != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWidgetMessage(168, list));
        }
    }

    public void getWidgetList(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(167, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(167, null));
        }
    }


    public void setWidgetList(List<WidgetBean> list, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(166, listener);
        if (bluetoothLeService != null && list != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWidgetMessage(166, list));
        }
    }

    /**
     * Command 221. Beans are copied in list order, and each bean's data and data.time must be
     * non-null.
     */
    public void setClockInfoList(List<ClockInfoBean> list, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(221, listener);
        if (bluetoothLeService != null && list != null) {
            SettingMenuProtos.SESettingMenu.Builder builder = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SEClockInfo.SEList.Builder seList = SettingMenuProtos.SEClockInfo.SEList.newBuilder();
            for (ClockInfoBean bean : list) {
                SettingMenuProtos.SEClockInfo.Builder clockInfo = SettingMenuProtos.SEClockInfo.newBuilder();
                SettingMenuProtos.SEClockInfo.SEData.Builder data = SettingMenuProtos.SEClockInfo.SEData.newBuilder();
                SettingMenuProtos.SESettingTime.Builder time = SettingMenuProtos.SESettingTime.newBuilder();
                time.setHour(bean.data.time.hour);
                time.setMinuter(bean.data.time.minuter);
                time.setSecond(bean.data.time.second);
                time.setMillisecond(bean.data.time.millisecond);
                data.setTime(time);
                data.setWeekDays(bean.data.weekDays);
                data.setEnable(bean.data.isEnable);
                data.setClockName(bean.data.clockName);

                // Label 0 leaves the field unset; 1 to 4 map to GET_UP, MEETING, APPOINTMENT and
                // DINNER_PARTY, and any other nonzero value, such as 7, sends ALARM_CLOCK.
                if (bean.data.clockLabel != 0) {
                    SettingMenuProtos.SEClockInfo.SEClockLabel seClockLabel = SettingMenuProtos.SEClockInfo.SEClockLabel.ALARM_CLOCK;
                    switch (bean.data.clockLabel) {
                        case 1:
                            seClockLabel = SettingMenuProtos.SEClockInfo.SEClockLabel.GET_UP;
                            break;

                        case 2:
                            seClockLabel = SettingMenuProtos.SEClockInfo.SEClockLabel.MEETING;
                            break;

                        case 3:
                            seClockLabel = SettingMenuProtos.SEClockInfo.SEClockLabel.APPOINTMENT;
                            break;

                        case 4:
                            seClockLabel = SettingMenuProtos.SEClockInfo.SEClockLabel.DINNER_PARTY;
                            break;
                    }
                    data.setClockLabel(seClockLabel);
                }

                clockInfo.setId(bean.id);
                clockInfo.setData(data);
                seList.addList(clockInfo);
            }
            builder.setClockInfoList(seList);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(221, builder));
        }
    }

    public void getClockInfoList(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(220, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(220, null));
        }
    }

    public void getEventInfoList(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(211, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(211, null));
        }
    }

    /**
     * Command 212. Each event sends its description and full time in list order; an empty list
     * sends an empty event list.
     */
    public void setEventInfoList(List<EventInfoBean> list, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(212, listener);
        if (bluetoothLeService != null && list != null) {
            SettingMenuProtos.SESettingMenu.Builder builder = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SEEventInfo.SEList.Builder seList = SettingMenuProtos.SEEventInfo.SEList.newBuilder();
            for (EventInfoBean bean : list) {
                SettingMenuProtos.SEEventInfo.Builder eventBuild = SettingMenuProtos.SEEventInfo.newBuilder();
                CommonProtos.SETime.Builder seTime = CommonProtos.SETime.newBuilder();
                seTime.setYear(bean.time.year);
                seTime.setMonth(bean.time.month);
                seTime.setDay(bean.time.day);
                seTime.setHour(bean.time.hour);
                seTime.setMinute(bean.time.minute);
                seTime.setSecond(bean.time.second);
                eventBuild.setDescription(bean.description);
                eventBuild.setTime(seTime);
                seList.addList(eventBuild);
            }
            builder.setEventInfoList(seList);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(212, builder));
        }
    }

    /**
     * Command 254 with no payload; there is no setter for this setting here.
     */
    public void getMotionRecognition(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(254, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(254, null));
        }
    }

    public void getRapidEyeMovement(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(251, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(251, null));
        }
    }

    /**
     * The boolean is sent as the on flag under 252; the state is read back with 251.
     */
    public void setRapidEyeMovement(boolean isSwitch, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(252, listener);
        if (bluetoothLeService != null) {
            SettingMenuProtos.SESettingMenu.Builder builder = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SERapidEyeMovement.Builder seMovement = SettingMenuProtos.SERapidEyeMovement.newBuilder();
            seMovement.setOn(isSwitch);
            builder.setRapidEyeMovement(seMovement);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(252, builder));
        }
    }

    public void getPowerSaving(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(235, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(235, null));
        }
    }

    /**
     * On/off setting sent under 236; getPowerSaving reads it with 235.
     */
    public void setPowerSaving(boolean isSwitch, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(236, listener);
        if (bluetoothLeService != null) {
            SettingMenuProtos.SESettingMenu.Builder builder = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SEPowerSaving.Builder sePowerSaving = SettingMenuProtos.SEPowerSaving.newBuilder();
            sePowerSaving.setOn(isSwitch);
            builder.setPowerSaving(sePowerSaving);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(236, builder));
        }
    }

    public void getOverlayScreen(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(238, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(238, null));
        }
    }

    /**
     * On/off setting sent under 239; getOverlayScreen reads it with 238.
     */
    public void setOverlayScreen(boolean isSwitch, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(239, listener);
        if (bluetoothLeService != null) {
            SettingMenuProtos.SESettingMenu.Builder seSetting = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SEOverlayScreen.Builder seScreen = SettingMenuProtos.SEOverlayScreen.newBuilder();
            seScreen.setOn(isSwitch);
            seSetting.setOverlayScreen(seScreen);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(239, seSetting));
        }
    }

    public void getScreenDisplay(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(241, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(241, null));
        }
    }

    /**
     * Command 242. startTime, endTime and dialStyle must be non-null on a non-null bean.
     */
    public void setScreenDisplay(ScreenDisplayBean bean, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(242, listener);
        if (bluetoothLeService != null && bean != null) {
            SettingMenuProtos.SESettingMenu.Builder seSetting = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SEInformationScreenDisplay.Builder seScreenDisplay = SettingMenuProtos.SEInformationScreenDisplay.newBuilder();
            SettingMenuProtos.SESettingTime.Builder seStartTime = SettingMenuProtos.SESettingTime.newBuilder();
            SettingMenuProtos.SESettingTime.Builder seEndTime = SettingMenuProtos.SESettingTime.newBuilder();
            seStartTime.setHour(bean.startTime.hour);
            seStartTime.setMinuter(bean.startTime.minuter);
            seStartTime.setSecond(bean.startTime.second);
            seStartTime.setMillisecond(bean.startTime.millisecond);

            seEndTime.setHour(bean.endTime.hour);
            seEndTime.setMinuter(bean.endTime.minuter);
            seEndTime.setSecond(bean.endTime.second);
            seEndTime.setMillisecond(bean.endTime.millisecond);

            SettingMenuProtos.SETimingMode seTimingMode = SettingMenuProtos.SETimingMode.ALL_DAY_ON;
            // Here only 1 and 2 are mapped to TIMED_ON and ALL_DAY_OFF; 3 and any other value send
            // ALL_DAY_ON, unlike the wrist-screen mapping.
            switch (bean.timingMode) {
                case 1:
                    seTimingMode = SettingMenuProtos.SETimingMode.TIMED_ON;
                    break;
                case 2:
                    seTimingMode = SettingMenuProtos.SETimingMode.ALL_DAY_OFF;
                    break;
            }

            SettingMenuProtos.SEDialStyle seDialStyle = SettingMenuProtos.SEDialStyle.NUMBER;
            // Style 0 selects POINTER and every other value NUMBER.
            if (bean.dialStyle.Style == 0) {
                seDialStyle = SettingMenuProtos.SEDialStyle.POINTER;
            }

            seScreenDisplay.setTimingMode(seTimingMode);
            seScreenDisplay.setStartTime(seStartTime);
            seScreenDisplay.setEndTime(seEndTime);
            seScreenDisplay.setDialStyle(seDialStyle);
            seSetting.setInformationScreenDisplay(seScreenDisplay);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(242, seSetting));
        }
    }

    /**
     * Command 250 with no payload; the listener receives the reply.
     */
    public void getSimpleSetting(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(250, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(250, null));
        }
    }

    public void getScreenSetting(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(247, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(247, null));
        }
    }

    /**
     * Brightness level, always-on switch, on-screen duration and double-click flag go through
     * unchanged under 248.
     */
    public void setScreenSetting(ScreenSettingBean bean, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(248, listener);
        if (bluetoothLeService != null && bean != null) {
            SettingMenuProtos.SESettingMenu.Builder build = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SEScreenSetting.Builder seScreenSetting = SettingMenuProtos.SEScreenSetting.newBuilder();
            seScreenSetting.setBrightnessLevel(bean.level);
            seScreenSetting.setNormallyOnSwitch(bean.isSwitch);
            seScreenSetting.setOnScreenDuration(bean.duration);
            seScreenSetting.setDoubleClickTheHighlightedScreen(bean.doubleClick);
            build.setScreenSetting(seScreenSetting);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(248, build));
        }
    }

    public void getSedentaryReminder(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(217, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(217, null));
        }
    }

    /**
     * Command 218. Start and end times are required; the lunch-break window times are optional and
     * left unset when null.
     */
    public void setSedentaryReminder(CommonReminderBean bean, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(218, listener);
        if (bluetoothLeService != null && bean != null) {
            SettingMenuProtos.SESettingMenu.Builder seSetting = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SESedentaryReminder.Builder seReminder = SettingMenuProtos.SESedentaryReminder.newBuilder();
            SettingMenuProtos.SESettingTime.Builder seStartTime = SettingMenuProtos.SESettingTime.newBuilder();
            SettingMenuProtos.SESettingTime.Builder seEndTime = SettingMenuProtos.SESettingTime.newBuilder();
            seStartTime.setHour(bean.startTime.hour);
            seStartTime.setMinuter(bean.startTime.minuter);
            seStartTime.setSecond(bean.startTime.second);
            seStartTime.setMillisecond(bean.startTime.millisecond);

            seEndTime.setHour(bean.endTime.hour);
            seEndTime.setMinuter(bean.endTime.minuter);
            seEndTime.setSecond(bean.endTime.second);
            seEndTime.setMillisecond(bean.endTime.millisecond);

            seReminder.setOn(bean.isOn);
            seReminder.setStartTime(seStartTime);
            seReminder.setEndTime(seEndTime);
            seReminder.setFrequency(bean.frequency);
            seReminder.setNoDisturbInLaunchBreak(bean.noDisturbInLaunch);
            // A null startNoonTime or endNoonTime leaves that field out of the message, while the
            // lunch-break flag is still sent.
            if (bean.startNoonTime != null) {
                SettingMenuProtos.SESettingTime.Builder startNoonTime = SettingMenuProtos.SESettingTime.newBuilder();
                startNoonTime.setHour(bean.startNoonTime.hour);
                startNoonTime.setMinuter(bean.startNoonTime.minuter);
                startNoonTime.setSecond(bean.startNoonTime.second);
                startNoonTime.setMillisecond(bean.startNoonTime.millisecond);
                seReminder.setNoDisturbInLaunchBreakStartTime(startNoonTime);
            }
            if (bean.endNoonTime != null) {
                SettingMenuProtos.SESettingTime.Builder endNoonTime = SettingMenuProtos.SESettingTime.newBuilder();
                endNoonTime.setHour(bean.endNoonTime.hour);
                endNoonTime.setMinuter(bean.endNoonTime.minuter);
                endNoonTime.setSecond(bean.endNoonTime.second);
                endNoonTime.setMillisecond(bean.endNoonTime.millisecond);
                seReminder.setNoDisturbInLaunchBreakEndTime(endNoonTime);
            }
            seSetting.setSedentaryReminder(seReminder);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(218, seSetting));
        }
    }

    public void getSportStatus(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(96, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(96, null));
        }
    }

    /**
     * Command 97. The bean is dereferenced without a null check.
     */
    public void replyDevSportRequest(SportResponseBean bean, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(97, listener);
        if (bluetoothLeService != null) {
            SportingProtos.SESporting.Builder seSporting = SportingProtos.SESporting.newBuilder();
            SportingProtos.SESportResponse.Builder seSportResponse = SportingProtos.SESportResponse.newBuilder();
            SportingProtos.SESportResponse.SECode secode = SportingProtos.SESportResponse.SECode.UNKNOWN;
            // Codes 0 to 7 map to OK through LOW_BATTERY in order; any other value, such as 9,
            // sends UNKNOWN.
            switch (bean.code) {
                case 0:
                    secode = SportingProtos.SESportResponse.SECode.OK;
                    break;
                case 1:
                    secode = SportingProtos.SESportResponse.SECode.BUSY;
                    break;
                case 2:
                    secode = SportingProtos.SESportResponse.SECode.TYPE_NOT_MATCH;
                    break;
                case 3:
                    secode = SportingProtos.SESportResponse.SECode.NO_PERMISSION;
                    break;
                case 4:
                    secode = SportingProtos.SESportResponse.SECode.NOT_SUPPORT;
                    break;
                case 5:
                    secode = SportingProtos.SESportResponse.SECode.LACK_OF_ACCURACY;
                    break;
                case 6:
                    secode = SportingProtos.SESportResponse.SECode.CHARGING;
                    break;
                case 7:
                    secode = SportingProtos.SESportResponse.SECode.LOW_BATTERY;
                    break;
            }
            // 0, 1 and 2 map to LOW, MEDIUM and HIGH; anything else sends GPS_UNKNOWN.
            SportingProtos.SEGpsAccuracy seGpsAccuracy = SportingProtos.SEGpsAccuracy.GPS_UNKNOWN;
            switch (bean.gpsAccuracy) {
                case 0:
                    seGpsAccuracy = SportingProtos.SEGpsAccuracy.GPS_LOW;
                    break;
                case 1:
                    seGpsAccuracy = SportingProtos.SEGpsAccuracy.GPS_MEDIUM;
                    break;
                case 2:
                    seGpsAccuracy = SportingProtos.SEGpsAccuracy.GPS_HIGH;
                    break;
            }
            seSportResponse.setCode(secode);
            seSportResponse.setGpsAccuracy(seGpsAccuracy);
            seSporting.setSportResponse(seSportResponse);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(97, seSporting));
        }
    }

    /**
     * Command 98 forwards one phone location sample; accuracy uses the same 0 to 2 mapping as
     * replyDevSportRequest, and the bean must be non-null.
     */
    public void sendPhoneSportData(PhoneSportDataBean bean, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(98, listener);
        if (bluetoothLeService != null) {
            SportingProtos.SESporting.Builder seSporting = SportingProtos.SESporting.newBuilder();
            SportingProtos.SEPhoneSportData.Builder seSportData = SportingProtos.SEPhoneSportData.newBuilder();
            SportingProtos.SEGpsAccuracy seGpsAccuracy = SportingProtos.SEGpsAccuracy.GPS_UNKNOWN;
            switch (bean.gpsAccuracy) {
                case 0:
                    seGpsAccuracy = SportingProtos.SEGpsAccuracy.GPS_LOW;
                    break;
                case 1:
                    seGpsAccuracy = SportingProtos.SEGpsAccuracy.GPS_MEDIUM;
                    break;
                case 2:
                    seGpsAccuracy = SportingProtos.SEGpsAccuracy.GPS_HIGH;
                    break;
            }
            seSportData.setGpsAccuracy(seGpsAccuracy);
            seSportData.setTimestamp(bean.timestamp);
            seSportData.setLongitude(bean.longitude);
            seSportData.setLatitude(bean.latitude);
            seSportData.setAltitude(bean.altitude);
            seSportData.setSpeed(bean.speed);
            seSportData.setBearing(bean.bearing);
            seSportData.setHorizontalAccuracy(bean.horizontalAccuracy);
            seSportData.setVerticalAccuracy(bean.verticalAccuracy);
            seSportData.setGpsCoordinateSystemType(bean.gpsCoordinateSystemType);
            seSporting.setPhoneSportData(seSportData);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(98, seSporting));
        }
    }

    public void getContinuousTemperature(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(477, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(477, null));
        }
    }

    /**
     * mode 0 sends AUTO and any other value OFF. Command 478; the bean and both times must be
     * non-null.
     */
    public void setContinuousTemperature(BodyTemperatureSettingBean bean, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(478, listener);
        if (bluetoothLeService != null) {
            SettingMenuProtos.SESettingMenu.Builder seBuilder = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SEContinuousBodyTemperature.Builder seTemperature = SettingMenuProtos.SEContinuousBodyTemperature.newBuilder();
            SettingMenuProtos.SESettingTime.Builder seStartTime = SettingMenuProtos.SESettingTime.newBuilder();
            SettingMenuProtos.SESettingTime.Builder seEndTime = SettingMenuProtos.SESettingTime.newBuilder();
            SettingMenuProtos.SEContinuousBodyTemperature.SEMode seMode = SettingMenuProtos.SEContinuousBodyTemperature.SEMode.AUTO;
            if (bean.mode != 0) {
                seMode = SettingMenuProtos.SEContinuousBodyTemperature.SEMode.OFF;
            }
            seTemperature.setMode(seMode);
            seTemperature.setFrequency(bean.frequency);
            seStartTime.setHour(bean.startTime.hour);
            seStartTime.setMinuter(bean.startTime.minuter);
            seStartTime.setSecond(bean.startTime.second);
            seStartTime.setMillisecond(bean.startTime.millisecond);

            seEndTime.setHour(bean.endTime.hour);
            seEndTime.setMinuter(bean.endTime.minuter);
            seEndTime.setSecond(bean.endTime.second);
            seEndTime.setMillisecond(bean.endTime.millisecond);
            seTemperature.setStartTime(seStartTime);
            seTemperature.setEndTime(seEndTime);
            seBuilder.setContinuousBodyTemperature(seTemperature);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(478, seBuilder));
        }
    }

    public void getWashHandReminder(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(474, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(474, null));
        }
    }

    /**
     * Same reminder shape as the medication reminder without lunch-break fields, sent under 475; a
     * null bean sends nothing.
     */
    public void setWashHandReminder(CommonReminderBean bean, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(475, listener);
        if (bluetoothLeService != null && bean != null) {
            SettingMenuProtos.SESettingMenu.Builder seSetting = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SEWashHandReminder.Builder seReminder = SettingMenuProtos.SEWashHandReminder.newBuilder();
            SettingMenuProtos.SESettingTime.Builder seStartTime = SettingMenuProtos.SESettingTime.newBuilder();
            SettingMenuProtos.SESettingTime.Builder seEndTime = SettingMenuProtos.SESettingTime.newBuilder();
            seStartTime.setHour(bean.startTime.hour);
            seStartTime.setMinuter(bean.startTime.minuter);
            seStartTime.setSecond(bean.startTime.second);
            seStartTime.setMillisecond(bean.startTime.millisecond);

            seEndTime.setHour(bean.endTime.hour);
            seEndTime.setMinuter(bean.endTime.minuter);
            seEndTime.setSecond(bean.endTime.second);
            seEndTime.setMillisecond(bean.endTime.millisecond);

            seReminder.setOn(bean.isOn);
            seReminder.setStartTime(seStartTime);
            seReminder.setEndTime(seEndTime);
            seReminder.setFrequency(bean.frequency);
            seSetting.setWashHandReminder(seReminder);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(475, seSetting));
        }
    }

    public void getHaveMealsReminder(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(471, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(471, null));
        }
    }

    /**
     * Command 472; read back with getHaveMealsReminder under 471.
     */
    public void setHaveMealsWaterReminder(CommonReminderBean bean, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(472, listener);
        if (bluetoothLeService != null && bean != null) {
            SettingMenuProtos.SESettingMenu.Builder seSetting = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SEHaveMealsReminder.Builder seReminder = SettingMenuProtos.SEHaveMealsReminder.newBuilder();
            SettingMenuProtos.SESettingTime.Builder seStartTime = SettingMenuProtos.SESettingTime.newBuilder();
            SettingMenuProtos.SESettingTime.Builder seEndTime = SettingMenuProtos.SESettingTime.newBuilder();
            seStartTime.setHour(bean.startTime.hour);
            seStartTime.setMinuter(bean.startTime.minuter);
            seStartTime.setSecond(bean.startTime.second);
            seStartTime.setMillisecond(bean.startTime.millisecond);

            seEndTime.setHour(bean.endTime.hour);
            seEndTime.setMinuter(bean.endTime.minuter);
            seEndTime.setSecond(bean.endTime.second);
            seEndTime.setMillisecond(bean.endTime.millisecond);

            seReminder.setOn(bean.isOn);
            seReminder.setStartTime(seStartTime);
            seReminder.setEndTime(seEndTime);
            seReminder.setFrequency(bean.frequency);
            seSetting.setHaveMealsReminder(seReminder);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(472, seSetting));
        }
    }

    public void getDoNotDisturbMode(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(229, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(229, null));
        }
    }

    /**
     * Command 230 carries the switch, time window and smart switch; both times must be non-null.
     */
    public void setDoNotDisturbMode(DoNotDisturbModeBean bean, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(230, listener);
        if (bluetoothLeService != null && bean != null) {
            SettingMenuProtos.SESettingMenu.Builder builder = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SEDoNotDisturbMode.Builder mBuilder = SettingMenuProtos.SEDoNotDisturbMode.newBuilder();

            SettingMenuProtos.SESettingTime.Builder startTime = SettingMenuProtos.SESettingTime.newBuilder();
            SettingMenuProtos.SESettingTime.Builder endTime = SettingMenuProtos.SESettingTime.newBuilder();
            startTime.setHour(bean.startTime.hour);
            startTime.setMinuter(bean.startTime.minuter);
            startTime.setSecond(bean.startTime.second);
            startTime.setMillisecond(bean.startTime.millisecond);

            endTime.setHour(bean.endTime.hour);
            endTime.setMinuter(bean.endTime.minuter);
            endTime.setSecond(bean.endTime.second);
            endTime.setMillisecond(bean.endTime.millisecond);
            mBuilder.setDoNotDisturbSwitch(bean.isSwitch);
            mBuilder.setStartTime(startTime);
            mBuilder.setEndTime(endTime);
            mBuilder.setDoNotDisturbSmartSwitch(bean.isSmartSwitch);
            builder.setDoNotDisturbMode(mBuilder);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(230, builder));
        }
    }

    public void getDrinkWaterReminder(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(226, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(226, null));
        }
    }

    /**
     * Same shape as the sedentary reminder, with the optional lunch-break window, sent under 227.
     */
    public void setDrinkWaterReminder(CommonReminderBean bean, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(227, listener);
        if (bluetoothLeService != null && bean != null) {
            SettingMenuProtos.SESettingMenu.Builder seSetting = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SEDrinkWaterReminder.Builder seReminder = SettingMenuProtos.SEDrinkWaterReminder.newBuilder();
            SettingMenuProtos.SESettingTime.Builder seStartTime = SettingMenuProtos.SESettingTime.newBuilder();
            SettingMenuProtos.SESettingTime.Builder seEndTime = SettingMenuProtos.SESettingTime.newBuilder();
            seStartTime.setHour(bean.startTime.hour);
            seStartTime.setMinuter(bean.startTime.minuter);
            seStartTime.setSecond(bean.startTime.second);
            seStartTime.setMillisecond(bean.startTime.millisecond);

            seEndTime.setHour(bean.endTime.hour);
            seEndTime.setMinuter(bean.endTime.minuter);
            seEndTime.setSecond(bean.endTime.second);
            seEndTime.setMillisecond(bean.endTime.millisecond);

            seReminder.setOn(bean.isOn);
            seReminder.setStartTime(seStartTime);
            seReminder.setEndTime(seEndTime);
            seReminder.setFrequency(bean.frequency);
            seReminder.setNoDisturbInLaunchBreak(bean.noDisturbInLaunch);
            if (bean.startNoonTime != null) {
                SettingMenuProtos.SESettingTime.Builder startNoonTime = SettingMenuProtos.SESettingTime.newBuilder();
                startNoonTime.setHour(bean.startNoonTime.hour);
                startNoonTime.setMinuter(bean.startNoonTime.minuter);
                startNoonTime.setSecond(bean.startNoonTime.second);
                startNoonTime.setMillisecond(bean.startNoonTime.millisecond);
                seReminder.setNoDisturbInLaunchBreakStartTime(startNoonTime);
            }
            if (bean.endNoonTime != null) {
                SettingMenuProtos.SESettingTime.Builder endNoonTime = SettingMenuProtos.SESettingTime.newBuilder();
                endNoonTime.setHour(bean.endNoonTime.hour);
                endNoonTime.setMinuter(bean.endNoonTime.minuter);
                endNoonTime.setSecond(bean.endNoonTime.second);
                endNoonTime.setMillisecond(bean.endNoonTime.millisecond);
                seReminder.setNoDisturbInLaunchBreakEndTime(endNoonTime);
            }
            seSetting.setDrinkWaterReminder(seReminder);

            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(227, seSetting));
        }
    }

    public void getMedicationReminder(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(223, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(223, null));
        }
    }

    /**
     * Command 224; no lunch-break fields for this reminder.
     */
    public void setMedicationReminder(CommonReminderBean bean, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(224, listener);
        if (bluetoothLeService != null && bean != null) {
            SettingMenuProtos.SESettingMenu.Builder seSetting = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SEMedicationReminder.Builder seReminder = SettingMenuProtos.SEMedicationReminder.newBuilder();
            SettingMenuProtos.SESettingTime.Builder seStartTime = SettingMenuProtos.SESettingTime.newBuilder();
            SettingMenuProtos.SESettingTime.Builder seEndTime = SettingMenuProtos.SESettingTime.newBuilder();
            seStartTime.setHour(bean.startTime.hour);
            seStartTime.setMinuter(bean.startTime.minuter);
            seStartTime.setSecond(bean.startTime.second);
            seStartTime.setMillisecond(bean.startTime.millisecond);

            seEndTime.setHour(bean.endTime.hour);
            seEndTime.setMinuter(bean.endTime.minuter);
            seEndTime.setSecond(bean.endTime.second);
            seEndTime.setMillisecond(bean.endTime.millisecond);

            seReminder.setOn(bean.isOn);
            seReminder.setStartTime(seStartTime);
            seReminder.setEndTime(seEndTime);
            seReminder.setFrequency(bean.frequency);
            seSetting.setMedicationReminder(seReminder);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(224, seSetting));
        }
    }

    /**
     * Command 33 with no payload and no listener.
     */
    public void getDeviceBattery() {
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(33, null));
        }
    }

    // 开始同步大量数据到手环
    public void startUploadBigData(String type, byte[] bData, UploadBigDataListener uploadBigDataListener) {
        if (bluetoothLeService != null) {
            // The queued commands are cleared only when type equals lto exactly; the header
            // matching below ignores case.
            if (type.equals("lto")) {
                bluetoothLeService.cleanCmdList();
            }
            if (bluetoothLeService.isErrorCallBack()) {
                CallBackUtils.errorLogCallBack.onResult("type");
            }
            // The listener is stored statically before the service's piece counters are reset to
            // zero, so startUploadThemePiece begins from the first piece.
            CallBackUtils.uploadBigDataListener = uploadBigDataListener;
            BluetoothService service = bluetoothLeService;
            service.uploadStartTime = System.currentTimeMillis();
            service.curThemePiece = 0;
            service.reissueCount = 0;
            // UploadPacketState is a singleton that the service reads while sending pieces, so a
            // second call while one upload is running overwrites its data and sizes.
            UploadPacketState packetState = UploadPacketState.getInstance();
            // Packet sizing reads BluetoothService.mtuSize, not the ProtoCmdEncoder.mtu value
            // written by setMtu.
            int mtu = BluetoothService.mtuSize;
            // The first packet of each piece reserves 6 bytes of the MTU and later packets 2: with
            // mtu 247, the first packet carries 241 bytes.
            int firstPacketSize = mtu - 6;
            packetState.packetSize = firstPacketSize;
            // 22-byte header: reserved byte, file type, 16 zero bytes, little-endian data length
            byte[] header = new byte[22];
            header[0] = 0;
            // watch selects type 16, lto type 1, and any other text type 32.
            if ("watch".equalsIgnoreCase(type)) {
                header[1] = 16;
            } else if ("lto".equalsIgnoreCase(type)) {
                header[1] = 1;
            } else {
                header[1] = 32;
            }
            for (int i = 0; i < 16; i++) {
                header[i + 2] = 0;
            }
            // The length is stored low byte first: 10000 is 0x2710, giving 0x10, 0x27, 0 and 0.
            header[18] = (byte) (bData.length & 0xff);
            header[19] = (byte) (bData.length >> 8 & 0xff);
            header[20] = (byte) (bData.length >> 16 & 0xff);
            header[21] = (byte) (bData.length >> 24 & 0xff);
            int headerAndDataLength = bData.length + 22;
            byte[] headerAndData = new byte[headerAndDataLength];
            System.arraycopy(header, 0, headerAndData, 0, 22);
            System.arraycopy(bData, 0, headerAndData, 22, bData.length);
            // CRC32 over header and data
            int crc = -1;
            // Table-driven CRC32 starting from all ones; masking with 0xff keeps only the low 8
            // bits of the sign-extended byte for the index, and >>> shifts in zeros.
            for (int i = 0; i < headerAndDataLength; i++) {
                byte value = headerAndData[i];
                crc = Crc32Table.table[(crc ^ value) & 0xff] ^ crc >>> 8;
            }
            // The register is complemented and written low byte first after the data.
            int checksum = ~crc;
            byte[] crcBytes = {(byte) checksum, (byte) (checksum >> 8), (byte) (checksum >> 16), (byte) (checksum >> 24)};
            int dataLength = bData.length + 22 + 4;
            // The stored buffer is header, data and 4 CRC bytes, 26 bytes longer than bData.
            byte[] data = packetState.data = new byte[dataLength];
            packetState.dataLength = dataLength;
            System.arraycopy(header, 0, data, 0, 22);
            System.arraycopy(bData, 0, packetState.data, 22, bData.length);
            System.arraycopy(crcBytes, 0, packetState.data, 22 + bData.length, 4);
            // Pieces are sized from 4000 bytes: with mtu 247, 4000 / 247 gives 16 packets, so a
            // piece is 241 plus 15 times 245, which is 3916 bytes. An mtu of 0 throws
            // ArithmeticException here.
            int followingPackets = (packetState.packetsPerPiece = 4000 / mtu) - 1;
            int packetSize = mtu - 2;
            int pieceSize = followingPackets * packetSize + firstPacketSize;
            packetState.pieceSize = pieceSize;
            int totalLength = packetState.dataLength;
            // A partial last piece counts as one more piece: 10000 data bytes make 10026, so 10026
            // / 3916 is 2 remainder 2194, and there are 3 pieces.
            int remainder = totalLength % pieceSize;
            int fullPieces = totalLength / pieceSize;
            packetState.pieceCount = remainder != 0 ? fullPieces + 1 : fullPieces;
            int lastPieceSize = packetState.data.length - (packetState.pieceCount - 1) * pieceSize;
            // A last piece that fits the first packet takes 1 packet; otherwise 2194 leaves 1953
            // after 241, which is 7 full packets of 245 plus 238, so 9 packets in all.
            if (lastPieceSize <= firstPacketSize) {
                packetState.lastPiecePackets = 1;
            } else {
                int rest = lastPieceSize - firstPacketSize;
                int fullPackets = rest / packetSize;
                int restRemainder = rest % packetSize;
                int packetCount = fullPackets + 1;
                packetState.lastPiecePackets = restRemainder != 0 ? packetCount + 1 : packetCount;
            }
            // Sending is handed to the service, which reads packetState and uses the stored
            // listener for progress.
            service.startUploadThemePiece();
        }
    }

    /**
     * Passes one less than curPiece to setThemeCurPiece, so 3 becomes 2, then restarts sending
     * from the packet state left by the last startUploadBigData.
     */
    public void breakpointFromPiece(int curPiece) {
        if (bluetoothLeService != null) {
            bluetoothLeService.setThemeCurPiece(curPiece - 1);
            bluetoothLeService.startUploadThemePiece();
        }
    }


    /**
     * 0 sends ANSWER_PHONE, 1 HANG_PHONE and 2 MUTE; other values fall back to HANG_PHONE. Command
     * 180.
     */
    public void sendCallState(int state, ParsingStateManager.SendCmdStateListener stateListener) {
        ParsingStateManager.addSendCmdStateListener(180, stateListener);
        if (bluetoothLeService != null) {
            NotificationProtos.SENotification.Builder seNotification = NotificationProtos.SENotification.newBuilder();
            NotificationProtos.SECallState seCallState = NotificationProtos.SECallState.HANG_PHONE;
            switch (state) {
                case 0:
                    seCallState = NotificationProtos.SECallState.ANSWER_PHONE;
                    break;
                case 1:
                    seCallState = NotificationProtos.SECallState.HANG_PHONE;
                    break;
                case 2:
                    seCallState = NotificationProtos.SECallState.MUTE;
                    break;
            }
            seNotification.setCallState(seCallState);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(180, seNotification));
        }
    }

    /**
     * Command 161 with no payload.
     */
    public void sendFindWear(ParsingStateManager.SendCmdStateListener stateListener) {
        ParsingStateManager.addSendCmdStateListener(161, stateListener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(161, null));
        }
    }

    /**
     * Always sends FIND_STOP under 170; this method has no start mode.
     */
    public void sendCloseFindPhone(ParsingStateManager.SendCmdStateListener stateListener) {
        ParsingStateManager.addSendCmdStateListener(170, stateListener);
        if (bluetoothLeService != null) {
            MicroFunctionProtos.SEMicroFunction.Builder builder = MicroFunctionProtos.SEMicroFunction.newBuilder();
            builder.setFindPhoneMode(MicroFunctionProtos.SEFindPhoneMode.FIND_STOP);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(170, builder));
        }
    }

    /**
     * state 0 sends PHOTOGRAPH_START and any other value PHOTOGRAPH_STOP under 162.
     */
    public void sendPhonePhotogragh(int state, ParsingStateManager.SendCmdStateListener stateListener) {
        ParsingStateManager.addSendCmdStateListener(162, stateListener);
        if (bluetoothLeService != null) {
            MicroFunctionProtos.SEMicroFunction.Builder builder = MicroFunctionProtos.SEMicroFunction.newBuilder();
            MicroFunctionProtos.SEPhotographMode seMode = state == 0 ? MicroFunctionProtos.SEPhotographMode.PHOTOGRAPH_START : MicroFunctionProtos.SEPhotographMode.PHOTOGRAPH_STOP;
            builder.setPhotographMode(seMode);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(162, builder));
        }
    }


    /**
     * States 1 to 4 map to NO_PERMISSION, PLAYING, PAUSE and STOP, and other values to NONE.
     * Command 195; the bean must be non-null.
     */
    public void syncMusicInfo(MusicInfoBean bean, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(195, listener);
        if (bluetoothLeService != null) {
            MusicProtos.SEMusic.Builder seMusic = MusicProtos.SEMusic.newBuilder();
            MusicProtos.SEPlayerInfo.Builder seInfo = MusicProtos.SEPlayerInfo.newBuilder();
            MusicProtos.SEPlayerInfo.SEState seState = MusicProtos.SEPlayerInfo.SEState.NONE;
            switch (bean.state) {
                case 1:
                    seState = MusicProtos.SEPlayerInfo.SEState.NO_PERMISSION;
                    break;
                case 2:
                    seState = MusicProtos.SEPlayerInfo.SEState.PLAYING;
                    break;
                case 3:
                    seState = MusicProtos.SEPlayerInfo.SEState.PAUSE;
                    break;
                case 4:
                    seState = MusicProtos.SEPlayerInfo.SEState.STOP;
                    break;
            }
            seInfo.setState(seState);
            seInfo.setSongTitle(bean.songTitle);
            seInfo.setCurrentVolume(bean.currentVolume);
            seInfo.setTotalVolume(bean.totalVolume);
            seMusic.setPlayerInfo(seInfo);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(195, seMusic));
        }

    }

    /**
     * The list is iterated without a null check, so it must be non-null; each entry is copied in
     * order under 466.
     */
    public void syncStockInfoList(List<StockInfoBean> list, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(466, listener);
        if (bluetoothLeService != null) {
            SettingMenuProtos.SESettingMenu.Builder seSetting = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SEStockInfo.List.Builder seList = SettingMenuProtos.SEStockInfo.List.newBuilder();
            for (StockInfoBean bean : list) {
                SettingMenuProtos.SEStockInfo.Builder info = SettingMenuProtos.SEStockInfo.newBuilder();
                info.setSymbol(bean.symbol);
                info.setMarket(bean.market);
                info.setName(bean.name);
                info.setLatestPrice(bean.latestPrice);
                info.setPreClose(bean.preClose);
                info.setHalted(bean.halted);
                info.setTimestamp(bean.timestamp);
                info.setDelayMintue(bean.delayMintue);
                seList.addList(info);
            }
            seSetting.setStockInfoList(seList);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(466, seSetting));
        }

    }

    public void getStockSymbolList(ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(469, listener);
        if (bluetoothLeService != null) {
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(469, null));
        }
    }

    /**
     * Sends symbol, widget flag and order for each entry as given under 468; the list must be
     * non-null.
     */
    public void setStockSymbolOrder(List<StockSymbolBean> list, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(468, listener);
        if (bluetoothLeService != null) {
            SettingMenuProtos.SESettingMenu.Builder seSetting = SettingMenuProtos.SESettingMenu.newBuilder();
            SettingMenuProtos.SEStockSymbol.List.Builder seList = SettingMenuProtos.SEStockSymbol.List.newBuilder();
            for (StockSymbolBean bean : list) {
                SettingMenuProtos.SEStockSymbol.Builder info = SettingMenuProtos.SEStockSymbol.newBuilder();
                info.setSymbol(bean.symbol);
                info.setIsWidget(bean.isWidget);
                info.setOrder(bean.order);
                seList.addList(info);
            }
            seSetting.setStockSymbolList(seList);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(468, seSetting));
        }
    }

    /**
     * The symbol goes directly into the settings menu message under 467.
     */
    public void deleteStockBySymbol(String symbol, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(467, listener);
        if (bluetoothLeService != null) {
            SettingMenuProtos.SESettingMenu.Builder seSetting = SettingMenuProtos.SESettingMenu.newBuilder();
            seSetting.setSymbol(symbol);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(467, seSetting));
        }
    }

    /**
     * Scanning is delegated to the service; nothing happens before binding completes.
     */
    public void startScanDevice(ScanDeviceCallBack scanDeviceCallBack) {
        if (bluetoothLeService != null) {
            bluetoothLeService.scanDevice(scanDeviceCallBack);
        }
    }

    public void stopScanDevice() {
        if (bluetoothLeService != null) {
            bluetoothLeService.stopDevice();
        }
    }

    /**
     * These are static on ProtoCmdEncoder, so they affect every command built afterwards.
     * startUploadBigData sizes packets from BluetoothService.mtuSize instead.
     */
    public void setMtu(int mtu, int maxBleSize, int packageSize) {
        ProtoCmdEncoder.mtu = mtu;
        ProtoCmdEncoder.otaIntervalMax = maxBleSize;
        ProtoCmdEncoder.otaIntervalMin = packageSize;
        BluetoothUtils.logError("a", "setBleMtu mtu = " + ProtoCmdEncoder.mtu + " max = " + ProtoCmdEncoder.otaIntervalMax + " min = " + ProtoCmdEncoder.otaIntervalMin);
    }

    /**
     * Sets static BleLog fields, so the values apply to all later log writes in the process.
     */
    public void setDeviceLogDir(String logDir, String fileName) {
        BleLog.logDir = logDir;
        BleLog.fileName = fileName;
    }

    /**
     * The millisecond timestamp is sent as whole seconds in an int, under 48, with the local zone
     * offset counted in quarter hours.
     */
    public void setTime(long timestamp, boolean isHourSystem, ParsingStateManager.SendCmdStateListener listener) {
        ParsingStateManager.addSendCmdStateListener(48, listener);
        if (bluetoothLeService != null) {
            int timezone = 0;
            try {
                // The Z pattern yields text such as +0530: the sign, two hour digits and two
                // minute digits. If parsing fails, the offset stays 0.
                String time = new SimpleDateFormat("Z", Locale.ENGLISH).format(new Date());
                int minuter = Integer.parseInt(time.substring(3));
                String hourStr = time.substring(0, 1);
                int hour = Integer.parseInt(time.substring(1, 3));
                // Minutes become quarter hours by integer division: +0530 gives 30 times 4 over
                // 60, which is 2, plus 5 times 4, so 22; -0800 gives -32.
                minuter = minuter * 4 / 60;
                int offset = hour * 4 + minuter;
                timezone = hourStr.equalsIgnoreCase("+") ? offset : -offset;
            } catch (Exception e) {
                e.printStackTrace();
            }
            SystemTimeProtos.SETimeSet.Builder setTime = SystemTimeProtos.SETimeSet.newBuilder();
            setTime.setTimeFormat(isHourSystem);
            setTime.setTimestamp((int) (timestamp / 1000));
            setTime.setOffset(timezone);
            SystemTimeProtos.SESystemTime.Builder systemTime = SystemTimeProtos.SESystemTime.newBuilder();
            systemTime.setTimeSet(setTime);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(48, systemTime));
        }
    }

    /**
     * Same offset calculation as setTime, but uses the current clock and command 49, and registers
     * no listener.
     */
    public void setTimeFormat(boolean isHourSystem) {
        if (bluetoothLeService != null) {
            int timezone = 0;
            try {
                String time = new SimpleDateFormat("Z", Locale.ENGLISH).format(new Date());
                int minuter = Integer.parseInt(time.substring(3));
                String hourStr = time.substring(0, 1);
                int hour = Integer.parseInt(time.substring(1, 3));
                minuter = minuter * 4 / 60;
                int offset = hour * 4 + minuter;
                timezone = hourStr.equalsIgnoreCase("+") ? offset : -offset;
            } catch (Exception e) {
                e.printStackTrace();
            }
            SystemTimeProtos.SETimeSet.Builder setTime = SystemTimeProtos.SETimeSet.newBuilder();
            setTime.setTimeFormat(isHourSystem);
            setTime.setTimestamp((int) (System.currentTimeMillis() / 1000));
            setTime.setOffset(timezone);
            SystemTimeProtos.SESystemTime.Builder systemTime = SystemTimeProtos.SESystemTime.newBuilder();
            systemTime.setTimeSet(setTime);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(49, systemTime));
        }
    }

    /**
     * Sends unit type, temperature type and profile in one message under 69, with the same 1-only
     * mappings as setDistanceUnit and setTemperatureUnit.
     */
    public void setUserInformation(int distanceType, int temperatureType, @NotNull UserInfo userInfo) {
        if (bluetoothLeService != null) {
            UserProfilesProtos.SEUserSettings.Builder userSetting = UserProfilesProtos.SEUserSettings.newBuilder();
            UserProfilesProtos.SEUserInformation.Builder userInformation = UserProfilesProtos.SEUserInformation.newBuilder();
            UserProfilesProtos.SEUnitType seUnitType = UserProfilesProtos.SEUnitType.METRIC_SYSTEM;
            if (distanceType == 1) {
                seUnitType = UserProfilesProtos.SEUnitType.BRITISH_SYSTEM;
            }
            UserProfilesProtos.SETemperatureType seTemperatureType = UserProfilesProtos.SETemperatureType.CENTIGRADE;
            if (temperatureType == 1) {
                seTemperatureType = UserProfilesProtos.SETemperatureType.FAHRENHEIT_DEGREE;
            }
            userInformation.setUnitType(seUnitType);
            userInformation.setTemperatureType(seTemperatureType);
            userInformation.setUserProfile(ProtoCmdEncoder.buildUserProfile(userInfo));
            userSetting.setUserInformation(userInformation);
            bluetoothLeService.writeCmd(ProtoCmdEncoder.buildWearMessage(69, userSetting));
        }
    }
}
