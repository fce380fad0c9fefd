/*
 * Loads an ImageRequest and draws it with optional background and foreground slots. It binds the
 * request, the default scope and the resolved loader into an ImageLoadState, then calls
 * ImageKt.image with center alignment, alpha 1.0, no color filter, default filter quality and true
 * in the debugOverlays position.
 */
package app.imageloader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.ContentScale;

import app.lambdas.DefaultTransformLambda;

import imageload.ImageRequest;
import imageload.loader.ImageLoader;

import kotlin.jvm.functions.Function1;

import ui.layout.SizeOption;

public abstract class ImageOverlayKt {
    public static final void imageOverlay(ImageRequest request, Modifier modifier, ComposableLambda backgroundContent, ComposableLambda foregroundContent, Function1 contentWrapper, ContentScale contentScale, Composer $composer, int $changed, int $default) {
        Function1 function1 = contentWrapper;
        // This group and the one opened below are closed by the two end calls at the bottom, inner
        // first; returning between them would leave the composer's groups unbalanced.
        $composer.startReplaceableGroup(-1555574782);
        DefaultTransformLambda transform = ImageRequestPainter.defaultTransform;
        // Bit 0x100 of $default marks contentWrapper as not supplied, so the argument is replaced
        // by null.
        if (($default & 0x100) != 0) {
            function1 = null;
        }
        Alignment alignment = Alignment.Companion.getCenter();
        int defaultFilterQuality = DrawScope.Companion.getDefaultFilterQuality_f_v9h1I();
        DefaultImageScope defaultImageScope = ImageLoaderProvider.defaultImageScope;
        ProvidableCompositionLocal localImageLoader = ImageLoaderLocals.localImageLoader;
        ImageLoader imageLoader = ImageLoaderProvider.imageLoader($composer);
        $composer.startReplaceableGroup(-1545157471);
        ImageLoadState state = new ImageLoadState(request, defaultImageScope, imageLoader);
        SizeOption sizeOption = ImageDefaults.sizeOption;
        // With both slots null the shared default content is used; otherwise OverlayContentLambda
        // wraps them. A non-null wrapper is passed as PainterStateLambda variant 0.
        ImageKt.image(state, modifier, transform, function1 == null ? null : new PainterStateLambda(null, function1, 0, null), alignment, contentScale, 1.0F, null, defaultFilterQuality, true, (backgroundContent == null && foregroundContent == null) ? ImageComposableSingletons.defaultContent : ComposableLambdaKt.composableLambdaInstance(750771424, true, new OverlayContentLambda(backgroundContent, null, foregroundContent)), $composer, 1572912, 0);
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
    }
}
