package app.util

import android.content.Context
import android.content.SharedPreferences
import app.sysinfo.VehicleInfoSource
import com.google.gson.Gson
import com.here.sdk.core.engine.SDKNativeEngine
import com.here.sdk.core.engine.SDKOptions

object AppUtils {

    @JvmStatic
    fun appendPathParams(route: String, vararg pathParams: Pair<String, Any?>): String =
        route.appendPathParams(*pathParams)

    @JvmStatic
    fun buildRoute(route: String, vararg pathParams: Pair<String, Any?>): String =
        route.appendPathParams(*pathParams)

    @JvmStatic
    fun toJsonString(value: Any?): String = value.toJsonString()

    @JvmStatic
    fun toJson(value: Any?): String = value.toJsonString()

    /**
     * Null when the JSON is the literal null or empty.
     */
    @JvmStatic
    fun <T> fromJson(json: String, type: Class<T>): T? = Gson().fromJson(json, type)

    @JvmStatic
    fun <T> fromJson2(json: String, type: Class<T>): T = Gson().fromJson(json, type)

    @JvmStatic
    fun <T> createFromJson(json: String, type: Class<T>): T? = Gson().fromJson(json, type)

    @JvmStatic
    fun <T> deserialize(json: String, type: Class<T>): T? = Gson().fromJson(json, type)

    /**
     * Copies every entry of source into target, keeping each value's type.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun copyPreferences(source: SharedPreferences, target: SharedPreferences) {
        val editor = target.edit()
        for (entry in source.all.entries) {
            val key = entry.key
            when (val value = entry.value) {
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Set<*> -> editor.putStringSet(key, value as Set<String>)
            }
        }
        editor.apply()
    }

    /** Starts the map SDK's shared engine for [context] with the app's access key pair. */
    @JvmStatic
    fun initMapSdk(context: Context, accessKeyId: String, accessKeySecret: String) {
        SDKNativeEngine.makeSharedInstance(context, SDKOptions(accessKeyId, accessKeySecret))
    }

    /**
     * The User-Agent of upload requests: the system's HTTP agent, or when that is blank one made
     * from the make and model that [infoProvider] gives.
     */
    @JvmStatic
    fun createUserAgent(infoProvider: VehicleInfoSource): String {
        val systemAgent = System.getProperty("http.agent")
        if (systemAgent != null && systemAgent.trim().length > 0) return systemAgent
        return "Android (" + infoProvider.make + " " + infoProvider.modelName + ")"
    }

    /** Clears the history and every cookie of [webView], the cookie removal flushed to storage. */
    @JvmStatic
    fun clearWebViewData(webView: android.webkit.WebView) { webView.clearHistory(); android.webkit.CookieManager.getInstance().run { removeAllCookies(null); flush() } }
}
