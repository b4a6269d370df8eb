// Stand-in for the vendor SDK's ImageWatchFaceConfig bean (vendor AAR not available): photo watch face settings.
package com.yc.nadalsdk.watchface.bean;

import java.util.ArrayList;
import java.util.List;

public class ImageWatchFaceConfig {
    private int positionIndex;
    private int styleIndex;
    private int imageCount;
    private int transferNum;
    private int dateColor;
    private int timeColor;
    private List<ImageInfoConfig> imageInfoConfigList = new ArrayList<>();

    public int getPositionIndex() { return positionIndex; }

    public void setPositionIndex(int positionIndex) { this.positionIndex = positionIndex; }

    public int getStyleIndex() { return styleIndex; }

    public void setStyleIndex(int styleIndex) { this.styleIndex = styleIndex; }

    public int getImageCount() { return imageCount; }

    public void setImageCount(int imageCount) { this.imageCount = imageCount; }

    public int getTransferNum() { return transferNum; }

    public void setTransferNum(int transferNum) { this.transferNum = transferNum; }

    public int getDateColor() { return dateColor; }

    public int getTimeColor() { return timeColor; }

    public List<ImageInfoConfig> getImageInfoConfigList() { return imageInfoConfigList; }

    public void setImageInfoConfigList(List<ImageInfoConfig> imageInfoConfigList) { this.imageInfoConfigList = imageInfoConfigList; }

    public static class ImageInfoConfig {
        private int index;
        private String name;

        public int getIndex() { return index; }

        public void setIndex(int index) { this.index = index; }

        public String getName() { return name; }

        public void setName(String name) { this.name = name; }
    }
}
