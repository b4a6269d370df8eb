/*
 * Holds one weather snapshot: a CurrentBean with the present reading and place, plus a list of
 * ForecastBean entries. The three classes only store values through getters and setters and do no
 * conversion or checks, so whatever a parser or caller puts in comes back unchanged. The nested
 * classes are static, so each can be built and filled on its own before it is attached to the
 * outer object with setCurrent and setForecast.
 */
package com.evnenex.datastore.data.bean;

import androidx.annotation.NonNull;

import java.util.List;

public class WeatherWeekBean {

    /**
     * Null until setCurrent is called; toString then prints "current=null" rather than failing.
     */
    private CurrentBean current;
    /**
     * setForecast stores the caller's list reference without copying and getForecast returns that
     * same reference, so edits made through either change this object's contents.
     */
    private List<ForecastBean> forecast;

    public CurrentBean getCurrent() {
        return current;
    }

    public void setCurrent(CurrentBean current) {
        this.current = current;
    }

    public List<ForecastBean> getForecast() {
        return forecast;
    }

    public void setForecast(List<ForecastBean> forecast) {
        this.forecast = forecast;
    }

    @NonNull
    @Override
    public String toString() {
        // Each nested bean is rendered by its own toString, and the forecast list by the list's
        // toString, which calls each element's.
        return "WeatherWeekBean{" +
                "current=" + current +
                ", forecast=" + forecast +
                '}';
    }

    /**
     * Current conditions. Temperatures are doubles while time and updateTime are ints, and this
     * class fixes no unit for any of them.
     */
    public static class CurrentBean {

        private int time;
        private double maxTemp;
        private double minTemp;
        private int type;
        private double curTemp;

        public int getTime() {
            return time;
        }

        public double getMaxTemp() {
            return maxTemp;
        }

        public double getMinTemp() {
            return minTemp;
        }

        public int getType() {
            return type;
        }

        public double getCurTemp() {
            return curTemp;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public String getState() {
            return state;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setMaxTemp(double maxTemp) {
            this.maxTemp = maxTemp;
        }

        public void setMinTemp(double minTemp) {
            this.minTemp = minTemp;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setCurTemp(double curTemp) {
            this.curTemp = curTemp;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setState(String state) {
            this.state = state;
        }

        @NonNull
        @Override
        public String toString() {
            // Prints only time, the three temperatures, type and updateTime; city, province,
            // state, humidity and uv are left out of the text.
            return "CurrentBean{" +
                    "time=" + time +
                    ", maxTemp=" + maxTemp +
                    ", minTemp=" + minTemp +
                    ", type=" + type +
                    ", curTemp=" + curTemp +
                    ", updateTime=" + updateTime +
                    '}';
        }

        /**
         * These fields are declared below the methods that read them. Field order inside a class
         * does not affect instance methods, so they work like the fields above.
         */
        private int updateTime;
        private String city;
        private String province;
        private String state;

        private int humidity;
        /**
         * uv is a float while the temperatures are doubles, so its setter takes a different
         * primitive type.
         */
        private float uv;

        public int getHumidity() {
            return humidity;
        }

        public void setHumidity(int humidity) {
            this.humidity = humidity;
        }

        public float getUv() {
            return uv;
        }

        public void setUv(float uv) {
            this.uv = uv;
        }
    }

    /**
     * One forecast entry with the same time, maxTemp, minTemp and type fields as CurrentBean, but
     * with no current temperature, place, humidity or uv.
     */
    public static class ForecastBean {

        private int time;
        private double maxTemp;
        private double minTemp;
        private int type;

        public int getTime() {
            return time;
        }

        public double getMaxTemp() {
            return maxTemp;
        }

        public double getMinTemp() {
            return minTemp;
        }

        public int getType() {
            return type;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setMaxTemp(double maxTemp) {
            this.maxTemp = maxTemp;
        }

        public void setMinTemp(double minTemp) {
            this.minTemp = minTemp;
        }

        public void setType(int type) {
            this.type = type;
        }

        @NonNull
        @Override
        public String toString() {
            // Includes every field of the class, unlike CurrentBean's version.
            return "ForecastBean{" +
                    "time=" + time +
                    ", maxTemp=" + maxTemp +
                    ", minTemp=" + minTemp +
                    ", type=" + type +
                    '}';
        }
    }

}
