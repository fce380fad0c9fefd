/*
 * Holds one issue entry decoded from a JSON network response, with dates kept as raw strings and a
 * nested ServiceRuleReference.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time; every property defaults to null, so absent keys
 * decode as null, and the Any? fields keep whatever Moshi's untyped mapping yields.
 */
@JsonClass(generateAdapter = true)
data class IssuesItem(

	val severity: String? = null,

	val sourceId: String? = null,

	val issueId: Int? = null,

	val images: List<Any?>? = null,

	val acknowledged: Boolean? = null,

	val warningCode: Any? = null,

	val symptomKey: Any? = null,

	val description: String? = null,

	val active: Boolean? = null,

	val source: String? = null,

	val diagnosticTroubleCode: Any? = null,

	val recommendedAction: String? = null,

	val lastUpdatedDate: String? = null,

	val serviceRuleReference: ServiceRuleReference? = null,

	val createdDate: String? = null,

	val name: String? = null,

	val missing: Boolean? = null,

	val vin: String? = null,

	val fixed: Boolean? = null,

	val customerActionKey: Any? = null,

	val id: Int? = null,

	val key: String? = null,

	val vehicleUuid: String? = null,

	val tires: List<Any?>? = null
)
