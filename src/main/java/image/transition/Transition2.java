/*
 * A transition step started through its single run method.
 */
package image.transition;

public interface Transition2 {

    void run();
}
