package evtalia.ui

import androidx.compose.runtime.Composable

/**
 * The "triggered by telematics" footer of a message, with its time stamp; drawn by
 * [TelematicsFooter].
 */
@Composable
fun TriggeredBy(messageTimestamp: String) = TelematicsFooter().TriggeredBy(messageTimestamp)
