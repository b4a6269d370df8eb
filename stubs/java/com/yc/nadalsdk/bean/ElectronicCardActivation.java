// Stand-in for the vendor SDK's ElectronicCardActivation bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class ElectronicCardActivation {
    private int operation;

    public void setOperation(int operation) { this.operation = operation; }
}
