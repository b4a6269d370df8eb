/*
 * Rx mapping function that ignores its Integer input and returns the custom watch-face list saved
 * in the SDK's SPUtil store. Every upstream value therefore maps to the same stored list, read at
 * the moment apply runs.
 */
package androidx.databinding;

import com.yc.nadalsdk.utils.open.SPUtil;
import com.yc.nadalsdk.watchface.bean.WatchFaceCustomInfo;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Gives the AI watch-face page its custom watch-face list. The tree only shows the list being
 * saved (the M200 custom page keeps what it loads in SPUtil), so this reads that saved list.
 */
public final class SavedCustomFacesLoader implements Function<Integer, List<WatchFaceCustomInfo>> {
    @Override
    public List<WatchFaceCustomInfo> apply(Integer page) {
        return SPUtil.getInstance().getWatchFaceCustomInfo();
    }
}
