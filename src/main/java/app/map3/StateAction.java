package app.map3;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/**
 * Gives the current value of the state it holds. ScreenContent remembers one (kind 1) as the map
 * style provider, so the map reads the style of the latest session state.
 */
public final class StateAction implements Function0 {

    public final State state;

    public final int kind;

    public StateAction(State state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return state.getValue();
    }
}
