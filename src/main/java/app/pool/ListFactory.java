/*
 * Pool factory that returns a new, empty ArrayList on each call.
 */
package app.pool;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class ListFactory implements ObjectPools.Factory {
    @NonNull
    @Override
    public final Object create() {
        return new ArrayList<>();
    }
}
