// Stand-in for the vendor SDK's SupportAbilitySet bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

import java.util.ArrayList;

public class SupportAbilitySet {
    private ArrayList<Integer> fileTypeList;
    public void setFileTypeList(ArrayList<Integer> fileTypeList) { this.fileTypeList = fileTypeList; }
    private ArrayList<Integer> licenseList;
    public void setLicenseList(ArrayList<Integer> licenseList) { this.licenseList = licenseList; }
}
