package app.datasource

import com.melbevan.weldevex.lib.model.subscription.SubscriptionType

/**
 * Written positionally by FleetEntityInserter kind 0; nullable fields bind as SQL NULL.
 */
data class VehicleEntity(
	val vin: String,
	val id: String,
	val name: String,
	val model: String,
	val year: String,
	val segmentId: String?,
	val subscriptionType: SubscriptionType?
)
