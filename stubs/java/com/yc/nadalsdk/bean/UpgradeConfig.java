// Stand-in for the vendor SDK's UpgradeConfig bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class UpgradeConfig {
    private String version;

    public String getVersion() { return version; }
}
