/*
 * Each instance owns a TaskHost built with 27, while the LinkedHashMap cache and lock object are
 * static and shared.
 */
package app.analytics2;

import java.util.LinkedHashMap;

import app.database.TaskHost;

public final class TrackingRegistry {

    public final TaskHost pool = new TaskHost(27);
    public static final LinkedHashMap cache = new LinkedHashMap();

    public static final Object lock = new Object();
}
