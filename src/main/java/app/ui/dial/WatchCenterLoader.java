/*
 * Reactive step that posts params to the server's watch list endpoint, reads the JSON reply and
 * emits a sorted list of dial entries. A negative flag in the reply makes it return null in place
 * of a list. On success it also stores the reply's count on the fragment as totalCount.
 */
package app.ui.dial;

import android.util.Log;

import com.evnenex.iot.fit.ui.devicepage.dial.WatchCenterFragment;
import com.yc.pedometer.dial.HttpRequestor;
import com.yc.pedometer.dial.OnlineDialUtil;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WatchCenterLoader implements io.reactivex.functions.Function {
    public final WatchCenterFragment fragment;
    public final HttpRequestor requestor;
    public final HashMap params;

    public WatchCenterLoader(WatchCenterFragment fragment, HttpRequestor requestor, HashMap params) {
        this.fragment = fragment;
        this.requestor = requestor;
        this.params = params;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        Integer p = (Integer) o;
        List watchs = null;
        String result = requestor.doPost("https://www.dialserver.example/ci/index.php/api/client/getWatchs", params);
        JSONObject obj = new JSONObject(result);
        // getInt throws a JSONException if flag or count is missing or not a number, and that
        // exception reaches the stream as an error.
        int flag = obj.getInt("flag");
        OnlineDialUtil.LogI("flag: " + flag);
        Log.i("watchCenterWsf", "flag: " + flag);
        if (flag < 0) {
            return watchs;
        }
        fragment.totalCount = obj.getInt("count");
        JSONArray jsonArray = obj.getJSONArray("list");
        Type type = new DialFileListType().getType();
        // Gson parses the list array with the type held by DialFileListType. Collections.sort then
        // relies on those elements' natural ordering.
        watchs = (List) new com.google.gson.Gson().fromJson(jsonArray.toString(), type);
        Collections.sort(watchs);
        return watchs;
    }
}
