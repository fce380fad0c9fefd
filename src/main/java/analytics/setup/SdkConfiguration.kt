package analytics.setup

import app.notify.NotificationHelper
import com.amplitude.core.ServerZone
import core.ProviderHolder

/**
 * The two constructors store different types in endpoint, so readers must check its runtime type.
 */
abstract class SdkConfiguration {
//A class with an accessible property for the API key.
    val apiKey: String
//A property that holds either the API key with the appended elements, or the function given to the second constructor.
    val endpoint: Any?

    constructor(apiKey: String, vararg os: Any?) {
//Initialize the apiKey property with the provided key.
        this.apiKey = apiKey
//Declare an immutable variable tempKey, assign it to the apiKey parameter.
        val tempKey: String = apiKey
//Assign the result of the if expression to the variable result.
//If the condition os.isNotEmpty() is true, the code within the first
// pair of braces is executed. In this case, it creates a new StringBuilder
// instance called stringBuilder, initialized with the apiKey.
        val result =
            if (os.isNotEmpty()) {
                // Each extra argument is appended with literal braces kept: apiKey "k" with extras
                // 1 and "a" gives "k/{1}/{a}".
                val stringBuilder = StringBuilder(apiKey)
//A for loop is initiated, where obj takes each element from the os array
                for (element in os) {
//and it appends that element to the StringBuilder with a pattern /{objectValue}
                    stringBuilder.append("/{$element}")
                }
//Once the loop is complete, you convert the StringBuilder content into a String by
//calling stringBuilder.toString(), and assign that string to the result variable.
                stringBuilder.toString()
            } else {
//The variable result holds the final result of the if-else expression
//and it's either the apiKey with appended objects from os array or just the apiKey.
//Initialize the endpoint property with the result.
                tempKey
            }

        this.endpoint = result
    }

    constructor(
        apiKey: String,
        instanceName: String,
        storageProvider: NotificationHelper,
        loggerProvider: ProviderHolder,
        callback: Function3<*, *, *, *>?,
        serverZone: ServerZone,
        identifyInterceptStorageProvider: NotificationHelper,
        identityStorageProvider: NotificationHelper
    ) {
// Only the key and the function are kept; the other parameters are not stored.
        this.apiKey = apiKey
        // Endpoint is null here when no callback is passed.
        this.endpoint = callback
    }
}
