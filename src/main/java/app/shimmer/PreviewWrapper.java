/*
 * Shows the shared preview lambda inside ComposableHost.Content as a restartable composable, skips
 * work when the composer allows it, and registers a restart callback.
 */
package app.shimmer;

import app.fleet.compose.ComposeBridgeLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class PreviewWrapper {
    public static final void Preview(Composer composer, final int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(1466132425);
        // Content is composed when any change bits are set or the composer is not skipping;
        // otherwise skipToGroupEnd keeps the earlier output.
        if (changed != 0 || !composerStartRestartGroup.getSkipping()) {
            ComposableHost.Content((Function3) PreviewComposables.previewLambda, composerStartRestartGroup, 6);
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        // A restart callback is registered only when endRestartGroup returns a scope, and it
        // re-runs through ComposeBridgeLambda with the same changed value.
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope((c, i) -> {
                new ComposeBridgeLambda(changed, 18).invoke(c, i);
                return Unit.INSTANCE;
            });
        }
    }
}
