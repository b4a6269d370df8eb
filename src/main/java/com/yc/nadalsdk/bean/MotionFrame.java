/*
 * Models a frame of readings as nested plain holders: a MotionFrame carries an index, a startTime
 * and a list of FrameItem entries, and each FrameItem pairs an int offset with one Content record.
 * The three classes only store values; they do not validate ranges, convert values or relate an
 * item's offset to the frame's startTime, so the code that fills them decides what these numbers
 * mean. Nothing is copied: lists and Content objects are held by reference from setter to getter.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class MotionFrame {
    /**
     * Null until setFrameItemList is called, so code that iterates the getter's result must check
     * for null first.
     */
    private List<FrameItem> frameItemList;
    private int index;
    /**
     * Plain int with no unit given here; any scale or epoch comes from whatever fills it, and it
     * is not checked against the item offsets.
     */
    private int startTime;

    public List<FrameItem> getFrameItemList() {
        return frameItemList;
    }

    public int getIndex() {
        return index;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setFrameItemList(List<FrameItem> frameItemList) {
        this.frameItemList = frameItemList;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    /**
     * One set of readings per FrameItem; every field is an int that starts at 0, so a 0 can mean
     * either a reading that was never set or a measured zero.
     */
    public static class Content {
        private int bloodOxygen;
        private int calorie;
        private int diastolicPressure;
        private int distance;
        private int dynamicHeartRate;
        private int emotionStatus;
        private int heartRateAvg;
        private int heartRateMax;
        private int heartRateMin;
        private int height;
        private int restingHeartRate;
        /**
         * restingHeartRate, restingHeartRateV2 and restingHeartRateV3 are three independent
         * fields; no code here chooses between them or fills one from another, so a reader must
         * know which one its source sets.
         */
        private int restingHeartRateV2;
        private int restingHeartRateV3;
        private int step;
        private int systolicPressure;

        public int getBloodOxygen() {
            return bloodOxygen;
        }

        public int getCalorie() {
            return calorie;
        }

        public int getDiastolicPressure() {
            return diastolicPressure;
        }

        public int getDistance() {
            return distance;
        }

        public int getDynamicHeartRate() {
            return dynamicHeartRate;
        }

        public int getEmotionStatus() {
            return emotionStatus;
        }

        public int getHeartRateAvg() {
            return heartRateAvg;
        }

        public int getHeartRateMax() {
            return heartRateMax;
        }

        public int getHeartRateMin() {
            return heartRateMin;
        }

        public int getHeight() {
            return height;
        }

        public int getRestingHeartRate() {
            return restingHeartRate;
        }

        public int getRestingHeartRateV2() {
            return restingHeartRateV2;
        }

        public int getRestingHeartRateV3() {
            return restingHeartRateV3;
        }

        public int getStep() {
            return step;
        }

        public int getSystolicPressure() {
            return systolicPressure;
        }

        public void setBloodOxygen(int bloodOxygen) {
            this.bloodOxygen = bloodOxygen;
        }

        public void setCalorie(int calorie) {
            this.calorie = calorie;
        }

        public void setDiastolicPressure(int diastolicPressure) {
            this.diastolicPressure = diastolicPressure;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setDynamicHeartRate(int dynamicHeartRate) {
            this.dynamicHeartRate = dynamicHeartRate;
        }

        public void setEmotionStatus(int emotionStatus) {
            this.emotionStatus = emotionStatus;
        }

        public void setHeartRateAvg(int heartRateAvg) {
            this.heartRateAvg = heartRateAvg;
        }

        public void setHeartRateMax(int heartRateMax) {
            this.heartRateMax = heartRateMax;
        }

        public void setHeartRateMin(int heartRateMin) {
            this.heartRateMin = heartRateMin;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setRestingHeartRate(int restingHeartRate) {
            this.restingHeartRate = restingHeartRate;
        }

        public void setRestingHeartRateV2(int restingHeartRateV2) {
            this.restingHeartRateV2 = restingHeartRateV2;
        }

        public void setRestingHeartRateV3(int restingHeartRateV3) {
            this.restingHeartRateV3 = restingHeartRateV3;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public void setSystolicPressure(int systolicPressure) {
            this.systolicPressure = systolicPressure;
        }
    }

    /**
     * Ties one Content to an int offset; nothing here requires offsets to be unique, sorted or
     * non-negative within the frame's list.
     */
    public static class FrameItem {
        /**
         * Null until setContent is called; getContent returns this same object, so a change made
         * through one reference is seen by every holder of it.
         */
        private Content content;
        private int offset;

        public Content getContent() {
            return content;
        }

        public int getOffset() {
            return offset;
        }

        public void setContent(Content content) {
            this.content = content;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }
    }
}
