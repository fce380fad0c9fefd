/*
 * Captures every argument of one ImageKt.ImageWithPainter call so the composition can replay that
 * call when the scope recomposes. Invoking it passes the stored values unchanged, plus flags
 * derived from the original ones.
 */
package app.imageloader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageContentLambda implements Function2<Composer, Integer, Unit> {
    public final float alpha;
    public final Alignment alignment;
    public final int changedFlags;
    public final ColorFilter colorFilter;
    public final String contentDescription;
    public final ContentScale contentScale;
    public final Modifier modifier;
    public final Painter painter;
    public final ImageState state;
    public final boolean useFilter;

    /**
     * The haveBitmaps argument is stored as useFilter and passed back in the same position, so
     * both names refer to one value.
     */
    public ImageContentLambda(ImageState state, Modifier modifier, Painter image, String contentDescription, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colourFilter, boolean haveBitmaps, int $changed) {
        this.state = state;
        this.modifier = modifier;
        this.painter = image;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colourFilter;
        this.useFilter = haveBitmaps;
        this.changedFlags = $changed;
    }

    @Override
    public Unit invoke(Composer $composer, Integer changed) {
        invoke($composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Setting bit 0 on the saved flags forces the replayed call to run rather than skip, and
        // updateChangedFlags adapts the saved bits for reuse. The incoming $changed is not used.
        ImageKt.ImageWithPainter(this.state, this.modifier, this.painter, this.contentDescription, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.useFilter, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }
}
