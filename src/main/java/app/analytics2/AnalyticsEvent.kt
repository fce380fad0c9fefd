/*
 * Holds one analytics event, which is a type plus optional property, group and group-property
 * maps, with a readable string form.
 */
package app.analytics2

data class AnalyticsEvent(
	val eventType: String,
	val eventProperties: Map<*, *>?,
	val userProperties: Map<*, *>?,
	val groups: Map<*, *>?,
	val groupProperties: Map<*, *>?
){
	override fun toString(): String {
		return "Event(eventType=$eventType, eventProperties=$eventProperties, userProperties=$userProperties, groups=$groups, groupProperties=$groupProperties)"
	}
}
