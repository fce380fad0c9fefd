package app.map3;

import app.model3.DarkMapStyle;
import app.model3.MapStyle;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ScreenStates {
    /**
     * Starts with the literal strings "null", which initMapSdk receives until a real value is
     * set.
     */
    public static final MutableStateFlow<HereCredentials> placeholderState = StateFlowKt.MutableStateFlow(new HereCredentials("null", "null"));
    /**
     * The map style starts as the dark style.
     */
    public static final MutableStateFlow<MapStyle> sessionState = StateFlowKt.MutableStateFlow(new MapStyle(DarkMapStyle.instance));
}
