/*
 * Registers a RequestPermission launcher whose granted-or-denied boolean goes to a SwitchLambda
 * built from both callbacks, then returns an ActionDispatchLambda that holds the launcher and the
 * permission string.
 */
package ui.launcher

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.contact.ActionDispatchLambda
import app.lambdas.SwitchLambda

@Composable fun rememberPermissionRequest(
    permission: String,
    onPermissionAccepted: () -> Unit,
    onPermissionDenied: () -> Unit
): ActionDispatchLambda {
    val contract = ActivityResultContracts.RequestPermission()
    // Keyed on both callbacks, so passing new lambdas rebuilds the result handler instead of
    // keeping stale ones.
    val dispatchFactory = remember(onPermissionAccepted, onPermissionDenied) {
        SwitchLambda(
            28,
            onPermissionAccepted,
            onPermissionDenied
        )
    }
    val launcher = rememberLauncherForActivityResult(contract, dispatchFactory as (Boolean) -> Unit)
    return ActionDispatchLambda(5, launcher, permission)
}
