/*
 * Holds two static singletons shared process-wide: a TaskHost built with 3 and a
 * BitmapTransformer.
 */
package app.pools;

import app.database.TaskHost;

import media.BitmapTransformer;

public abstract class PoolHolder {
    public static final TaskHost pool = new TaskHost(3);
    public static final BitmapTransformer codec = new BitmapTransformer();
}
