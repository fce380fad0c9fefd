package buffer;

import java.util.logging.Logger;

/**
 * Logger shared by the buffered I/O classes.
 */
public abstract class BufferLogger {
    /**
     * Named "okio.Okio", so handlers configured for that name receive these records.
     */
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
