/*
 * Lists five environments, from UNKNOWN and MOCK through PROD.
 */
package com.melbevan.weldevex.lib.model.debug

enum class Environment {
    UNKNOWN,
    MOCK,
    DEV,
    STAGE,
    PROD
}
