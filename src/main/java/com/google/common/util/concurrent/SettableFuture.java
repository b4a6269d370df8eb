/*
 * Future completed by hand, where the first call to set or setException fixes its outcome.
 */
package com.google.common.util.concurrent;

public final class SettableFuture<V> extends AbstractFuture.TrustedFuture<V> {

    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    public final boolean set(V value) {
        // Null is stored as the NULL sentinel because null marks an unset future; the
        // compare-and-set then fails for every later call, which returns false.
        if (value == null) {
            value = (V) AbstractFuture.NULL;
        }
        if (!AbstractFuture.ATOMIC_HELPER.casValue(this, null, value)) {
            return false;
        }
        AbstractFuture.complete(this);
        return true;
    }
}
