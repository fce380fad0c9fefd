/*
 * Builds sample UI states for previews. Every method returns a new UiState.Content with fixed
 * values and null as its second argument, and all callbacks are no-op lambdas. vehicleDetails
 * assembles its state from odometer, driver, statusItems and issues, so changing one of those also
 * changes the full details sample.
 */
package app.preview.states;

import animationutil.RemoteCommandEntryPointUiData;

import app.compose2.VehicleIssuesCardUiState;
import app.lights.VehicleOdometerData;
import app.lights.VehicleRangeData;
import app.listitem.ListItemStandardData;
import app.resources.Drawables;
import app.support.SupportInfo;
import app.vehicledetails.VehicleDetailsHeaderUiData;

import com.melbevan.weldevex.feature.vehicle.details.model.uiState.VehicleDetailsUiState;
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonsUiData;
import com.melbevan.weldevex.lib.core.model.UiState;
import com.melbevan.weldevex.lib.model.association.VehicleImage;
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType;

import kotlin.collections.CollectionsKt;

public abstract class PreviewUiStates {
    public static final UiState.Content<java.util.List<RemoteCommandEntryPointUiData>, com.melbevan.weldevex.lib.model.errorstate.ErrorState> remoteCommands() {
        // Three entry points in fixed order, each with its own drawable, label and no-op lambda.
        return new UiState.Content<>(CollectionsKt.listOf(new RemoteCommandEntryPointUiData[]{new RemoteCommandEntryPointUiData(Drawables.ic_security_lock_unlock, "Lock", NoOpUnitLambda1.INSTANCE), new RemoteCommandEntryPointUiData(Drawables.ic_climate_control_fan, "Climate", NoOpUnitLambda2.INSTANCE), new RemoteCommandEntryPointUiData(Drawables.ic_favorites_primary, "Other", NoOpUnitLambda3.INSTANCE)}), null);
    }

    public static final UiState.Content<ListItemStandardData, com.melbevan.weldevex.lib.model.errorstate.ErrorState> driver() {
        // listItem takes sixteen positional arguments. This one passes a name string, false, a
        // second string, and null or false everywhere else.
        return new UiState.Content<>(PreviewListItemsKt.listItem("John Doe", false, "Currently Driver", null, null, null, false, null, false, null, null, null, null, null, false, false), null);
    }

    public static final UiState.Content<VehicleDetailsUiState, com.melbevan.weldevex.lib.model.errorstate.ErrorState> vehicleDetails() {
        // The header content here uses SubscriptionType.FTE and carries a SupportInfo, unlike
        // vehicleHeader. The nested pieces come from the other methods, unset slots are null, and
        // the three trailing booleans are false, false, true.
        return new UiState.Content<>(new VehicleDetailsUiState(new UiState.Content(new VehicleDetailsHeaderUiData("AFHOAIEUG123", "Sample Dealer", new VehicleImage("", "", ""), SubscriptionType.FTE, new SupportInfo("support@dealer.example", "+33 (0) 1 00 00 00 00")), null), null, odometer(), new RemoteButtonsUiData(), null, null, driver(), null, null, null, null, statusItems(), issues("+20 more issues"), null, null, null, null, null, false, false, true), null);
    }

    public static final UiState.Content<VehicleDetailsHeaderUiData, com.melbevan.weldevex.lib.model.errorstate.ErrorState> vehicleHeader() {
        // Same id and dealer strings as the header inside vehicleDetails, but with
        // SubscriptionType.FT and null support info.
        return new UiState.Content<>(new VehicleDetailsHeaderUiData("AFHOAIEUG123", "Sample Dealer", new VehicleImage("", "", ""), SubscriptionType.FT, null), null);
    }

    public static final UiState.Content<ListItemStandardData, com.melbevan.weldevex.lib.model.errorstate.ErrorState> inspection() {
        // Compared with driver, this item fills the fifth and tenth slots with drawable ids boxed
        // as Integer and passes true in the fifteenth.
        return new UiState.Content<>(PreviewListItemsKt.listItem("Inspection", false, "You're up to date", null, Integer.valueOf(Drawables.ic_visual_search), null, false, null, false, Integer.valueOf(Drawables.ic_checkmark_green_48), null, null, null, null, true, false), null);
    }

    public static final UiState.Content<VehicleOdometerData, com.melbevan.weldevex.lib.model.errorstate.ErrorState> odometer() {
        // Holds the same reading twice, once with a unit and once as the bare number, plus a no-op
        // callback.
        return new UiState.Content<>(new VehicleOdometerData("45,629 miles", "45,629", NoOpUnitLambda4.INSTANCE), null);
    }

    public static final UiState.Content<java.util.List<ListItemStandardData>, com.melbevan.weldevex.lib.model.errorstate.ErrorState> statusItems() {
        // A one-element list, built with the same listItem helper as driver and inspection.
        return new UiState.Content<>(CollectionsKt.listOf(PreviewListItemsKt.listItem("Tire Pressure", false, "Good on all sides", null, Integer.valueOf(Drawables.ic_tire_pressure), null, false, null, false, null, null, null, null, null, false, false)), null);
    }

    public static final UiState.Content<VehicleIssuesCardUiState, com.melbevan.weldevex.lib.model.errorstate.ErrorState> issues(String moreIssuesText) {
        // The argument is stored right after the list of five sample lines; vehicleDetails passes
        // "+20 more issues". Both trailing callbacks are no-ops.
        return new UiState.Content<>(new VehicleIssuesCardUiState(Drawables.ic_action_now, "Health", "Action Now", CollectionsKt.listOf(new String[]{"I never though I'd be writing this", "But if you found it, and are reading this", "Then consider yourself a very, very ,very lucky human being, in this crazy crazy world", "cause we are alive, and breathing", "Happiness and freedom of thought is our choice. And nobody can take that away from us."}), moreIssuesText, NoOpUnitLambda5.INSTANCE, NoOpUnitLambda6.INSTANCE), null);
    }

    public static final UiState.Content<VehicleRangeData, com.melbevan.weldevex.lib.model.errorstate.ErrorState> range() {
        // Sample range with an 80 percent battery drawable and text. vehicleDetails does not use
        // it, so callers must request it separately.
        return new UiState.Content<>(new VehicleRangeData("175 miles", false, Integer.valueOf(Drawables.ic_battery_80), Integer.valueOf(Drawables.ic_charging_status_all_levels), "80%", null, true, null, true, false), null);
    }
}
