/*
 * Holds a static lock object and a static raw LinkedHashMap shared by every instance, while each
 * instance creates its own FleetDataCoordinator and TaskHost.
 */
package app.analytics.identity;

import java.util.LinkedHashMap;

import app.database.TaskHost;

public final class SyncRegistry {
    public static final Object lock = new Object();
    public static final LinkedHashMap cache = new LinkedHashMap();
    public final FleetDataCoordinator pool = new FleetDataCoordinator(0);
    public final TaskHost queue = new TaskHost(9);
    public SyncRegistry() {
    }
}
