/*
 * Pairs a MutableStateFlow with a Function1 callback as a ValueCallback; it only stores the two in
 * final fields and declares no methods itself.
 */
package app.map;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.model3.ValueCallback;

public final class FlowSubscriber implements ValueCallback {
    public final MutableStateFlow flow;
    public final Function1 onChange;

    public FlowSubscriber(MutableStateFlow flow, Function1 function1) {
        this.flow = flow;
        this.onChange = function1;
    }
}
