package app.threading;

/**
 * The main thread, looked up once by the first caller that needs it and kept for every later
 * check.
 */
public final class ThreadChecks {
    public static volatile Thread mainThread;

    private ThreadChecks() {
    }
}
