/*
 * Holds two composable lambdas created once at class load under fixed numeric keys, wrapping
 * LoadingPlaceholder.LOADING_PLACEHOLDER and ImageNotFoundPlaceholder.IMAGE_NOT_FOUND_PLACEHOLDER.
 */
package app.imagegallery;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewComposables {
    public static final ComposableLambda primaryComposable = ComposableLambdaKt.composableLambdaInstance(496797170, false, LoadingPlaceholder.LOADING_PLACEHOLDER);
    public static final ComposableLambda secondaryComposable = ComposableLambdaKt.composableLambdaInstance(406577448, false, ImageNotFoundPlaceholder.IMAGE_NOT_FOUND_PLACEHOLDER);
}
