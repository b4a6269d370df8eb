// Stand-in for the vendor SDK's WorkOutManageInfo bean (vendor AAR not available): the sports the watch
// supports and shows (empty lists until set).
package com.yc.nadalsdk.bean;

import java.util.ArrayList;

public class WorkOutManageInfo {
    private ArrayList<Integer> addedSportsList = new ArrayList<>();
    private ArrayList<Integer> supportsSportsList = new ArrayList<>();
    private int maxCount;
    private int minCount;

    public ArrayList<Integer> getAddedSportsList() { return addedSportsList; }

    public void setAddedSportsList(ArrayList<Integer> addedSportsList) { this.addedSportsList = addedSportsList; }

    public ArrayList<Integer> getSupportsSportsList() { return supportsSportsList; }

    public void setSupportsSportsList(ArrayList<Integer> supportsSportsList) { this.supportsSportsList = supportsSportsList; }

    public void setMaxCount(int maxCount) { this.maxCount = maxCount; }

    public void setMinCount(int minCount) { this.minCount = minCount; }
}
