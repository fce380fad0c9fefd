/*
 * Combines Subscriber and Publisher, so one object both receives and emits items.
 */
package app.reactivestreams;

public interface Processor2 extends Subscriber, Publisher {
}
