// Stand-in for the watch protocol's generated WearProtos (the vendor's generated code is not available):
// the message types, fields and enums the app uses, written by a script from their callers' use.
package com.zh.ble.wear.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

/**
 * Holds the top-level SEWear message: an error code, an int id, an MTU change value and one
 * sub-message per watch feature. Its Builder edits a private instance and copies it on build().
 * Getters for unset sub-messages return a new empty instance on every call, rather than protobuf's
 * single shared default. Setters here accept null where generated protobuf setters throw
 * NullPointerException.
 */
@SuppressWarnings("unused")
public final class WearProtos {
    private WearProtos() {}

    public static final class SEWear extends ProtoMessage {
        /**
         * With setErrorCode(null), getErrorCodeValue() throws NullPointerException in this stub; a
         * generated message never holds a null enum.
         */
        private CommonProtos.SEErrorCode errorCode = CommonProtos.SEErrorCode.forNumber(0);
        public CommonProtos.SEErrorCode getErrorCode() { return errorCode; }
        public int getErrorCodeValue() { return errorCode.getNumber(); }
        private BindAccountProtos.SEBindAccount bindAccount;
        /**
         * Each call on an unset field constructs a new SEBindAccount, so two calls do not return
         * the same object as they would with protobuf's default instance.
         */
        public BindAccountProtos.SEBindAccount getBindAccount() { return bindAccount != null ? bindAccount : new BindAccountProtos.SEBindAccount(); }
        public boolean hasBindAccount() { return bindAccount != null; }
        private SystemTimeProtos.SESystemTime systemTime;
        public SystemTimeProtos.SESystemTime getSystemTime() { return systemTime != null ? systemTime : new SystemTimeProtos.SESystemTime(); }
        public boolean hasSystemTime() { return systemTime != null; }
        private UserProfilesProtos.SEUserSettings userSettings;
        public UserProfilesProtos.SEUserSettings getUserSettings() { return userSettings != null ? userSettings : new UserProfilesProtos.SEUserSettings(); }
        public boolean hasUserSettings() { return userSettings != null; }
        private SettingMenuProtos.SESettingMenu settingMenu;
        public SettingMenuProtos.SESettingMenu getSettingMenu() { return settingMenu != null ? settingMenu : new SettingMenuProtos.SESettingMenu(); }
        public boolean hasSettingMenu() { return settingMenu != null; }
        private FitnessProtos.SEFitness fitness;
        public FitnessProtos.SEFitness getFitness() { return fitness != null ? fitness : new FitnessProtos.SEFitness(); }
        public boolean hasFitness() { return fitness != null; }
        private NotificationProtos.SENotification notification;
        public NotificationProtos.SENotification getNotification() { return notification != null ? notification : new NotificationProtos.SENotification(); }
        public boolean hasNotification() { return notification != null; }
        private MusicProtos.SEMusic music;
        public MusicProtos.SEMusic getMusic() { return music != null ? music : new MusicProtos.SEMusic(); }
        public boolean hasMusic() { return music != null; }
        private LargeFileProtos.SELargeFile largeFile;
        public LargeFileProtos.SELargeFile getLargeFile() { return largeFile != null ? largeFile : new LargeFileProtos.SELargeFile(); }
        public boolean hasLargeFile() { return largeFile != null; }
        private WatchFaceProtos.SEWatchFace watchFace;
        public WatchFaceProtos.SEWatchFace getWatchFace() { return watchFace != null ? watchFace : new WatchFaceProtos.SEWatchFace(); }
        public boolean hasWatchFace() { return watchFace != null; }
        private WeatherProtos.SEWeather weather;
        public WeatherProtos.SEWeather getWeather() { return weather != null ? weather : new WeatherProtos.SEWeather(); }
        public boolean hasWeather() { return weather != null; }
        private MicroFunctionProtos.SEMicroFunction microFunction;
        public MicroFunctionProtos.SEMicroFunction getMicroFunction() { return microFunction != null ? microFunction : new MicroFunctionProtos.SEMicroFunction(); }
        public boolean hasMicroFunction() { return microFunction != null; }
        private SportingProtos.SESporting sporting;
        public SportingProtos.SESporting getSporting() { return sporting != null ? sporting : new SportingProtos.SESporting(); }
        public boolean hasSporting() { return sporting != null; }
        private CommonProtos.SEBLEConnectParameterConfig bleConnectParmeterConfig;
        public CommonProtos.SEBLEConnectParameterConfig getBleConnectParmeterConfig() { return bleConnectParmeterConfig != null ? bleConnectParmeterConfig : new CommonProtos.SEBLEConnectParameterConfig(); }
        public boolean hasBleConnectParmeterConfig() { return bleConnectParmeterConfig != null; }
        private int id;
        public int getId() { return id; }
        private DeviceProtos.SEDevice device;
        public DeviceProtos.SEDevice getDevice() { return device != null ? device : new DeviceProtos.SEDevice(); }
        public boolean hasDevice() { return device != null; }
        private int changeMtu;
        public int getChangeMtu() { return changeMtu; }
        private FactoryProtos.SEFactory factory;
        public FactoryProtos.SEFactory getFactory() { return factory != null ? factory : new FactoryProtos.SEFactory(); }
        public boolean hasFactory() { return factory != null; }
        public static Builder newBuilder() { return new Builder(new SEWear()); }
        public static Builder newBuilder(SEWear prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEWear getDefaultInstance() { return new SEWear(); }
        public static SEWear parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEWear(), data); }
        public static SEWear parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEWear m;
            private Builder(SEWear m) { this.m = m; }
            public Builder setErrorCode(CommonProtos.SEErrorCode v) { m.errorCode = v; return this; }
            public CommonProtos.SEErrorCode getErrorCode() { return m.getErrorCode(); }
            public Builder clearErrorCode() { m.errorCode = new SEWear().errorCode; return this; }
            /**
             * Passing null throws NullPointerException from v.build() before anything is stored;
             * the plain-message overload below instead stores null.
             */
            public Builder setBindAccount(BindAccountProtos.SEBindAccount.Builder v) { return setBindAccount(v.build()); }
            public boolean hasBindAccount() { return m.bindAccount != null; }
            /**
             * Stores null as given, after which hasBindAccount() is false; a generated setter
             * throws NullPointerException.
             */
            public Builder setBindAccount(BindAccountProtos.SEBindAccount v) { m.bindAccount = v; return this; }
            public BindAccountProtos.SEBindAccount getBindAccount() { return m.getBindAccount(); }
            public Builder clearBindAccount() { m.bindAccount = new SEWear().bindAccount; return this; }
            public Builder setSystemTime(SystemTimeProtos.SESystemTime.Builder v) { return setSystemTime(v.build()); }
            public boolean hasSystemTime() { return m.systemTime != null; }
            public Builder setSystemTime(SystemTimeProtos.SESystemTime v) { m.systemTime = v; return this; }
            public SystemTimeProtos.SESystemTime getSystemTime() { return m.getSystemTime(); }
            public Builder clearSystemTime() { m.systemTime = new SEWear().systemTime; return this; }
            public Builder setUserSettings(UserProfilesProtos.SEUserSettings.Builder v) { return setUserSettings(v.build()); }
            public boolean hasUserSettings() { return m.userSettings != null; }
            public Builder setUserSettings(UserProfilesProtos.SEUserSettings v) { m.userSettings = v; return this; }
            public UserProfilesProtos.SEUserSettings getUserSettings() { return m.getUserSettings(); }
            public Builder clearUserSettings() { m.userSettings = new SEWear().userSettings; return this; }
            public Builder setSettingMenu(SettingMenuProtos.SESettingMenu.Builder v) { return setSettingMenu(v.build()); }
            public boolean hasSettingMenu() { return m.settingMenu != null; }
            public Builder setSettingMenu(SettingMenuProtos.SESettingMenu v) { m.settingMenu = v; return this; }
            public SettingMenuProtos.SESettingMenu getSettingMenu() { return m.getSettingMenu(); }
            public Builder clearSettingMenu() { m.settingMenu = new SEWear().settingMenu; return this; }
            public Builder setFitness(FitnessProtos.SEFitness.Builder v) { return setFitness(v.build()); }
            public boolean hasFitness() { return m.fitness != null; }
            public Builder setFitness(FitnessProtos.SEFitness v) { m.fitness = v; return this; }
            public FitnessProtos.SEFitness getFitness() { return m.getFitness(); }
            public Builder clearFitness() { m.fitness = new SEWear().fitness; return this; }
            public Builder setNotification(NotificationProtos.SENotification.Builder v) { return setNotification(v.build()); }
            public boolean hasNotification() { return m.notification != null; }
            public Builder setNotification(NotificationProtos.SENotification v) { m.notification = v; return this; }
            public NotificationProtos.SENotification getNotification() { return m.getNotification(); }
            public Builder clearNotification() { m.notification = new SEWear().notification; return this; }
            public Builder setMusic(MusicProtos.SEMusic.Builder v) { return setMusic(v.build()); }
            public boolean hasMusic() { return m.music != null; }
            public Builder setMusic(MusicProtos.SEMusic v) { m.music = v; return this; }
            public MusicProtos.SEMusic getMusic() { return m.getMusic(); }
            public Builder clearMusic() { m.music = new SEWear().music; return this; }
            public Builder setLargeFile(LargeFileProtos.SELargeFile.Builder v) { return setLargeFile(v.build()); }
            public boolean hasLargeFile() { return m.largeFile != null; }
            public Builder setLargeFile(LargeFileProtos.SELargeFile v) { m.largeFile = v; return this; }
            public LargeFileProtos.SELargeFile getLargeFile() { return m.getLargeFile(); }
            public Builder clearLargeFile() { m.largeFile = new SEWear().largeFile; return this; }
            public Builder setWatchFace(WatchFaceProtos.SEWatchFace.Builder v) { return setWatchFace(v.build()); }
            public boolean hasWatchFace() { return m.watchFace != null; }
            public Builder setWatchFace(WatchFaceProtos.SEWatchFace v) { m.watchFace = v; return this; }
            public WatchFaceProtos.SEWatchFace getWatchFace() { return m.getWatchFace(); }
            public Builder clearWatchFace() { m.watchFace = new SEWear().watchFace; return this; }
            public Builder setWeather(WeatherProtos.SEWeather.Builder v) { return setWeather(v.build()); }
            public boolean hasWeather() { return m.weather != null; }
            public Builder setWeather(WeatherProtos.SEWeather v) { m.weather = v; return this; }
            public WeatherProtos.SEWeather getWeather() { return m.getWeather(); }
            public Builder clearWeather() { m.weather = new SEWear().weather; return this; }
            public Builder setMicroFunction(MicroFunctionProtos.SEMicroFunction.Builder v) { return setMicroFunction(v.build()); }
            public boolean hasMicroFunction() { return m.microFunction != null; }
            public Builder setMicroFunction(MicroFunctionProtos.SEMicroFunction v) { m.microFunction = v; return this; }
            public MicroFunctionProtos.SEMicroFunction getMicroFunction() { return m.getMicroFunction(); }
            public Builder clearMicroFunction() { m.microFunction = new SEWear().microFunction; return this; }
            public Builder setSporting(SportingProtos.SESporting.Builder v) { return setSporting(v.build()); }
            public boolean hasSporting() { return m.sporting != null; }
            public Builder setSporting(SportingProtos.SESporting v) { m.sporting = v; return this; }
            public SportingProtos.SESporting getSporting() { return m.getSporting(); }
            public Builder clearSporting() { m.sporting = new SEWear().sporting; return this; }
            public Builder setBleConnectParmeterConfig(CommonProtos.SEBLEConnectParameterConfig.Builder v) { return setBleConnectParmeterConfig(v.build()); }
            public boolean hasBleConnectParmeterConfig() { return m.bleConnectParmeterConfig != null; }
            public Builder setBleConnectParmeterConfig(CommonProtos.SEBLEConnectParameterConfig v) { m.bleConnectParmeterConfig = v; return this; }
            public CommonProtos.SEBLEConnectParameterConfig getBleConnectParmeterConfig() { return m.getBleConnectParmeterConfig(); }
            public Builder clearBleConnectParmeterConfig() { m.bleConnectParmeterConfig = new SEWear().bleConnectParmeterConfig; return this; }
            public Builder setId(int v) { m.id = v; return this; }
            public int getId() { return m.getId(); }
            public Builder clearId() { m.id = new SEWear().id; return this; }
            public Builder setDevice(DeviceProtos.SEDevice.Builder v) { return setDevice(v.build()); }
            public boolean hasDevice() { return m.device != null; }
            public Builder setDevice(DeviceProtos.SEDevice v) { m.device = v; return this; }
            public DeviceProtos.SEDevice getDevice() { return m.getDevice(); }
            public Builder clearDevice() { m.device = new SEWear().device; return this; }
            public Builder setChangeMtu(int v) { m.changeMtu = v; return this; }
            public int getChangeMtu() { return m.getChangeMtu(); }
            public Builder clearChangeMtu() { m.changeMtu = new SEWear().changeMtu; return this; }
            public Builder setFactory(FactoryProtos.SEFactory.Builder v) { return setFactory(v.build()); }
            public boolean hasFactory() { return m.factory != null; }
            public Builder setFactory(FactoryProtos.SEFactory v) { m.factory = v; return this; }
            public FactoryProtos.SEFactory getFactory() { return m.getFactory(); }
            public Builder clearFactory() { m.factory = new SEWear().factory; return this; }
            public SEWear build() { return m.copy(); }
        }
        public enum SEFunctionId {
            DEFAULT(0);

            private final int number;

            SEFunctionId(int number) { this.number = number; }

            public int getNumber() { return number; }

            /**
             * Returns the constant itself rather than an EnumValueDescriptor as generated protobuf
             * enums do.
             */
            public SEFunctionId getValueDescriptor() { return this; }

            /**
             * Only 0 maps to a constant; any other number gives null, with no UNRECOGNIZED
             * constant as a proto3 enum would have.
             */
            public static SEFunctionId forNumber(int number) {
                for (SEFunctionId v : values()) if (v.number == number) return v;
                return null;
            }
        }

    }
}
