/*
 * Carries a byte array with two ints, cmdHead and flag; the constructors let callers supply
 * nothing, just the array, or all three, leaving unset ints at 0.
 */
package com.yc.nadalsdk.bean;

public class SubPackageInfo {
    private int cmdHead;
    private int flag;
    /**
     * Held by reference: getmAllSendData returns this same array, so writes by either side change
     * the stored bytes.
     */
    private byte[] mAllSendData=null;

    public SubPackageInfo() {
    }

    public SubPackageInfo(byte[] mAllSendData) {
        this.mAllSendData = mAllSendData;
    }

    public SubPackageInfo(int cmdHead, int flag, byte[] mAllSendData) {
        this.cmdHead = cmdHead;
        this.flag = flag;
        this.mAllSendData = mAllSendData;
    }

    public int getCmdHead() {
        return cmdHead;
    }

    public int getFlag() {
        return flag;
    }

    public byte[] getmAllSendData() {
        return mAllSendData;
    }

    public void setCmdHead(int cmdHead) {
        this.cmdHead = cmdHead;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setmAllSendData(byte[] mAllSendData) {
        this.mAllSendData = mAllSendData;
    }
}
