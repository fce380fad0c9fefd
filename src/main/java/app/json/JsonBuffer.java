/*
 * Base holding a mutable deque and an integer phase, both public per instance.
 */
package app.json;

import kotlin.collections.ArrayDeque;

abstract public class JsonBuffer {
    public final ArrayDeque buffer = new ArrayDeque();
    public int phase;

}
