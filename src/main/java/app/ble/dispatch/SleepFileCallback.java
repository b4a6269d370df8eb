/*
 * Receives the events of a sleep-file download and turns the parsed result into SleepData entries.
 * onStart gives the destination file inside sleepPath and creates the folder when it is missing.
 * onCompleted sets the parser's responseCode to 100000, reads parser.sciSleepData, runs the
 * SleepUtils integrity and merge steps on it, and groups its details into segments. Each segment
 * runs from a type 7 detail to a type 8 detail and is appended, with its date and snooze flag, to
 * the list passed into the constructor. onFail stores 100000 for code 701 and 408 for any other
 * code.
 */
package app.ble.dispatch;

import com.google.gson.Gson;
import com.yc.nadalsdk.bean.SciSleepData;
import com.yc.nadalsdk.bean.SleepData;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.CalendarUtils;
import com.yc.nadalsdk.utils.open.SleepUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class SleepFileCallback implements FileService.MultiCallback {
    public final DataPacketParser parser;
    public final List sleepList;
    public final String sleepPath;

    public SleepFileCallback(DataPacketParser parser, String sleepPath, ArrayList sleepList) {
        this.parser = parser;
        this.sleepPath = sleepPath;
        this.sleepList = sleepList;
    }

    @Override // com.yc.nadalsdk.listener.FileService.MultiCallback
    public final File onStart(String fileName) {
        LogUtils.i("FitnessProcessing--", "下载科学睡眠文件 MultiCallback onStart fileName " + fileName);
        File rootDir = new File(this.sleepPath);
        // Only the last name part of fileName is kept, so a device path like a/b/sleep.bin is
        // saved as sleepPath/sleep.bin.
        File sleepFile = new File(this.sleepPath, new File(fileName).getName());
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        LogUtils.i("FitnessProcessing--", "下载科学睡眠文件 2 MultiCallback file hn=" + sleepFile + "," + sleepFile.exists());
        return sleepFile;
    }

    @Override // com.yc.nadalsdk.listener.FileService.MultiCallback
    public final void onCompleted(String fileName) {
        // Set before parsing, so the code reads as success even when sciSleepData is null and
        // nothing is added.
        this.parser.responseCode = 100000;
        LogUtils.i("FitnessProcessing--", "下载科学睡眠文件 MultiCallback onCompleted " + fileName);
        DataPacketParser dataPacketParser = this.parser;
        List list = this.sleepList;
        SciSleepData sciSleepData = dataPacketParser.sciSleepData;
        LogUtils.i("FitnessProcessing--", "下载科学睡眠 睡眠原始数据 = " + new Gson().toJson(sciSleepData));
        List mSleepDataList = new ArrayList();
        if (sciSleepData != null && sciSleepData.getSleepDetailList() != null) {
            SleepUtils.checkSleepIntegrity(sciSleepData);
            SleepUtils.sleepHandleMerge(sciSleepData);
            for (SciSleepData.SleepDetailData data : sciSleepData.getSleepDetailList()) {
                boolean isSnooze = true;
                int startTime = data.getStartTime();
                if (data.getSleepType() == 7) {
                    // The one-second shift touches only the displayed time and the minute count,
                    // while setStartTime below still gets the original value. A start at exactly
                    // 22:00:00 shows as 21:59.
                    startTime--;
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                // startTime is in seconds. The long cast makes the millisecond product 64-bit,
                // because a value near 1.7 billion times 1000 would overflow an int.
                String s = format.format(new Date(1000 * ((long) startTime)));
                // HOUR_OF_DAY and MINUTE are read from the calendar that format() just
                // set to this time.
                int calendar_h2 = format.getCalendar().get(Calendar.HOUR_OF_DAY);
                int calendar_m2 = format.getCalendar().get(Calendar.MINUTE);
                String[] str = s.split(" ");
                // The date part in yyyyMMdd form, used as the segment's day unless it is moved
                // below.
                String dataStr = str[0].replace("-", "");
                SleepData sleepData = new SleepData();
                sleepData.setCalendarTime(s);
                // Minutes since midnight: 23:15 gives 23 * 60 + 15 = 1395.
                sleepData.setTime((calendar_h2 * 60) + calendar_m2);
                sleepData.setStartTime(data.getStartTime());
                sleepData.setEndTime(data.getEndTime());
                sleepData.setSleepType(data.getSleepType());
                sleepData.setSleepTime(data.getSleepTime());
                String assoc = dataStr;
                // Every detail joins the open segment. Details seen before any type 7 stay there
                // until a type 7 clears them.
                mSleepDataList.add(sleepData);
                // Type 7 starts a new segment; type 8 closes it and moves the segment into the result list
                if (data.getSleepType() == 7) {
                    mSleepDataList.clear();
                    mSleepDataList.add(sleepData);
                } else if (data.getSleepType() == 8 && mSleepDataList.size() > 0) {
                    // The sum includes this type 8 entry, added above. Sleep times of 120, 50 and
                    // 20 total 190, so the segment is not a snooze; a total of 150 would be.
                    int tSubTotal = 0;
                    Iterator it = mSleepDataList.iterator();
                    while (it.hasNext()) {
                        SleepData sd = (SleepData) it.next();
                        tSubTotal += sd.getSleepTime();
                    }
                    if (tSubTotal >= 180) {
                        isSnooze = false;
                    }
                    // Segments ending after 20:00 are assigned to the following day
                    if (calendar_h2 > 20 || (calendar_h2 == 20 && calendar_m2 > 0)) {
                        assoc = CalendarUtils.getDateStr(assoc, 1);
                    }
                    Iterator it2 = mSleepDataList.iterator();
                    while (it2.hasNext()) {
                        SleepData sd2 = (SleepData) it2.next();
                        // Every entry of the segment gets the same date and snooze flag, both
                        // taken from the closing detail.
                        sd2.setCalendar(assoc);
                        sd2.setSnooze(isSnooze);
                        list.add(sd2);
                    }
                }
                list.size();
            }
            LogUtils.i("FitnessProcessing--", "下载科学睡眠文件  完成后 拿到睡眠数据  " + new Gson().toJson(list));
        }
    }

    @Override // com.yc.nadalsdk.listener.FileService.MultiCallback
    public final void onProgress(String fileName, int progress, int total) {
        LogUtils.i("FitnessProcessing--", "下载科学睡眠文件 MultiCallback onProgress " + progress + "," + total);
    }

    @Override // com.yc.nadalsdk.listener.FileService.MultiCallback
    public final void onFound(String[] fileNames) {
        LogUtils.i("FitnessProcessing--", "下载科学睡眠文件 MultiCallback onFound" + new Gson().toJson(fileNames));
    }

    @Override // com.yc.nadalsdk.listener.FileService.MultiCallback
    public final void onFail(int code, Throwable t) {
        LogUtils.i("FitnessProcessing--", "下载科学睡眠文件 MultiCallback onFail " + code);
        // 701 stores the same 100000 that onCompleted sets, and any other code gives 408.
        if (code == 701) {
            this.parser.responseCode = 100000;
        } else {
            this.parser.responseCode = 408;
        }
    }
}
