// Stand-in for the vendor SDK's ApplyWatchFace bean (vendor AAR not available): which watch face to apply or delete.
package com.yc.nadalsdk.watchface.bean;

public class ApplyWatchFace {
    private String id;
    private String version;
    private int operate;

    public String getId() { return id; }

    public String getVersion() { return version; }

    public int getOperate() { return operate; }
}
