package subscription

import app.checklist.flow.DriverDataAdapter
import app.locale.LocaleUtils
import app.support.SupportInfo

/**
 * The support contacts of the user's subscription, shown in the vehicle details header. They are
 * looked up by the country of the locale the app runs in, among the entries of [supportContacts].
 */
class SubscriptionSupportUseCase(
    private val localeUtils: LocaleUtils,
    private val supportContacts: DriverDataAdapter
) {
    /** The support contacts for the current country, or null where none are known. */
    suspend fun fetchSupportInfo(): SupportInfo? =
        supportContacts.entries[localeUtils.currentLocale.country] as SupportInfo?
}
