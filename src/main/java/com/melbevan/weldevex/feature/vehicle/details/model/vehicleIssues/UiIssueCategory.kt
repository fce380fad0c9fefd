/*
 * Defines a fixed set of issue categories, each pairing an icon from Drawables with a subtitle
 * from StringResources.
 */
package com.melbevan.weldevex.feature.vehicle.details.model.vehicleIssues

import app.resources.Drawables
import app.resources.StringResources

/**
 * Each subclass is a singleton that passes its own pair to this constructor, so a category always
 * carries the same icon and subtitle.
 */
sealed class UiIssueCategory(val iconRes: Int, val subtitleRes: Int) {
    data object Good : UiIssueCategory(Drawables.ic_health_all_good, StringResources.youre_all_good)

    data object ActionNow : UiIssueCategory(Drawables.ic_action_now, StringResources.action_now)

    data object Overdue : UiIssueCategory(Drawables.ic_overdue, StringResources.overdue)

    data object OffTheRoad : UiIssueCategory(Drawables.ic_off_the_road, StringResources.off_the_road)

    data object ActionSoon : UiIssueCategory(Drawables.ic_action_soon, StringResources.action_soon)
}
