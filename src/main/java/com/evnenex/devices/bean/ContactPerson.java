/*
 * The fields are public and mutable, so code can read or change them directly; the getters only
 * return them, and sortLetter has no getter.
 */
package com.evnenex.devices.bean;

/**
 * A phone contact picked for the watch: name, number and the letter it is grouped under.
 */
public class ContactPerson {
    public String name;
    public String phoneNumber;
    public String sortLetter;

    public ContactPerson(String name, String phoneNumber, String sortLetter) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.sortLetter = sortLetter;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
