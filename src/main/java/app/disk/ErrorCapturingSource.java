/*
 * Passes each read straight to the delegate source, but when a read throws, stores that exception
 * in lastError before rethrowing it, so code holding this source can check the failure after an
 * outer reader has given up.
 */
package app.disk;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import java.io.IOException;

public final class ErrorCapturingSource extends ForwardingSource {
    public Exception lastError;

    public ErrorCapturingSource(Source delegate) {
        super(delegate);
    }

    @Override // okio.ForwardingSource, okio.Source
    public final long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            this.lastError = e;
            throw e;
        }
    }
}
