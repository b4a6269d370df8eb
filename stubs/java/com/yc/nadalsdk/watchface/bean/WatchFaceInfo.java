// Stand-in for the vendor SDK's WatchFaceInfo bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.watchface.bean;

public class WatchFaceInfo {
}
