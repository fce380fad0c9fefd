/*
 * Holds the identifiers a client sends with its data, keyed by an environment name given at
 * construction. It defines equality, hashing and text by hand over all five fields, private ones
 * included.
 */
package app.config

class Credentials(val envName: String) {
    private val clientToken: String = "<CLIENT_TOKEN>"
    private val variant: String = "releaseUnsigned"
    val rumApplicationId: String = "<RUM_APPLICATION_ID>"
    val serviceName: String? = null
    /**
     * Every field except envName has a fixed initializer, so two instances compare equal exactly
     * when their envName strings match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Credentials) return false
        if (clientToken != other.clientToken) return false
        if (envName != other.envName) return false
        if (variant != other.variant) return false
        if (rumApplicationId != other.rumApplicationId) return false
        if (serviceName != other.serviceName) return false
        return true
    }

    /**
     * Folds the same five fields as equals with the usual multiply-by-31 step, so equal instances
     * hash alike. A null serviceName contributes 0.
     */
    override fun hashCode(): Int {
        var result = clientToken.hashCode()
        result = 31 * result + envName.hashCode()
        result = 31 * result + variant.hashCode()
        result = 31 * result + rumApplicationId.hashCode()
        result = 31 * result + (serviceName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Credentials(clientToken=$clientToken, envName=$envName, variant=$variant, rumApplicationId=$rumApplicationId, serviceName=$serviceName)"
    }


}
