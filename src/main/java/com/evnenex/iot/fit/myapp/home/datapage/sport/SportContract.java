/*
 * Defines the contract between sport presenters and their screens: a map-style View, a Presenter
 * that loads sport lists, and a HistoryView that receives chart data. Every HistoryView method is
 * a default no-op, so a screen overrides only the callbacks for the path it uses. The overloads
 * differ only in parameter types: String distances come from the phone-recorded path and float
 * distances from the watch path.
 */
package com.evnenex.iot.fit.myapp.home.datapage.sport;

import com.evnenex.iot.fit.beniobase.BasePresenter;
import com.evnenex.iot.fit.beniobase.BaseView;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;

import java.util.List;

public interface SportContract {
    interface View extends BaseView<Presenter> {

        void showGaode();

        void showGoogle();

        /**
         * Default no-op, so a map view that ignores GPS state need not implement it.
         */
        default void showGps(boolean hasGps) {
        }
    }

    /**
     * start, which HistoryPresenter overrides, is inherited from BasePresenter.
     */
    interface Presenter extends BasePresenter {
        void loadSportList();

        void checkGps();
    }

    interface HistoryView extends BaseView<Presenter> {
        /**
         * Called by the watch path with the value sum, the largest top value and the truncated
         * maximum as text.
         */
        default void weekInit(List<ColumnarItem> dataList, float allDst, float allTop, String weekDst) {
        }

        default void monthInit(List<ColumnarItem> dataList, float allDst, float allTop, String monthDst) {
        }

        default void yearInit(List<ColumnarItem> dataList, float allDst, float allTop, String yearDst) {
        }

        default void dayInit(List<ColumnarItem> dataList, int todayS, float todayData, String todayG, String todayDst) {
        }

        default void showRunningHistory(List<MyWatchInfo.SportInfo.Sport> sportList) {
        }

        /**
         * The phone path passes the distance sum and the scaled maximum as the two Strings and the
         * top value as the float, whatever the parameter names say.
         */
        default void weekInit(List<ColumnarItem> dataList, String allDst, String allTop, float weekDst) {
        }

        default void monthInit(List<ColumnarItem> dataList, String allDst, String allTop, float monthDst) {
        }

        default void yearInit(List<ColumnarItem> dataList, String allDst, String allTop, float yearDst) {
        }

        default void dayInit(List<ColumnarItem> dataList, String todayD, int todayS, float todayY, String todayDst) {
        }

        default void showWatchSportHistory(List<MyWatchInfo.WatchSportInfo.WatchSport> sportList) {
        }
    }
}
