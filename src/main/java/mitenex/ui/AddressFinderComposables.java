/*
 * Holds seven composable lambdas, all created once when the class loads. Each wraps content
 * defined elsewhere under its own fixed integer key, with tracking turned off.
 */
package mitenex.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AddressFinderComposables {
    /**
     * Every key is distinct. Three of these lambdas wrap slots of BrowseSlotContent and differ
     * only in the slot they use.
     */
    public static final ComposableLambda filterBottomSheetHeader = ComposableLambdaKt.composableLambdaInstance(1028739154, false, BrowseSlotContent.iconSlot);
    public static final ComposableLambda cameraPreviewTitle = ComposableLambdaKt.composableLambdaInstance(-1582432661, false, CameraIconContent.INSTANCE);
    public static final ComposableLambda manageConnectedServicesBody = ComposableLambdaKt.composableLambdaInstance(365941526, false, SpacerItem.INSTANCE);
    public static final ComposableLambda listItem = ComposableLambdaKt.composableLambdaInstance(1662245076, false, AppBarActions.INSTANCE);
    public static final ComposableLambda savedVehiclesFilterLabel = ComposableLambdaKt.composableLambdaInstance(935804175, false, BrowseSlotContent.searchSlot);
    public static final ComposableLambda viewSubscriptionError = ComposableLambdaKt.composableLambdaInstance(413087130, false, ManagerBrowsePreview.INSTANCE);
    /**
     * Because the fields are static and final, every caller gets the same instance and none
     * rebuilds it.
     */
    public static final ComposableLambda managerScaffold = ComposableLambdaKt.composableLambdaInstance(731030347, false, BrowseSlotContent.scaffoldSlot);
}
