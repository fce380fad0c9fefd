/*
 * Converts EntryApiRequest to and from JSON with Moshi. fromJson matches field names against the
 * options table and skips unknown names together with their values. It records in a bit mask
 * whether entryId appeared. If it did, the public constructor is called directly. If not, a
 * synthetic defaults constructor is looked up by reflection, cached and passed the mask, so Kotlin
 * applies entryId's default. toJson writes entryId and then trips.
 */
package com.melbevan.weldevex.feature.logbook.merge.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class EntryApiRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EntryApiRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("entryId", "trips")

    /**
     * Using the boxed Long type lets the adapter return null, so a JSON null for entryId is
     * accepted.
     */
    private val entryIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "entryId")
    private val tripsAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "trips")

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("EntryApiRequest").append(')') }

    @Volatile
    private var constructorRef: Constructor<EntryApiRequest>? = null

    override fun fromJson(reader: JsonReader): EntryApiRequest {
        reader.beginObject()
        var entryId: Long? = null
        var trips: List<Long>? = null
        // Bit 0 is cleared once entryId has been read; otherwise its default is applied.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    entryId = entryIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // An explicit null for trips throws here, while a missing trips field throws
                    // only after the object is closed.
                    trips = tripsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trips", "trips", reader)
                }
            }
        }
        reader.endObject()
        // A mask of -2 means entryId was read, so no default is needed. For example, {"trips":[1]}
        // leaves the mask at -1 and takes the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            return EntryApiRequest(entryId, trips ?: throw Util.missingProperty("trips", "trips", reader))
        } else {
            // The lookup runs only while constructorRef is null. After that the cached constructor
            // is reused.
            val constructorRef = this.constructorRef ?: EntryApiRequest::class.java.getDeclaredConstructor(Long::class.javaObjectType, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@EntryApiRequestJsonAdapter.constructorRef = this }
            return constructorRef.newInstance(entryId, trips ?: throw Util.missingProperty("trips", "trips", reader), mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EntryApiRequest?) {
        if (value_ == null) {
            // Null values must be handled by a nullSafe wrapper instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entryId")
        entryIdAdapter.toJson(writer, value_.entryId)
        writer.name("trips")
        tripsAdapter.toJson(writer, value_.trips)
        writer.endObject()
    }
}
