package b0

import java.util.concurrent.ExecutorService
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONObject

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

    companion object {
        /**
         * Reads the variants of a successful fetch response: a JSON object from flag key to a
         * variant with its optional value and payload. The response is closed.
         */
        @JvmStatic
        fun b(client: c_2, response: Response): Map<String, Variant> {
            response.use {
                val body = it.body?.string() ?: ""
                val json = JSONObject(body)
                val variants = LinkedHashMap<String, Variant>()
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val variantJson = json.optJSONObject(key) ?: continue
                    val value = if (variantJson.has("value")) variantJson.optString("value") else null
                    val payload = if (variantJson.has("payload")) variantJson.opt("payload") else null
                    variants[key] = Variant(value, payload)
                }
                return variants
            }
        }
    }
}
