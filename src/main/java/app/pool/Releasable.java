/*
 * Flag holder that marks a pooled object as released; checkNotReleased throws
 * IllegalStateException once the flag is set.
 */
package app.pool;

public abstract class Releasable {
    public static final class ReleaseGuard extends Releasable {
        public volatile boolean released;

        public final void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
