/*
 * Orders contacts by their sortLetter string, placing "@" first and "#" last, with all other
 * letters in natural String order.
 */
package listeners;

import com.evnenex.devices.bean.ContactPerson;

import java.util.Comparator;

/**
 * 字母排名优先级
 */
public final class ContactSortComparator implements Comparator<ContactPerson> {

    @Override
    public int compare(ContactPerson o1, ContactPerson o2) {
        if (o1.sortLetter.equals(o2.sortLetter)) {
            return 0;
        }
        // Equal letters have already returned 0, so two "@" or two "#" tie. For example, "@"
        // against "A" gives -1, and "#" against "Z" gives 1. A null sortLetter on o1 throws
        // NullPointerException.
        if (o1.sortLetter.equals("@")
                || o2.sortLetter.equals("#")) {
            return -1;
        } else if (o1.sortLetter.equals("#")
                || o2.sortLetter.equals("@")) {
            return 1;
        } else {
            return o1.sortLetter.compareTo(o2.sortLetter);
        }
    }
}
