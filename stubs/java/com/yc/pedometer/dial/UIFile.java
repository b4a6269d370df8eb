// Stand-in for the vendor SDK's UIFile bean (vendor AAR not available): one face of the vendor
// dial list, as the list JSON names its fields; ordered by id.
package com.yc.pedometer.dial;

public class UIFile implements Comparable<UIFile> {
    private int id;
    private String name;
    private String picUrl;
    private String binUrl;
    private String zipUrl;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getPicUrl() { return picUrl; }
    public String getBinUrl() { return binUrl; }
    public String getZipUrl() { return zipUrl; }

    @Override
    public int compareTo(UIFile o) { return Integer.compare(id, o.id); }
}
