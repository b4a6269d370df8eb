// Stand-in for the vendor SDK's PackageHeader bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class PackageHeader {
    private String versionName;
    public void setVersionName(String versionName) { this.versionName = versionName; }
}
