/*
 * Captures every argument of one ImageKt.image call, including both changed-flag words, so the
 * composition can replay the call when its scope recomposes. Fields are final and set once, and
 * invoke forwards them in the same order the constructor took them.
 */
package app.imageloader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ImageOverlayLambda implements Function2<Composer, Integer, Unit> {
    public final float alpha;
    public final Alignment alignment;
    public final int changedFlags;
    public final int changedFlags2;
    public final ColorFilter colorFilter;
    /**
     * content and contentWrapper are declared with wide function types but are assigned only from
     * the constructor's ComposableLambda and PainterStateLambda parameters, so the casts in invoke
     * always succeed.
     */
    public final Function3 content;
    public final Function1 transform;
    public final Function1 contentWrapper;
    public final ContentScale contentScale;
    public final boolean debugOverlays;
    public final int filterQuality;
    public final Modifier modifier;
    public final ImageLoadState request;

    public ImageOverlayLambda(ImageLoadState request, Modifier modifier, Function1 transform, PainterStateLambda contentWrapper, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean debugOverlays, ComposableLambda content, int changed, int changed1) {
        this.request = request;
        this.modifier = modifier;
        this.transform = transform;
        this.contentWrapper = contentWrapper;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.filterQuality = filterQuality;
        this.debugOverlays = debugOverlays;
        this.content = content;
        this.changedFlags = changed;
        this.changedFlags2 = changed1;
    }

    @Override
    public Unit invoke(Composer $composer, Integer changed) {
        invoke($composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        PainterStateLambda contentWrapper = (PainterStateLambda) this.contentWrapper;
        ComposableLambda content = (ComposableLambda) this.content;
        // Bit 0 is set only on the first flags word, which forces the replayed call to run; the
        // second word goes through updateChangedFlags without it. The incoming $changed is not
        // used.
        ImageKt.image(this.request, this.modifier, this.transform, contentWrapper, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.filterQuality, this.debugOverlays, content, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
    }
}
