package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.room.QueryInterceptorDatabase;
import androidx.work.WorkRequest;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Runnable holding a selector a and three objects, dispatching run to one of nine static helpers
 * across camera processing, audio, Room and WorkManager code. b, c and d are cast only inside run,
 * to the types the chosen branch needs, so whoever creates an instance must pair each selector
 * with matching objects or run throws ClassCastException. All fields are final, so repeated runs
 * call the same helper with the same arguments.
 */
public final class f implements Runnable {
    public final int a;

    public final Object b;

    public final Object c;

    public final Object d;

    @Override // java.lang.Runnable
    public final void run() {
        // Cases 0 through 7 are explicit, and 8 or any other value reaches the default.
        switch (this.a) {
            case 0:
                DefaultSurfaceProcessor.l((DefaultSurfaceProcessor) this.b, (Runnable) this.c, (Runnable) this.d);
                return;
            case 1:
                InternalImageProcessor.b((InternalImageProcessor) this.b, (ImageProcessor.Request) this.c, (CallbackToFutureAdapter.Completer) this.d);
                return;
            case 2:
                SurfaceProcessorNode.a((SurfaceProcessorNode) this.b, (SurfaceEdge) this.c, (Map.Entry) this.d);
                return;
            case 3:
                AudioSource.b((AudioSource) this.b, (Executor) this.c, (AudioSource.AudioSourceCallback) this.d);
                return;
            case 4:
                BufferedAudioStream.e((BufferedAudioStream) this.b, (AudioStream.AudioStreamCallback) this.c, (Executor) this.d);
                return;
            case 5:
                // Cases 5 and 6 share the receiver and String types but differ in the third
                // argument: an Object array for 5 and a List for 6.
                QueryInterceptorDatabase.R((QueryInterceptorDatabase) this.b, (String) this.c, (Object[]) this.d);
                return;
            case 6:
                QueryInterceptorDatabase.O((QueryInterceptorDatabase) this.b, (String) this.c, (List) this.d);
                return;
            case 7:
                // Here c is the future and d the worker wrapper.
                Processor.c((Processor) this.b, (ListenableFuture) this.c, (WorkerWrapper) this.d);
                return;
            default:
                // In the default branch b is a SettableFuture rather than a receiver object, and c
                // is the WorkManagerImpl.
                WorkerUpdater.b((SettableFuture) this.b, (WorkManagerImpl) this.c, (WorkRequest) this.d);
                return;
        }
    }

    /**
     * The selector is the third parameter, so f(x, y, 2, z) stores x, y and z in b, c and d and
     * runs case 2.
     */
    public f(Object obj, Object obj2, int i, Object obj3) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }
}
