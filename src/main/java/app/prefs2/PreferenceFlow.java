/*
 * A Flow that wraps another flow. Each collect wraps the downstream collector in a
 * NavigationEventCollector, which is given the preference key, mode 1 and the default value, and
 * then collects the source through it. Values reach the caller only through that wrapper.
 */
package app.prefs2;

import androidx.datastore.preferences.core.Preferences;

import app.main.NavigationEventCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PreferenceFlow implements Flow {

    public final Flow source;

    public final Preferences.Key key;

    public final Object defaultValue;

    public PreferenceFlow(Flow source, Preferences.Key key, Object defaultValue) {
        this.source = source;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result;
        // A new wrapper is made for each collect call, so separate collections share no collector.
        NavigationEventCollector mappedCollector = new NavigationEventCollector(collector, key, 1, defaultValue);
        result = source.collect(mappedCollector, continuation);
        // If the source suspends, the suspension marker is passed back so the caller's coroutine
        // suspends as well. Once the source completes without suspending, the result is Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
