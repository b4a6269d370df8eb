// Stand-in for the vendor SDK's SosCallInfo bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class SosCallInfo {
    private String name;
    public String getName() { return name; }
    private String phone;
    public String getPhone() { return phone; }

    public void setName(String name) { this.name = name; }

    public void setPhone(String phone) { this.phone = phone; }
}
