// Stand-in for the vendor SDK's HangupOperation bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class HangupOperation {
    private int operation;

    public HangupOperation(int operation) { this.operation = operation; }
}
