/*
 * TypeToken subclass that captures List<DialZipInfo> so Gson can parse a JSON array into that
 * type.
 */
package app.ui.dial;

import com.yc.pedometer.dial.DialZipInfo;

import java.util.List;

public final class DialZipInfoListType extends com.google.gson.reflect.TypeToken<List<DialZipInfo>> {
}
