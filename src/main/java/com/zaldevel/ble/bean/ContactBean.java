/*
 * Serializable contact entry with a name and a number, built empty or copied from the protobuf
 * contacts message.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.NotificationProtos;

import java.io.Serializable;

public class ContactBean implements Serializable {

    /**
     * 联系人名字
     */
    public String contacts_name;

    /**
     * 联系人号码
     */
    public String contacts_number;

    public ContactBean(){

    }

    /**
     * Both strings are stored as the message returns them; the number is not trimmed or checked
     * for format.
     */
    public ContactBean(NotificationProtos.SEContacts contacts){
        this.contacts_name = contacts.getContactsName();
        this.contacts_number = contacts.getContactsNumber();
    }

    @Override
    public String toString() {
        return "ContactBean{" +
                "contacts_name='" + contacts_name + '\'' +
                ", contacts_number='" + contacts_number + '\'' +
                '}';
    }
}
