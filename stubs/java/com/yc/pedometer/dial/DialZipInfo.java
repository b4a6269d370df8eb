// Stand-in for the vendor SDK's DialZipInfo (vendor AAR not available): one custom-dial zip
// template as the dial server lists it; Gson fills the fields from the list's JSON.
package com.yc.pedometer.dial;

public class DialZipInfo implements Comparable<DialZipInfo> {
    private String id;
    private String type;
    private String dpi;
    private String file;
    private String note;
    private String createtime;

    public String getId() { return id; }

    public String getType() { return type; }

    public String getDpi() { return dpi; }

    public String getFile() { return file; }

    public String getNote() { return note; }

    public String getCreatetime() { return createtime; }

    /** Ordered by numeric id. */
    @Override
    public int compareTo(DialZipInfo o) {
        return Integer.compare(Integer.parseInt(id), Integer.parseInt(o.id));
    }
}
