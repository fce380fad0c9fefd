package mitenex.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AddressFinderComposables {
    /**
     * Each lambda is built once at class load with a fixed key; keys must stay unique so Compose
     * keeps their identities apart.
     */
    public static final ComposableLambda filterBottomSheetHeader = ComposableLambdaKt.composableLambdaInstance(1028739154, false, BrowseSlotContent.FILTER_BOTTOM_SHEET_HEADER);
    public static final ComposableLambda cameraPreviewTitle = ComposableLambdaKt.composableLambdaInstance(-1582432661, false, CameraIconContent.CAMERA_PREVIEW_TITLE);
    public static final ComposableLambda manageConnectedServicesBody = ComposableLambdaKt.composableLambdaInstance(365941526, false, SpacerItem.MANAGE_CONNECTED_SERVICES_BODY);
    public static final ComposableLambda listItem = ComposableLambdaKt.composableLambdaInstance(1662245076, false, AppBarActions.LIST_ITEM);
    /**
     * Several entries share BrowseSlotContent but differ by key, so each is still a separate
     * lambda instance.
     */
    public static final ComposableLambda savedVehiclesFilterLabel = ComposableLambdaKt.composableLambdaInstance(935804175, false, BrowseSlotContent.SAVED_VEHICLES_FILTER_LABEL);
    public static final ComposableLambda viewSubscriptionError = ComposableLambdaKt.composableLambdaInstance(413087130, false, ManagerBrowsePreview.VIEW_SUBSCRIPTION_ERROR);
    public static final ComposableLambda managerScaffold = ComposableLambdaKt.composableLambdaInstance(731030347, false, BrowseSlotContent.MANAGER_SCAFFOLD);
}
