// Stand-in for the vendor SDK's AppPermissionSet bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

import java.util.ArrayList;

public class AppPermissionSet {
    public ArrayList<Integer> getPermissionResultList() { return permissionResultList; }
    private ArrayList<Integer> permissionResultList;

    public void setPermissionResultList(ArrayList<Integer> permissionResultList) { this.permissionResultList = permissionResultList; }
}
