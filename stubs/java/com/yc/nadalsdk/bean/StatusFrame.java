// Stand-in for the vendor SDK's StatusFrame bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

import java.util.ArrayList;

public class StatusFrame {
    private int index;

    public void setIndex(int index) { this.index = index; }

    private ArrayList<StatusFrame.FrameItem> frameItems;

    public void setFrameItems(ArrayList<StatusFrame.FrameItem> frameItems) { this.frameItems = frameItems; }

    public static class FrameItem {
        private int status;
        private int startTime;
        private int duration;

        public void setStatus(int status) { this.status = status; }

        public void setStartTime(int startTime) { this.startTime = startTime; }

        public void setDuration(int duration) { this.duration = duration; }
    }
}
