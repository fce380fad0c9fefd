/*
 * Static composable lambdas built once each, with fixed integer keys and tracking off, wrapping
 * blocks held in CylaTiaScreenComponents fields; those field values are taken when this class
 * initializes, so a later reassignment is not seen here.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsC {
    public static final ComposableLambda blankLambda = ComposableLambdaKt.composableLambdaInstance(1364618810, false, CylaTiaScreenComponents.blankPreview);
    public static final ComposableLambda placeholderLambda = ComposableLambdaKt.composableLambdaInstance(-1538858873, false, CylaTiaScreenComponents.placeholderPreview);
    public static final ComposableLambda spacerLambda = ComposableLambdaKt.composableLambdaInstance(46914653, false, CylaTiaScreenComponents.spacerPreview);
    public static final ComposableLambda productivityLambda = ComposableLambdaKt.composableLambdaInstance(-258827456, false, CylaTiaScreenComponents.productivityPreview);
}
