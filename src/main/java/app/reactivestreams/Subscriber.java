/*
 * Callbacks for a subscription, for each item, for an error and for completion.
 */
package app.reactivestreams;

public interface Subscriber {
    void onComplete();
    void onError(Throwable throwable);
    void onNext(Object data);
    void onSubscribe(Subscription subscription);
}
