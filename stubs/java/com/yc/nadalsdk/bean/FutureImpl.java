// Stand-in for the vendor SDK's FutureImpl bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class FutureImpl {
    private boolean done;

    public void setDone(boolean done) { this.done = done; }
}
