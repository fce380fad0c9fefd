/*
 * Creates four Compose lambda instances once at class load, each wrapping a shared singleton
 * content object; the integer is the lambda's key and false turns tracking off, so callers reuse
 * the same objects instead of allocating new ones.
 */
package app.logbook.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class VehicleComposables {

    public static final ComposableLambda errorStateLambda = ComposableLambdaKt.composableLambdaInstance(2035993892, false, LogbookTitleItem.instance);
    public static final ComposableLambda tripLambda = ComposableLambdaKt.composableLambdaInstance(-1113358589, false, TripListSpacerItem.instance);
    public static final ComposableLambda summaryLambda = ComposableLambdaKt.composableLambdaInstance(-506595355, false, EmptyStateItem.instance);
    public static final ComposableLambda detailsLambda = ComposableLambdaKt.composableLambdaInstance(-1454907198, false, SkeletonCardContent.instance);
}
