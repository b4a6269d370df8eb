// Stand-in for the vendor SDK's FindMyPhoneNotify bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class FindMyPhoneNotify {
    private boolean ringRequired;

    public FindMyPhoneNotify(boolean ringRequired) { this.ringRequired = ringRequired; }

    public boolean getRingRequired() { return ringRequired; }
}
