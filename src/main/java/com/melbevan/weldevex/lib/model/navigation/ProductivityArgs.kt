/*
 * Holds one vin string; the empty companion lets extensions be declared on
 * ProductivityArgs.Companion.
 */
package com.melbevan.weldevex.lib.model.navigation

data class ProductivityArgs(
    val vin: String
) {

    companion object

}
