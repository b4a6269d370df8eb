/*
 * A set of objects kept in a power-of-two table that uses open addressing with linear probing.
 * add() scatters each hash, probes forward from its home slot to skip duplicates, and doubles the
 * table once size reaches three quarters of capacity. backShift() removes an entry at a known
 * slot. It pulls later entries in the same probe run backwards, so lookups that stop at the first
 * empty slot still find them.
 */
package app.async;

public final class ObjectHashSet<T> {

    public int size;
    public int mask;
    public int threshold;
    public T[] table;

    public ObjectHashSet() {
        // Rounds 16 up to a power of two, which gives 16, so mask is 15 and threshold is 12.
        int capacity = 1 << (32 - Integer.numberOfLeadingZeros(16 - 1));
        this.mask = capacity - 1;
        this.threshold = (int) (capacity * 0.75f);
        this.table = (T[]) new Object[capacity];
    }

    public final void add(Object key) {
        T[] table;
        int mask;
        T k;
        int index;
        table = this.table;
        mask = this.mask;
        // A null key throws here. The product is folded with its high half so that the masked low
        // bits depend on the whole hash.
        int hash = key.hashCode() * -1640531527;
        index = (hash ^ hash >>> 16) & mask;
        k = table[index];
        // A probe ends at the first null slot, and any equal key met on the way returns with the
        // set unchanged.
        if (k != null) {
            if (k.equals(key))
                return;
            for (;;) {
                T k$ = table[index = (index + 1) & mask];
                if (k$ == null)
                    break;
                if (k$.equals(key))
                    return;
            }
        }
        table[index] = (T) key;
        // The entry that fills the table to threshold triggers the resize; with capacity 16 this
        // is the 12th distinct key.
        if (++size >= threshold) {
            int ocap, ncap, nmask, j;
            Object[] nt;
            table = this.table;
            ocap = table.length;
            ncap = ocap << 1;
            nmask = ncap - 1;
            nt = new Object[ncap];
            j = ocap;
            int left = size;
            // rehash every entry into the doubled table
            while (left-- != 0) {
                // Scans the old table downwards, skipping empty slots, and stops once exactly size
                // entries have been placed.
                do {
                    k = table[--j];
                } while (k == null);
                hash = k.hashCode() * -1640531527;
                index = (hash ^ hash >>> 16) & nmask;
                if (nt[index] != null) do {
                    index = (index + 1) & nmask;
                } while (nt[index] != null);
                nt[index] = table[j];
            }
            this.mask = nmask;
            this.threshold = (int) (ncap * 0.75f);
            this.table = (T[]) nt;
        }
    }

    /**
     * k must be the slot of an entry already in the table, and mask and table must be this set's
     * current ones.
     */
    public final void backShift(int k, int mask, Object[] table) {
        Object key;
        int ideal, displacement;
        size--;
        for (int j = k + 1;;) {
            j &= mask;
            if ((key = table[j]) == null) {
                table[k] = null;
                return;
            }
            int hash = key.hashCode() * -1640531527;
            ideal = (hash ^ hash >>> 16) & mask;
            // An entry moves to k only if its home slot is not cyclically inside (k, j]. For
            // example, with mask 15, k 14 and j 1, an entry whose home is 13 moves, and one whose
            // home is 15 stays.
            if (k <= j ?
                    k >= ideal || ideal > j : k >= ideal && ideal > j) {
                table[k] = key;
                k = j;
            }
            j++;
        }
    }

}
