/*
 * Supplies coroutine contexts from three lazily built holders: main, IO and default, each
 * initialised from DispatcherProvider on first read. The getters return the Lazy holders
 * themselves, so callers decide when a context gets built. getContext forces the main holder.
 */
package app.coroutines;

import app.coroutines.provider.CoroutineContextProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineContexts extends dispatchers.CoroutineDispatchers implements CoroutineContextProvider {
    public final Lazy context$delegate = LazyKt.lazy(DispatcherProvider.MAIN);
    public final Lazy ioContext$delegate = LazyKt.lazy(DispatcherProvider.IO);
    public final Lazy defaultContext$delegate = LazyKt.lazy(DispatcherProvider.DEFAULT);

    @SuppressWarnings("unchecked")
    public final Lazy<CoroutineContext> getDefaultDispatcher() { return (Lazy<CoroutineContext>) this.defaultContext$delegate; }

    @SuppressWarnings("unchecked")
    public final Lazy<CoroutineContext> getBackgroundDispatcher() { return (Lazy<CoroutineContext>) this.ioContext$delegate; }

    @SuppressWarnings("unchecked")
    public final Lazy<CoroutineContext> getLazyContext() { return (Lazy<CoroutineContext>) this.context$delegate; }

    @Override // app.coroutines.provider.CoroutineContextProvider
    public final CoroutineContext getContext() {
        // The first call builds the main context; later calls return that same cached value.
        return (CoroutineContext) this.context$delegate.getValue();
    }
}
