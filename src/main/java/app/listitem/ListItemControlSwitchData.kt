/*
 * Holds the inputs for ListItemControlSwitch, with hand-written equality, hashing and text form.
 * supportingText and leadingIcon are fixed to null in the body, so every instance has neither.
 * Equality also compares the onClicked function, so instances holding different lambda objects are
 * unequal.
 */
package app.listitem

class ListItemControlSwitchData(
    val headlineText: String,
    val isOn: Boolean,
    val onClicked: (Boolean) -> Unit
) {
    /**
     * These are set in the body, not the constructor, so no caller can give a value.
     */
    val supportingText: String? = null
    val leadingIcon: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListItemControlSwitchData) return false
        if (headlineText != other.headlineText) return false
        if (supportingText != other.supportingText) return false
        if (leadingIcon != other.leadingIcon) return false
        if (isOn != other.isOn) return false
        if (onClicked != other.onClicked) return false
        return true
    }

    override fun hashCode(): Int {
        var result = headlineText.hashCode()
        result = result * 31 + (supportingText?.hashCode() ?: 0)
        result = result * 31 + (leadingIcon?.hashCode() ?: 0)
        result = result * 31 + isOn.hashCode()
        result = result * 31 + onClicked.hashCode()
        // showDivider is always false for this type
        result = result * 31 + false.hashCode()
        return result
    }

    override fun toString(): String =
        "ListItemControlSwitchData(headlineText=$headlineText, supportingText=$supportingText, leadingIcon=$leadingIcon" +
            ", isOn=$isOn, onClicked=$onClicked, showDivider=false)"
}
