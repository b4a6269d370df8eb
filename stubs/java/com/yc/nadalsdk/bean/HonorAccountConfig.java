// Stand-in for the vendor SDK's HonorAccountConfig bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class HonorAccountConfig {
    private int accountJudgmentStatus;
    public int getAccountJudgmentStatus() { return accountJudgmentStatus; }
    public String getCurrentHuid() { return currentHuid; }
    private String currentHuid;

    public void setCurrentHuid(String currentHuid) { this.currentHuid = currentHuid; }
}
