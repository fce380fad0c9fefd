package app.remote.switchmaps

import app.battery.status.SwitchLambda
import app.checklist.flow.DriverDataAdapter
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteCommandIssued
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.map
import com.melbevan.weldevex.lib.network.response.RemoteCommandResponse
import network.result.safeApiCall
import retrofit2.Response
import settings.remote.PostCommandLambda
import settings.remote.ReportCommandLambda
import settings.remote.SendPostLambda
import settings.remote.SubmitCommandLambda

/**
 * Issues [control] to the vehicle [vehicleId] through the remote command repository this use
 * case holds. The response gives the id of the issued command, or the reason it was refused.
 */
suspend fun DriverDataAdapter.sendRemoteCommand(
    vehicleId: String,
    control: RemoteControl
): ResultType<RemoteCommandIssued> {
    val repository = delegate as DriverDataAdapter
    val request: suspend () -> Response<RemoteCommandResponse?> = when (control) {
        RemoteControl.LOCK -> PostCommandLambda(repository, vehicleId)
        RemoteControl.UNLOCK -> ReportCommandLambda(repository, vehicleId)
        RemoteControl.CLIMATE_START -> SendPostLambda(repository, vehicleId)
        RemoteControl.CLIMATE_STOP -> SubmitCommandLambda(repository, vehicleId)
    }
    // Index 29 is past SwitchLambda's listed cases: its branch maps the command response.
    val mapper = SwitchLambda(this, 29)
    return safeApiCall(request).map { mapper(it) as RemoteCommandIssued }
}
