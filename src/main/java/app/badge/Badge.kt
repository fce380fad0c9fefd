/*
 * Holds one badge's type, whether it should be shown, and its count.
 */
package app.badge

data class Badge(val badgeId: BadgeType, val shouldShowBadge: Boolean, val count: Int)
