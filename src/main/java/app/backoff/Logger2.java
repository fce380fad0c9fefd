/*
 * Logging contract: a debug message, or an error message with its throwable.
 */
package app.backoff;

public interface Logger2 {
    void debug(String message);

    void error(String message, Throwable e);
}
