/*
 * Captures the generic type List<UIFile> so Gson can deserialize that list.
 */
package app.ui.dial;

import com.yc.pedometer.dial.UIFile;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class DialFileListType extends TypeToken<List<UIFile>> {
}
