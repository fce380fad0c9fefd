package com.melbevan.weldevex.feature.logbook.details.api.model

import com.melbevan.weldevex.lib.network.response.EntryResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class UnmergeResponseJsonAdapterTest {

    // As the network module builds it: a Moshi.Builder with the one Kotlin adapter factory added.
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter(UnmergeResponse::class.java)

    @Test
    fun roundTripsOneEntry() {
        val response = UnmergeResponse(
            listOf(EntryResponse(42L, "BUSINESS", true, null, null, emptyList(), null))
        )
        val json = adapter.toJson(response)
        assertEquals(
            "{\"entries\":[{\"entryId\":42,\"classification\":\"BUSINESS\",\"isEditable\":true,\"trips\":[]}]}",
            json
        )
        assertEquals(response, adapter.fromJson(json))
        assertEquals("GeneratedJsonAdapter(UnmergeResponse).nullSafe()", adapter.toString())
    }

    @Test
    fun missingEntriesIsRejected() {
        val error = assertThrows(JsonDataException::class.java) { adapter.fromJson("{}") }
        assertEquals("Required value 'entries' missing at $", error.message)
    }
}
