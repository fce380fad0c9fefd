/*
 * Shows an ImageRequest with up to three painters. It builds an ImageLoadState from the request,
 * the default scope and the resolved loader, then calls ImageCoreKt.image with center alignment,
 * alpha 1.0 and default filter quality. When any painter is given, they go into a
 * PainterStateLambda of variant 1 in the order painter, painter3, and painter2 last.
 */
package app.imageloader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import imageload.ImageRequest;
import imageload.loader.ImageLoader;

import ui.layout.SizeOption;

public abstract class PainterImageKt {
    public static final void image(ImageRequest imageRequest, Modifier modifier, Painter painter, Painter painter2, Painter painter3, ContentScale contentScale, Composer $composer, int $changed) {
        $composer.startReplaceableGroup(1693837359);
        Alignment alignment = Alignment.Companion.getCenter();
        int defaultFilterQuality = DrawScope.Companion.getDefaultFilterQuality_f_v9h1I();
        DefaultImageScope defaultImageScope = ImageLoaderProvider.defaultImageScope;
        ProvidableCompositionLocal localImageLoader = ImageLoaderLocals.localImageLoader;
        ImageLoader imageLoader = ImageLoaderProvider.imageLoader($composer);
        $composer.startReplaceableGroup(-1481548872);
        ImageLoadState state = new ImageLoadState(imageRequest, defaultImageScope, imageLoader);
        // In the call below, the flags expression reduces to ($changed & 0x380) | 0x180030. After
        // the shift and the 0x380 mask the constant 0x248238 leaves no bits, so only bits 7 to 9
        // of the caller's flags pass through.
        SizeOption sizeOption = ImageDefaults.sizeOption;
        // Without any painter the default transform is used.
        ImageCoreKt.image(state, modifier,
                painter == null && painter2 == null && painter3 == null ? ImageRequestPainter.defaultTransform
                : new PainterStateLambda(painter, painter3, 1, painter2), null, alignment, contentScale, 1.0F, null,
                defaultFilterQuality, true, $composer, ($changed << 3 & 0x1c00 | 0x248238) >> 3 & 0x380 | 0x180030, 0);
        // Closes the two groups opened above, inner first.
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
    }
}
