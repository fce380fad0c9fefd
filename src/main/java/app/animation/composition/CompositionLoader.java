/*
 * Loads an animation composition from a raw resource as a Callable, whose call() returns an
 * AsyncResult holding either the composition or the failure. It first picks a Context, preferring
 * the weakly held one and falling back to the application context. It then returns a cached
 * composition when the cache key finds one. Otherwise it opens the resource, checks its leading
 * bytes against the zip and gzip signatures, and hands the matching stream to
 * AddIssuesContinuation for parsing.
 */
package app.animation.composition;

import android.content.Context;
import android.content.res.Resources;

import buffer.BufferedByteSource;
import buffer.Buffers;
import buffer.SourceInputStream;

import com.airbnb.lottie.model.LottieCompositionCache;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import util.CompositionUtils;

public final class CompositionLoader implements Callable {
    // Arguments for loading animation
    public final WeakReference contextRef;
    /**
     * Used when the weak reference has been cleared by the time call() runs.
     */
    public final Context appContext;
    public final int rawResId;
    public final String cacheKey;

    public CompositionLoader(WeakReference contextRef, Context appContext, int rawResId, String cacheKey) {

        this.contextRef = contextRef;
        this.appContext = appContext;
        this.rawResId = rawResId;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        int callback = rawResId;
        Context context = (Context) contextRef.get();
        if (context == null) {
            context = appContext;
        }
        String str = cacheKey;
        AnimationComposition cached;
        // A null key skips the cache lookup; the same key, null or not, is still passed on to the
        // parser.
        if (str != null) {
            cached = LottieCompositionCache.getInstance().get(str);
        } else {
            cached = null;
        }
        if (cached != null) {
            return new AsyncResult(cached);
        }
        try {
            Resources res = context.getResources();
            InputStream inputStream = res.openRawResource(callback);
            BufferedByteSource source = Buffers.buffer(Buffers.source(inputStream));
            // Zip is tested before gzip, both on the same buffered source; data matching neither
            // signature is parsed as an uncompressed stream.
            if (AddIssuesContinuation.matchesMagic(source, AddIssuesContinuation.zipMagic)) {
                ZipInputStream zippedStream = new ZipInputStream(new SourceInputStream(source, 1));
                try {
                    AsyncResult result = AddIssuesContinuation.fromZipStream(context, zippedStream, str);
                    return result;
                } finally {
                    // The zip stream is closed here whether parsing returns or throws.
                    CompositionUtils.closeQuietly(zippedStream);
                }
            } else {
                if (AddIssuesContinuation.matchesMagic(source, AddIssuesContinuation.gzipMagic)) {
                    GZIPInputStream zippedStream_2;
                    try {
                        zippedStream_2 = new GZIPInputStream(new SourceInputStream(source, 1));
                        AsyncResult result = AddIssuesContinuation.fromInputStream(zippedStream_2, str);
                        return result;
                    } catch (IOException ioException) {
                        return new AsyncResult(ioException);
                    }
                }
                return AddIssuesContinuation.fromInputStream(new SourceInputStream(source, 1), cacheKey);
            }
        } catch (Resources.NotFoundException e) {
            // A missing resource id ends as a failed result rather than an exception thrown from
            // call().
            return new AsyncResult(e);
        }

    }
}
