/*
 * Reactive step that posts params to the server's zip list endpoint and turns the reply's list
 * array into a sorted List<DialZipInfo>. A negative flag returns null in place of a list. A
 * missing flag or list field makes org.json throw, and the stream receives that as an error.
 */
package app.ui.dial;

import com.evnenex.iot.fit.ui.devicepage.dial.CustomWatchFragment;
import com.yc.pedometer.dial.DialZipInfo;
import com.yc.pedometer.dial.HttpRequestor;
import com.yc.pedometer.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WatchZipListLoader implements io.reactivex.functions.Function {
    public final CustomWatchFragment fragment;
    public final HttpRequestor requestor;
    public final Map params;

    public WatchZipListLoader(CustomWatchFragment fragment, HttpRequestor requestor, HashMap params) {
        this.fragment = fragment;
        this.requestor = requestor;
        this.params = params;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        Integer p = (Integer) o;
        List<DialZipInfo> zipInfos = null;
        String result = requestor.doPost("https://www.dialserver.example/ci/index.php/api/client/getWatchZips", params);
        JSONObject obj = new JSONObject(result);
        int flag = obj.getInt("flag");
        LogUtils.d("CustomWatchFragment", "flag: " + flag);
        if (flag < 0) {
            return zipInfos;
        }
        JSONArray jsonArray = obj.getJSONArray("list");
        LogUtils.d("CustomWatchFragment", "jsonArray: " + jsonArray);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        Type type = new DialZipInfoListType().getType();
        // DialZipInfoListType supplies the generic list type. Sorting uses DialZipInfo's natural
        // ordering, so the order the fragment sees comes from that comparison, not from the
        // server.
        zipInfos = gson.fromJson(jsonArray.toString(), type);
        Collections.sort(zipInfos);
        return zipInfos;
    }
}
