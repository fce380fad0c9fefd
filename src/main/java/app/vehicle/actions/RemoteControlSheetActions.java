/*
 * Unlike the long-press callbacks, the click callback here receives no RemoteControl argument; the
 * sheet can also be hidden or reloaded.
 */
package app.vehicle.actions;

import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl;

public interface RemoteControlSheetActions {
    void hideBottomSheet();

    void onRemoteButtonClicked();

    void onRemoteButtonLongPressedBegin(RemoteControl button);

    void onRemoteButtonLongPressedFinished(RemoteControl button);

    void reload();
}
