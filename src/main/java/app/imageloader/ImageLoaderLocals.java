/*
 * Holds one static composition local for the image loader, which defaults through a
 * SelectorSupplier built with 7; ImageLoaderProvider reads it.
 */
package app.imageloader;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.model2.SelectorSupplier;

public abstract class ImageLoaderLocals {
    public static final ProvidableCompositionLocal localImageLoader = CompositionLocalKt.staticCompositionLocalOf(new SelectorSupplier(7));
}
