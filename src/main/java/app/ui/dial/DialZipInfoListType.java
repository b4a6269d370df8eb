package app.ui.dial;

import com.yc.pedometer.dial.DialZipInfo;

import java.util.List;

/**
 * Subclassed so getType() carries List<DialZipInfo> for JSON parsing in WatchZipListLoader.
 */
public final class DialZipInfoListType extends b4.a_2<List<DialZipInfo>> {
}
