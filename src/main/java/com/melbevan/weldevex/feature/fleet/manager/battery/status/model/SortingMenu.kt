/*
 * Holds an Int title together with no-argument callbacks keyed by Int.
 */
package com.melbevan.weldevex.feature.fleet.manager.battery.status.model

data class SortingMenu(
    val title: Int,
    val selections: Map<Int, () -> Unit>
)
