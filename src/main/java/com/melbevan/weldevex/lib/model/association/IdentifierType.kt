/*
 * Lists three identifier kinds as plain constants: REG_NUMBER, VIN and VEHICLE_ID.
 */
package com.melbevan.weldevex.lib.model.association

enum class IdentifierType {
    REG_NUMBER,
    VIN,
    VEHICLE_ID
}
