/*
 * package app.messages.mapping2
 */
package app.messages.mapping2

import android.content.Intent
import android.os.Build
import app.notify.RumEventMapper as MetadataMapper
import app.notify.NotificationHelper
import app.datasource.AppDataHelper
import app.navigation.navigateToRoute
import app.navigation5.AppNavigator
import app.navigation5.EvtaLiaMapScreen
import app.navigation5.EvtaLiaMessageDetailsScreen
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails
import com.melbevan.weldevex.lib.model.evtaLia.MessagePayload
import com.melbevan.weldevex.lib.model.navigation.MessageDetailsArgs
import com.melbevan.weldevex.lib.model.user.UserRole

class NotificationIntentHandler(
    private val appNavigator: AppNavigator,
    private val notificationMetadataHelper: MetadataMapper,
    private val mapper: AppDataHelper,
    private val destinationRouteBuilder: NotificationHelper
) {

    fun handleIntent(intent: Intent) {
        val payload = intent.getBundleExtra("notification-payload-key") ?: return

        val notificationId = payload.getString("notification-id-key")
        val messageType = payload.getString("notification-type-key")

        // Both keys must be present; if either is absent metadata stays null and the let block
        // below is skipped.
        val metadata = if (notificationId != null && messageType != null) {
            NotificationMetadata(notificationId, messageType)
        } else {
            null
        }

        // API 33 and later use the typed getParcelable; older releases fall back to the deprecated
        // overload. A missing role becomes UNKNOWN, which matches no routed branch.
        val userRole = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            payload.getParcelable("user-role-key", UserRole::class.java)
        } else {
            @Suppress("DEPRECATION")
            payload.getParcelable<UserRole>(
                "user-role-key"
            )
        } ?: UserRole.UNKNOWN

        metadata?.let { meta ->
            val notificationType = AppDataHelper.messageTypeFromString(meta.messageType)
            // Only the notification id and message type come from the payload; every other field
            // is an empty string or zero. toLong throws NumberFormatException if the id is not
            // numeric, so the sender must supply numeric ids.
            val messageDetails = MessageDetails(
                false,
                "",
                MessagePayload("", "", "", "", "", "", "", 0.0f),
                meta.notificationId.toLong(),
                "",
                "",
                "",
                "",
                "",
                "",
                notificationType,
                "",
                ""
            )

            when (userRole) {
                UserRole.FLEET_MANAGER -> {
                    destinationRouteBuilder.let { helper ->
                        // Message types are grouped by their enum ordinal
                        when (notificationType.ordinal) {
                            // Types with these ordinals open the message details screen for the
                            // notification's message.
                            13, 12, 10, 11, 4, 6, 5, 7 -> {
                                appNavigator.navigateToRoute(
                                    EvtaLiaMessageDetailsScreen.toRoute(
                                        MessageDetailsArgs(messageDetails)
                                    )
                                )
                            }
                            // Ordinals 8 and 0 open the map screen instead; every other ordinal is
                            // ignored.
                            8, 0 -> {
                                appNavigator.navigateToRoute(
                                    EvtaLiaMapScreen.let {
                                        it.toRoute(
                                            MessageDetailsArgs(messageDetails)
                                        )
                                    }
                                )
                            }
                            else -> Unit
                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
