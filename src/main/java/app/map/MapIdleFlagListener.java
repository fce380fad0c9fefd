/*
 * Mirrors the map's idle state into a MutableStateFlow of Boolean: onMapIdle writes true and
 * onMapBusy writes false, so collectors see the latest state.
 */
package app.map;

import com.here.sdk.mapview.MapIdleListener;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MapIdleFlagListener implements MapIdleListener {
    public final MutableStateFlow flow;
    public final int variant;

    public MapIdleFlagListener(MutableStateFlow mutableStateFlow, int i) {
        this.variant = i;
        this.flow = mutableStateFlow;
    }

    @Override
    public final void onMapIdle() {
        // Both branches write the same value, so the variant never changes what is stored.
        switch (this.variant) {
            case 0:
                this.flow.setValue(Boolean.TRUE);
                break;
            default:
                this.flow.setValue(Boolean.TRUE);
                break;
        }
    }

    @Override
    public final void onMapBusy() {
        switch (this.variant) {
            case 0:
                this.flow.setValue(Boolean.FALSE);
                break;
            default:
                this.flow.setValue(Boolean.FALSE);
                break;
        }
    }
}
