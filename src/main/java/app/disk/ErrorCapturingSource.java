package app.disk;

import buffer.Buffer;
import buffer.ForwardingSource;
import buffer.Source;

import java.io.IOException;

/**
 * Keeps the exception from a failed read in lastError before rethrowing it unchanged.
 */
public final class ErrorCapturingSource extends ForwardingSource {
    /**
     * Not cleared by later successful reads.
     */
    public Exception lastError;

    public ErrorCapturingSource(Source delegate) {
        super(delegate);
    }

    @Override // buffer.ForwardingSource, buffer.Source
    public final long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            this.lastError = e;
            throw e;
        }
    }
}
