/*
 * A factory that returns a newly constructed SecureRandom on every call.
 */
package security.random

import java.security.SecureRandom

internal val secureRandomFactory: () -> SecureRandom
    get() = { SecureRandom() }
