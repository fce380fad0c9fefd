/*
 * Ensures push registration whenever the config reports push notifications enabled.
 */
package app.messages.mapping2

import processing.NotificationProcessor as ReportIssueRepository

class PushEnabledCheckLambda(
    private val config: ReportIssueRepository
) {
    suspend operator fun invoke() {
        config.pushRegistrationManager.let {
            it.configProvider.isPushNotificationsEnabled().let { enabled ->
                if (enabled) {
                    // When push is disabled, registration is neither performed nor undone here.
                    it.ensureRegistered()
                }
            }
        }
    }
}
