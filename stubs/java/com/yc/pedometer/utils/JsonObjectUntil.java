// Stand-in for the band SDK's JsonObjectUntil (vendor AAR not available): reads the sleep status
// list the SDK stores as JSON (startTime, endTime, status per span).
package com.yc.pedometer.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.model.SleepSample;

public class JsonObjectUntil {
    public static List<SleepSample> jsonStringToSleepList(String json) {
        return new Gson().fromJson(json, new TypeToken<List<SleepSample>>() {}.getType());
    }
}
