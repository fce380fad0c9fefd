package app.consent

/** Loads, reads and clears the consent stored under a key. */
interface ConsentMethodApi {

    suspend fun load(key: String): Any?

    suspend fun read(key: String): Any?

    suspend fun clear(key: String): Any?
}
