// Stand-in for the vendor SDK's StateFrameData bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

import java.util.ArrayList;

public class StateFrameData {
    private int frameIndex;

    public void setFrameIndex(int frameIndex) { this.frameIndex = frameIndex; }

    private ArrayList<StateFrameData.StateDataItem> stateDataList;

    public void setStateDataList(ArrayList<StateFrameData.StateDataItem> stateDataList) { this.stateDataList = stateDataList; }

    public static class StateDataItem {
        private int motionType;
        private int startTime;
        private int endTime;

        public void setMotionType(int motionType) { this.motionType = motionType; }

        public void setStartTime(int startTime) { this.startTime = startTime; }

        public void setEndTime(int endTime) { this.endTime = endTime; }
    }
}
