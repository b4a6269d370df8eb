// Stand-in for the vendor SDK's CameraControl bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class CameraControl {
    private int instruction;

    public int getInstruction() { return instruction; }

    public void setInstruction(int instruction) { this.instruction = instruction; }
}
