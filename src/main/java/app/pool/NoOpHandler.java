/*
 * PoolHandler implementation offered as one shared instance, declaring no methods itself.
 */
package app.pool;

public final class NoOpHandler implements PoolHandler {
   public static final NoOpHandler INSTANCE = new NoOpHandler();
}
