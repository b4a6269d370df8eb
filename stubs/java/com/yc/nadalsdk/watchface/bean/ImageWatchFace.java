// Stand-in for the vendor SDK's ImageWatchFace bean (vendor AAR not available): the photo watch face's images.
package com.yc.nadalsdk.watchface.bean;

import java.util.ArrayList;
import java.util.List;

public class ImageWatchFace {
    private int positionIndex;
    private List<ImageInfo> imageInfoList = new ArrayList<>();

    public int getPositionIndex() { return positionIndex; }

    public List<ImageInfo> getImageInfoList() { return imageInfoList; }

    public void setImageInfoList(List<ImageInfo> imageInfoList) { this.imageInfoList = imageInfoList; }

    public static class ImageInfo {
        private int index;
        private String name;

        public int getIndex() { return index; }

        public void setIndex(int index) { this.index = index; }

        public String getName() { return name; }

        public void setName(String name) { this.name = name; }
    }
}
