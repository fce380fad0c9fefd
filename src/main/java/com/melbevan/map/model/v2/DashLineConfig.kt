package com.melbevan.map.model.v2

/**
 * Gap and dash lengths of a dashed line.
 */
data class DashLineConfig(
  val gapLength: Int = 4,
  val dashLength: Int? = 2
)
