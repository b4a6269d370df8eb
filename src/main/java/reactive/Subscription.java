/*
 * Handle for requesting a count of further items or for cancelling.
 */
package reactive;

public interface Subscription {
    void request(long n);
    void cancel();
}
