/*
 * The subscriber's handle: request a number of items, or cancel.
 */
package app.reactivestreams;

public interface Subscription {
    void cancel();
    void request(long count);
}
