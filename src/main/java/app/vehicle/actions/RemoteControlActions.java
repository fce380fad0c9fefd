/*
 * Button callbacks each receive the RemoteControl involved; long presses report begin and finish
 * separately, and resetting takes a delay in milliseconds.
 */
package app.vehicle.actions;

import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl;

public interface RemoteControlActions {
    void onRemoteButtonClicked(RemoteControl button);

    void onRemoteButtonLongPressedBegin(RemoteControl button);

    void onRemoteButtonLongPressedFinished(RemoteControl button);

    void dismissSnackbar();

    void resetRemoteButtonsToDefault(long delayInMillis);
}
