/*
 * Serves as the content body of a box that measures its constraints. On each composition it stores
 * the scope's current constraints into the size resolver's state, then composes the content lambda
 * with a fresh ImageState built from the scope and the stored drawing settings. All fields are
 * final and set once by the constructor, and it keeps no other state.
 */
package app.imageloader;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.unit.Constraints;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import ui.layout.SizeResolver;

public final class BoxWithConstraintsLambda implements Function3<BoxWithConstraintsScope, Composer, Integer, Unit> {
    public final float alpha;
    public final Alignment alignment;
    public final ColorFilter colorFilter;
    public final ContentScale contentScale;
    public final SizeResolver sizeResolver;
    public final Function3 content;
    public final ImageRequestPainter placeholder;
    public final boolean debugOverlays;

    public BoxWithConstraintsLambda(SizeResolver sizeResolver, ComposableLambda content, ImageRequestPainter painter, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, boolean debugOverlays) {
        this.sizeResolver = sizeResolver;
        this.content = content;
        this.placeholder = painter;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.debugOverlays = debugOverlays;
    }

    @Override
    public Unit invoke(BoxWithConstraintsScope scope, Composer $composer, Integer changed) {
        invoke(scope, $composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(BoxWithConstraintsScope scope, Composer $composer, int $changed) {
        // When bits 1 to 3 carry no answer, this asks the composer whether scope changed. Flags of
        // 0 become 4 for a changed scope or 2 for an unchanged one, and flags that already hold
        // any of those bits are kept.
        $changed = ($changed & 14) == 0 ? (($composer.changed(scope) ? 4 : 2) | $changed) : $changed;
        if ((($changed & 91) == 18 && $composer.getSkipping()) == true) {
            $composer.skipToGroupEnd();
            return;
        }
        // Publishes the box constraints so the size resolver can read them.
        ((ConstraintsSizeResolver) this.sizeResolver).constraints.setValue(Constraints.box_impl(scope.getConstraints_msEJaDk()));
        // The constraints are written before the content runs, so a resolver read during this
        // composition sees the current box. The cast above throws ClassCastException for any other
        // SizeResolver type. Passing 0 as flags leaves the content to compare its argument itself.
        this.content.invoke(new ImageState(scope, this.placeholder, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.debugOverlays), $composer, 0);
    }
}
