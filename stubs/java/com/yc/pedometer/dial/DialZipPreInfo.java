// Stand-in for the vendor SDK's DialZipPreInfo (vendor AAR not available): a custom-dial template
// unpacked on the phone, with its preview picture and folder.
package com.yc.pedometer.dial;

import android.graphics.Bitmap;

public class DialZipPreInfo implements Comparable<DialZipPreInfo> {
    private String id;
    private String type;
    private String dpi;
    private String file;
    private String note;
    private String createtime;
    private Bitmap bitmap;
    private String folderDial;
    private int pathStatus;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getDpi() { return dpi; }

    public void setDpi(String dpi) { this.dpi = dpi; }

    public String getFile() { return file; }

    public void setFile(String file) { this.file = file; }

    public String getNote() { return note; }

    public void setNote(String note) { this.note = note; }

    public String getCreatetime() { return createtime; }

    public void setCreatetime(String createtime) { this.createtime = createtime; }

    public Bitmap getBitmap() { return bitmap; }

    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

    public String getFolderDial() { return folderDial; }

    public void setFolderDial(String folderDial) { this.folderDial = folderDial; }

    public int getPathStatus() { return pathStatus; }

    public void setPathStatus(int pathStatus) { this.pathStatus = pathStatus; }

    /** Ordered by numeric id. */
    @Override
    public int compareTo(DialZipPreInfo o) {
        return Integer.compare(Integer.parseInt(id), Integer.parseInt(o.id));
    }
}
