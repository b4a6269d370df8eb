// Stand-in for the watch protocol's generated WeatherProtos (the vendor's generated code is not available):
// the message types, fields and enums the app uses, written by a script from their callers' use.
package com.zh.ble.wear.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class WeatherProtos {
    private WeatherProtos() {}

    public static final class SEForecastWeather extends ProtoMessage {
        private WeatherProtos.SEWeatherId id;
        public WeatherProtos.SEWeatherId getId() { return id != null ? id : new WeatherProtos.SEWeatherId(); }
        public boolean hasId() { return id != null; }
        private WeatherProtos.SEForecastWeather.SEData.SEList dataList;
        public WeatherProtos.SEForecastWeather.SEData.SEList getDataList() { return dataList != null ? dataList : new WeatherProtos.SEForecastWeather.SEData.SEList(); }
        public boolean hasDataList() { return dataList != null; }
        public static Builder newBuilder() { return new Builder(new SEForecastWeather()); }
        public static Builder newBuilder(SEForecastWeather prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        /**
         * Returns a fresh object on every call, as do getId and getDataList when the field is
         * unset. Protobuf-generated code instead always hands back one shared default instance, so
         * two default messages are never the same object here.
         */
        public static SEForecastWeather getDefaultInstance() { return new SEForecastWeather(); }
        public static SEForecastWeather parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEForecastWeather(), data); }
        public static SEForecastWeather parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEForecastWeather m;
            private Builder(SEForecastWeather m) { this.m = m; }
            public Builder setId(WeatherProtos.SEWeatherId.Builder v) { return setId(v.build()); }
            public boolean hasId() { return m.id != null; }
            /**
             * A null argument is stored as is and afterwards reads as unset through hasId.
             * Protobuf-generated message setters throw NullPointerException on null instead. The
             * same holds for every message-typed setter in this file.
             */
            public Builder setId(WeatherProtos.SEWeatherId v) { m.id = v; return this; }
            public WeatherProtos.SEWeatherId getId() { return m.getId(); }
            public Builder clearId() { m.id = new SEForecastWeather().id; return this; }
            public Builder setDataList(WeatherProtos.SEForecastWeather.SEData.SEList.Builder v) { return setDataList(v.build()); }
            public boolean hasDataList() { return m.dataList != null; }
            public Builder setDataList(WeatherProtos.SEForecastWeather.SEData.SEList v) { m.dataList = v; return this; }
            public WeatherProtos.SEForecastWeather.SEData.SEList getDataList() { return m.getDataList(); }
            public Builder clearDataList() { m.dataList = new SEForecastWeather().dataList; return this; }
            public SEForecastWeather build() { return m.copy(); }
        }
        public static final class SEData extends ProtoMessage {
            private int nowTemperature;
            public int getNowTemperature() { return nowTemperature; }
            private int lowTemperature;
            public int getLowTemperature() { return lowTemperature; }
            private int highTemperature;
            public int getHighTemperature() { return highTemperature; }
            private int humidity;
            public int getHumidity() { return humidity; }
            private int aqi;
            public int getAqi() { return aqi; }
            private int weatherId;
            public int getWeatherId() { return weatherId; }
            private String weatherName = "";
            public String getWeatherName() { return weatherName; }
            private int windSpeed;
            public int getWindSpeed() { return windSpeed; }
            private int windInfo;
            public int getWindInfo() { return windInfo; }
            private int probabilityOfRainfall;
            public int getProbabilityOfRainfall() { return probabilityOfRainfall; }
            private String sunRise = "";
            public String getSunRise() { return sunRise; }
            private String sunSet = "";
            public String getSunSet() { return sunSet; }
            public static Builder newBuilder() { return new Builder(new SEData()); }
            public static Builder newBuilder(SEData prototype) { return new Builder(prototype.copy()); }
            public Builder toBuilder() { return newBuilder(this); }
            public static SEData getDefaultInstance() { return new SEData(); }
            public static SEData parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEData(), data); }
            public static SEData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
            public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
            public static final class Builder extends ProtoMessage.Builder {
                private final SEData m;
                private Builder(SEData m) { this.m = m; }
                public Builder setNowTemperature(int v) { m.nowTemperature = v; return this; }
                public int getNowTemperature() { return m.getNowTemperature(); }
                public Builder clearNowTemperature() { m.nowTemperature = new SEData().nowTemperature; return this; }
                public Builder setLowTemperature(int v) { m.lowTemperature = v; return this; }
                public int getLowTemperature() { return m.getLowTemperature(); }
                public Builder clearLowTemperature() { m.lowTemperature = new SEData().lowTemperature; return this; }
                public Builder setHighTemperature(int v) { m.highTemperature = v; return this; }
                public int getHighTemperature() { return m.getHighTemperature(); }
                public Builder clearHighTemperature() { m.highTemperature = new SEData().highTemperature; return this; }
                public Builder setHumidity(int v) { m.humidity = v; return this; }
                public int getHumidity() { return m.getHumidity(); }
                public Builder clearHumidity() { m.humidity = new SEData().humidity; return this; }
                public Builder setAqi(int v) { m.aqi = v; return this; }
                public int getAqi() { return m.getAqi(); }
                public Builder clearAqi() { m.aqi = new SEData().aqi; return this; }
                public Builder setWeatherId(int v) { m.weatherId = v; return this; }
                public int getWeatherId() { return m.getWeatherId(); }
                public Builder clearWeatherId() { m.weatherId = new SEData().weatherId; return this; }
                /**
                 * A null is stored as is, so getWeatherName then returns null rather than "".
                 * Protobuf-generated String setters throw NullPointerException instead. The
                 * sunRise, sunSet, cityName and locationName setters here also store null this
                 * way.
                 */
                public Builder setWeatherName(String v) { m.weatherName = v; return this; }
                public String getWeatherName() { return m.getWeatherName(); }
                public Builder clearWeatherName() { m.weatherName = new SEData().weatherName; return this; }
                public Builder setWindSpeed(int v) { m.windSpeed = v; return this; }
                public int getWindSpeed() { return m.getWindSpeed(); }
                public Builder clearWindSpeed() { m.windSpeed = new SEData().windSpeed; return this; }
                public Builder setWindInfo(int v) { m.windInfo = v; return this; }
                public int getWindInfo() { return m.getWindInfo(); }
                public Builder clearWindInfo() { m.windInfo = new SEData().windInfo; return this; }
                public Builder setProbabilityOfRainfall(int v) { m.probabilityOfRainfall = v; return this; }
                public int getProbabilityOfRainfall() { return m.getProbabilityOfRainfall(); }
                public Builder clearProbabilityOfRainfall() { m.probabilityOfRainfall = new SEData().probabilityOfRainfall; return this; }
                public Builder setSunRise(String v) { m.sunRise = v; return this; }
                public String getSunRise() { return m.getSunRise(); }
                public Builder clearSunRise() { m.sunRise = new SEData().sunRise; return this; }
                public Builder setSunSet(String v) { m.sunSet = v; return this; }
                public String getSunSet() { return m.getSunSet(); }
                public Builder clearSunSet() { m.sunSet = new SEData().sunSet; return this; }
                public SEData build() { return m.copy(); }
            }
            public static final class SEList extends ProtoMessage {
                private java.util.List<WeatherProtos.SEForecastWeather.SEData> list = new ArrayList<>();
                /**
                 * Hands out the message's own list, so adding to it or removing from it changes
                 * this message. A protobuf-generated message's repeated getter returns an
                 * unmodifiable list instead. The same holds in SEHourlyWeather.SEData.SEList.
                 */
                public java.util.List<WeatherProtos.SEForecastWeather.SEData> getListList() { return list; }
                public WeatherProtos.SEForecastWeather.SEData getList(int i) { return list.get(i); }
                public int getListCount() { return list.size(); }
                public static Builder newBuilder() { return new Builder(new SEList()); }
                public static Builder newBuilder(SEList prototype) { return new Builder(prototype.copy()); }
                public Builder toBuilder() { return newBuilder(this); }
                public static SEList getDefaultInstance() { return new SEList(); }
                public static SEList parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEList(), data); }
                public static SEList parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
                public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
                public static final class Builder extends ProtoMessage.Builder {
                    private final SEList m;
                    private Builder(SEList m) { this.m = m; }
                    /**
                     * Appends a null without complaint, here and in addAllList. Protobuf-generated
                     * builders throw NullPointerException for a null element instead.
                     */
                    public Builder addList(WeatherProtos.SEForecastWeather.SEData v) { m.list.add(v); return this; }
                    public Builder addAllList(Iterable<? extends WeatherProtos.SEForecastWeather.SEData> v) { for (WeatherProtos.SEForecastWeather.SEData e : v) m.list.add(e); return this; }
                    public Builder setList(int i, WeatherProtos.SEForecastWeather.SEData v) { m.list.set(i, v); return this; }
                    public Builder clearList() { m.list.clear(); return this; }
                    /**
                     * Returns the builder's live list rather than the unmodifiable view that
                     * protobuf-generated builders return, so changes made through it go into the
                     * next build().
                     */
                    public java.util.List<WeatherProtos.SEForecastWeather.SEData> getListList() { return m.list; }
                    public int getListCount() { return m.list.size(); }
                    public Builder addList(WeatherProtos.SEForecastWeather.SEData.Builder v) { return addList(v.build()); }
                    public SEList build() { return m.copy(); }
                }
            }

        }

    }

    public static final class SEHourlyWeather extends ProtoMessage {
        private WeatherProtos.SEWeatherId id;
        public WeatherProtos.SEWeatherId getId() { return id != null ? id : new WeatherProtos.SEWeatherId(); }
        public boolean hasId() { return id != null; }
        private WeatherProtos.SEHourlyWeather.SEData.SEList dataList;
        public WeatherProtos.SEHourlyWeather.SEData.SEList getDataList() { return dataList != null ? dataList : new WeatherProtos.SEHourlyWeather.SEData.SEList(); }
        public boolean hasDataList() { return dataList != null; }
        public static Builder newBuilder() { return new Builder(new SEHourlyWeather()); }
        public static Builder newBuilder(SEHourlyWeather prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEHourlyWeather getDefaultInstance() { return new SEHourlyWeather(); }
        public static SEHourlyWeather parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEHourlyWeather(), data); }
        public static SEHourlyWeather parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEHourlyWeather m;
            private Builder(SEHourlyWeather m) { this.m = m; }
            public Builder setId(WeatherProtos.SEWeatherId.Builder v) { return setId(v.build()); }
            public boolean hasId() { return m.id != null; }
            public Builder setId(WeatherProtos.SEWeatherId v) { m.id = v; return this; }
            public WeatherProtos.SEWeatherId getId() { return m.getId(); }
            public Builder clearId() { m.id = new SEHourlyWeather().id; return this; }
            public Builder setDataList(WeatherProtos.SEHourlyWeather.SEData.SEList.Builder v) { return setDataList(v.build()); }
            public boolean hasDataList() { return m.dataList != null; }
            public Builder setDataList(WeatherProtos.SEHourlyWeather.SEData.SEList v) { m.dataList = v; return this; }
            public WeatherProtos.SEHourlyWeather.SEData.SEList getDataList() { return m.getDataList(); }
            public Builder clearDataList() { m.dataList = new SEHourlyWeather().dataList; return this; }
            public SEHourlyWeather build() { return m.copy(); }
        }
        public static final class SEData extends ProtoMessage {
            private int nowTemperature;
            public int getNowTemperature() { return nowTemperature; }
            private int humidity;
            public int getHumidity() { return humidity; }
            private int weatherId;
            public int getWeatherId() { return weatherId; }
            private int windSpeed;
            public int getWindSpeed() { return windSpeed; }
            private int windInfo;
            public int getWindInfo() { return windInfo; }
            private int probabilityOfRainfall;
            public int getProbabilityOfRainfall() { return probabilityOfRainfall; }
            public static Builder newBuilder() { return new Builder(new SEData()); }
            public static Builder newBuilder(SEData prototype) { return new Builder(prototype.copy()); }
            public Builder toBuilder() { return newBuilder(this); }
            public static SEData getDefaultInstance() { return new SEData(); }
            public static SEData parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEData(), data); }
            public static SEData parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
            public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
            public static final class Builder extends ProtoMessage.Builder {
                private final SEData m;
                private Builder(SEData m) { this.m = m; }
                public Builder setNowTemperature(int v) { m.nowTemperature = v; return this; }
                public int getNowTemperature() { return m.getNowTemperature(); }
                public Builder clearNowTemperature() { m.nowTemperature = new SEData().nowTemperature; return this; }
                public Builder setHumidity(int v) { m.humidity = v; return this; }
                public int getHumidity() { return m.getHumidity(); }
                public Builder clearHumidity() { m.humidity = new SEData().humidity; return this; }
                public Builder setWeatherId(int v) { m.weatherId = v; return this; }
                public int getWeatherId() { return m.getWeatherId(); }
                public Builder clearWeatherId() { m.weatherId = new SEData().weatherId; return this; }
                public Builder setWindSpeed(int v) { m.windSpeed = v; return this; }
                public int getWindSpeed() { return m.getWindSpeed(); }
                public Builder clearWindSpeed() { m.windSpeed = new SEData().windSpeed; return this; }
                public Builder setWindInfo(int v) { m.windInfo = v; return this; }
                public int getWindInfo() { return m.getWindInfo(); }
                public Builder clearWindInfo() { m.windInfo = new SEData().windInfo; return this; }
                public Builder setProbabilityOfRainfall(int v) { m.probabilityOfRainfall = v; return this; }
                public int getProbabilityOfRainfall() { return m.getProbabilityOfRainfall(); }
                public Builder clearProbabilityOfRainfall() { m.probabilityOfRainfall = new SEData().probabilityOfRainfall; return this; }
                public SEData build() { return m.copy(); }
            }
            public static final class SEList extends ProtoMessage {
                private java.util.List<WeatherProtos.SEHourlyWeather.SEData> list = new ArrayList<>();
                public java.util.List<WeatherProtos.SEHourlyWeather.SEData> getListList() { return list; }
                public WeatherProtos.SEHourlyWeather.SEData getList(int i) { return list.get(i); }
                public int getListCount() { return list.size(); }
                public static Builder newBuilder() { return new Builder(new SEList()); }
                public static Builder newBuilder(SEList prototype) { return new Builder(prototype.copy()); }
                public Builder toBuilder() { return newBuilder(this); }
                public static SEList getDefaultInstance() { return new SEList(); }
                public static SEList parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEList(), data); }
                public static SEList parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
                public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
                public static final class Builder extends ProtoMessage.Builder {
                    private final SEList m;
                    private Builder(SEList m) { this.m = m; }
                    public Builder addList(WeatherProtos.SEHourlyWeather.SEData v) { m.list.add(v); return this; }
                    public Builder addAllList(Iterable<? extends WeatherProtos.SEHourlyWeather.SEData> v) { for (WeatherProtos.SEHourlyWeather.SEData e : v) m.list.add(e); return this; }
                    public Builder setList(int i, WeatherProtos.SEHourlyWeather.SEData v) { m.list.set(i, v); return this; }
                    public Builder clearList() { m.list.clear(); return this; }
                    public java.util.List<WeatherProtos.SEHourlyWeather.SEData> getListList() { return m.list; }
                    public int getListCount() { return m.list.size(); }
                    public Builder addList(WeatherProtos.SEHourlyWeather.SEData.Builder v) { return addList(v.build()); }
                    public SEList build() { return m.copy(); }
                }
            }

        }

    }

    public static final class SEWeather extends ProtoMessage {
        private WeatherProtos.SEHourlyWeather hourlyWeather;
        public WeatherProtos.SEHourlyWeather getHourlyWeather() { return hourlyWeather != null ? hourlyWeather : new WeatherProtos.SEHourlyWeather(); }
        public boolean hasHourlyWeather() { return hourlyWeather != null; }
        private WeatherProtos.SEForecastWeather forecastWeather;
        public WeatherProtos.SEForecastWeather getForecastWeather() { return forecastWeather != null ? forecastWeather : new WeatherProtos.SEForecastWeather(); }
        public boolean hasForecastWeather() { return forecastWeather != null; }
        public static Builder newBuilder() { return new Builder(new SEWeather()); }
        public static Builder newBuilder(SEWeather prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEWeather getDefaultInstance() { return new SEWeather(); }
        public static SEWeather parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEWeather(), data); }
        public static SEWeather parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEWeather m;
            private Builder(SEWeather m) { this.m = m; }
            public Builder setHourlyWeather(WeatherProtos.SEHourlyWeather.Builder v) { return setHourlyWeather(v.build()); }
            public boolean hasHourlyWeather() { return m.hourlyWeather != null; }
            public Builder setHourlyWeather(WeatherProtos.SEHourlyWeather v) { m.hourlyWeather = v; return this; }
            public WeatherProtos.SEHourlyWeather getHourlyWeather() { return m.getHourlyWeather(); }
            public Builder clearHourlyWeather() { m.hourlyWeather = new SEWeather().hourlyWeather; return this; }
            public Builder setForecastWeather(WeatherProtos.SEForecastWeather.Builder v) { return setForecastWeather(v.build()); }
            public boolean hasForecastWeather() { return m.forecastWeather != null; }
            public Builder setForecastWeather(WeatherProtos.SEForecastWeather v) { m.forecastWeather = v; return this; }
            public WeatherProtos.SEForecastWeather getForecastWeather() { return m.getForecastWeather(); }
            public Builder clearForecastWeather() { m.forecastWeather = new SEWeather().forecastWeather; return this; }
            public SEWeather build() { return m.copy(); }
        }
    }

    public static final class SEWeatherId extends ProtoMessage {
        private CommonProtos.SETime pubTime;
        public CommonProtos.SETime getPubTime() { return pubTime != null ? pubTime : new CommonProtos.SETime(); }
        public boolean hasPubTime() { return pubTime != null; }
        private String cityName = "";
        public String getCityName() { return cityName; }
        private String locationName = "";
        public String getLocationName() { return locationName; }
        public static Builder newBuilder() { return new Builder(new SEWeatherId()); }
        public static Builder newBuilder(SEWeatherId prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEWeatherId getDefaultInstance() { return new SEWeatherId(); }
        public static SEWeatherId parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEWeatherId(), data); }
        public static SEWeatherId parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEWeatherId m;
            private Builder(SEWeatherId m) { this.m = m; }
            public Builder setPubTime(CommonProtos.SETime.Builder v) { return setPubTime(v.build()); }
            public boolean hasPubTime() { return m.pubTime != null; }
            public Builder setPubTime(CommonProtos.SETime v) { m.pubTime = v; return this; }
            public CommonProtos.SETime getPubTime() { return m.getPubTime(); }
            public Builder clearPubTime() { m.pubTime = new SEWeatherId().pubTime; return this; }
            public Builder setCityName(String v) { m.cityName = v; return this; }
            public String getCityName() { return m.getCityName(); }
            public Builder clearCityName() { m.cityName = new SEWeatherId().cityName; return this; }
            public Builder setLocationName(String v) { m.locationName = v; return this; }
            public String getLocationName() { return m.getLocationName(); }
            public Builder clearLocationName() { m.locationName = new SEWeatherId().locationName; return this; }
            public SEWeatherId build() { return m.copy(); }
        }
    }
}
