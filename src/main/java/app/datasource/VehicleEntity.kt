/*
 * Holds one fleet vehicle row. Its two nullable fields become SQL NULL when FleetEntityInserter
 * binds kind 0.
 */
package app.datasource

import com.melbevan.weldevex.lib.model.subscription.SubscriptionType

data class VehicleEntity(
	@JvmField val vin: String,
	@JvmField val id: String,
	@JvmField val name: String,
	@JvmField val model: String,
	@JvmField val year: String,
	@JvmField val segmentId: String?,
	@JvmField val subscriptionType: SubscriptionType?
)
