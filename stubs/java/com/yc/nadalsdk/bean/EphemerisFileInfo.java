// Stand-in for the vendor SDK's EphemerisFileInfo bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class EphemerisFileInfo {
    private java.io.File file;
    public java.io.File getFile() { return file; }
}
