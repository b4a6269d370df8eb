// Stand-in for the vendor SDK's WatchFaceParams bean (vendor AAR not available): the watch's screen as reported.
package com.yc.nadalsdk.watchface.bean;

public class WatchFaceParams {
    private int width;
    private int height;
    private int screenType;
    private int screenCorner;
    private int maxFileSize;

    public WatchFaceParams() {
    }

    public WatchFaceParams(int width, int height, int screenType, int screenCorner) {
        this.width = width;
        this.height = height;
        this.screenType = screenType;
        this.screenCorner = screenCorner;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getScreenType() { return screenType; }

    public int getScreenCorner() { return screenCorner; }

    public int getMaxFileSize() { return maxFileSize; }
}
