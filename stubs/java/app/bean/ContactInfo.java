// Stand-in for the band SDK's contact bean (vendor AAR not available): the name and phone number
// of one contact that the band's contact sync (SyncRunnable kind 1) hands to the sender.
package app.bean;

public class ContactInfo {
    public String name;
    public String phoneNumber;

    public ContactInfo(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }
}
