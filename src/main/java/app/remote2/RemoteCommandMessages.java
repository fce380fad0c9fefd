/*
 * Contract that yields a RemoteCommandMessage for a RemoteControl in four cases: issuing, success,
 * failure, and a press-and-hold hint.
 */
package app.remote2;

import app.remote.switchmaps.RemoteFailureReason;

import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteCommandMessage;
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl;

public interface RemoteCommandMessages {
    /**
     * This is the only method that takes a RemoteFailureReason as well as the control.
     */
    RemoteCommandMessage getFailureCommandMessage(RemoteControl remoteControl, RemoteFailureReason remoteFailureReason);

    RemoteCommandMessage getIssuingCommandMessage(RemoteControl remoteControl);

    RemoteCommandMessage getPressAndHoldHintMessage(RemoteControl remoteControl);

    RemoteCommandMessage getSuccessCommandMessage(RemoteControl remoteControl);
}
