/*
 * Holds composable lambdas as static fields, each built once with a fixed integer key and tracking
 * off, so every composition reuses the same instances. The wrapped blocks are read from their
 * source fields when this class initializes.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsA {
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(301696865, false, CylaTiaScreenComponents.emptyPreview);
    public static final ComposableLambda dragHandleLambda = ComposableLambdaKt.composableLambdaInstance(-1539946369, false, CylaTiaScreenComponents.dragHandlePreview);
    /**
     * ExampleTextsLambda and LearnMoreImageLambda supply shared INSTANCE singletons rather than
     * fields of CylaTiaScreenComponents.
     */
    public static final ComposableLambda exampleTextsLambda = ComposableLambdaKt.composableLambdaInstance(-1791244913, false, ExampleTextsLambda.INSTANCE);
    public static final ComposableLambda imageLambda = ComposableLambdaKt.composableLambdaInstance(-342907488, false, CylaTiaScreenComponents.imagePreview);
    public static final ComposableLambda learnMoreImageLambda = ComposableLambdaKt.composableLambdaInstance(-1249193148, false, LearnMoreImageLambda.INSTANCE);
    public static final ComposableLambda imagePreviewLambda = ComposableLambdaKt.composableLambdaInstance(-394505005, false, CylaTiaScreenComponents.secondImagePreview);
}
