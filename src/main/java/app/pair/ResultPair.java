/*
 * Immutable holder that pairs a Channel with a Response2; either value may be null.
 */
package app.pair;

import app.http.Channel;
import app.http.Response2;

import org.jetbrains.annotations.Nullable;

public final class ResultPair {

    @Nullable
    public final Channel first;
    @Nullable
    public final Response2 second;

    public ResultPair(@Nullable Channel first, @Nullable Response2 second) {
        this.first = first;
        this.second = second;
    }

}
