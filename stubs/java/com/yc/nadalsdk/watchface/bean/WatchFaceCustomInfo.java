// Stand-in for the vendor SDK's WatchFaceCustomInfo bean (vendor AAR not available): one custom watch face.
package com.yc.nadalsdk.watchface.bean;

import java.util.List;

public class WatchFaceCustomInfo {
    private String defaultBg;
    private int type;
    private String dpi;
    private List<PositionBean> position;

    public String getDefaultBg() { return defaultBg; }

    public void setDefaultBg(String defaultBg) { this.defaultBg = defaultBg; }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public void setDpi(String dpi) { this.dpi = dpi; }

    public List<PositionBean> getPosition() { return position; }

    public static class PositionBean {
        private int widgetPosition;
        private String defaultWidget;

        public int getWidgetPosition() { return widgetPosition; }

        public String getDefaultWidget() { return defaultWidget; }
    }
}
