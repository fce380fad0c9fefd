package b0

import java.util.concurrent.ExecutorService
import okhttp3.OkHttpClient

/** An experiments client for the key [apiKey]; it keeps the user that its variants are for. */
class c_2(
    @JvmField val apiKey: String,
    @JvmField val config: j_2,
    @JvmField val httpClient: OkHttpClient,
    @JvmField val storage: Ka.a_2,
    @JvmField val executorService: ExecutorService,
) : g {

    @Volatile
    @JvmField
    var user: l_2? = null

    override fun a(user: l_2?) {
        this.user = user
    }
}
