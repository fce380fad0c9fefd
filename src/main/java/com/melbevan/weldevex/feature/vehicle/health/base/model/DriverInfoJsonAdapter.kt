package com.melbevan.weldevex.feature.vehicle.health.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for converting between JSON and DriverInfo
 */
class DriverInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DriverInfo>() {

	/**
	 * selectName returns the index in this list: 0 is driverName and 1 is driverId.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("driverName", "driverId")
	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "driverName")

	/**
	 * Used to convert from JSON driver info.
	 * @param reader: JSON reader
     */
	override fun fromJson(reader: JsonReader): DriverInfo {
		reader.beginObject()
		var driverName: String? = null
		var driverId: String? = null

		while (reader.hasNext()) {
			// Unknown keys return -1, and both the name and its value are skipped. If a key
			// repeats, the last value read is kept.
			when (reader.selectName(options)) {
				0 -> {
					driverName = stringAdapter.fromJson(reader)
				}
				1 -> {
					driverId = stringAdapter.fromJson(reader)
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// No field is required, so a key that never appears stays null.
		return DriverInfo(driverName, driverId)
	}

	/**
	 * Used to convert to JSON driver info.
	 * @param writer: JSON writer
	 * @param value: driver info
     */
	override fun toJson(writer: JsonWriter, value: DriverInfo?) {
		// A null top-level value is rejected here. Nullable fields are still passed to the string
		// adapter.
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("driverName")
		stringAdapter.toJson(writer, value.driverName)
		writer.name("driverId")
		stringAdapter.toJson(writer, value.driverId)
		writer.endObject()
	}

	override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(DriverInfo)") }
}
