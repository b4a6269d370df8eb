/*
 * Callback interface through which the band's contact-sync progress reaches a listener.
 */
package contacts;

/**
 * Told how the band's contact sync goes: status 0 when it starts, 2 with the number of each
 * package sent, 1 when it is done.
 */
public interface ContactsStatusListener {
    void onContactsStatus(int status, int currentIndex);
}
