/*
 * A source of items that accepts a Subscriber to deliver them to.
 */
package app.reactivestreams;

public interface Publisher {
    void subscribe(Subscriber subscriber);
}
