/*
 * Holds one shared raw HashMap that starts empty with zero initial capacity.
 */
package app.di;

import java.util.HashMap;

@SuppressWarnings({"rawtypes", "unused"})
public abstract class EmptyRegistry {

    public static final HashMap cache = new HashMap(0);
}
