/*
 * Shares one function that returns a push notification response's subscriptionId.
 */
package notifications

import com.melbevan.weldevex.lib.network.response.PushNotificationResponse

class SubscriptionIdExtractor {
    companion object {
        val instance = { response: PushNotificationResponse -> response.subscriptionId }
    }
}
