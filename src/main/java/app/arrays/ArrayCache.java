/*
 * Holds a shared LogSink built with argument 7 and a zero-length LogSink array, both set when the
 * class loads.
 */
package app.arrays;

import app.telemetry.bridge.LogSink;
import java.util.ArrayList;

public abstract class ArrayCache {
    public static final LogSink cache = new LogSink(7);
    public static volatile LogSink[] emptyArray;

    static {
        new ArrayList<>();
        emptyArray = new LogSink[0];
    }
}
