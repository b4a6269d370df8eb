// Stand-in for the vendor SDK's ContactsInfo bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class ContactsInfo {
    private String name;
    private String phone;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getPhone() { return phone; }

    public void setPhone(String phone) { this.phone = phone; }
}
