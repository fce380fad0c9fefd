/*
 * Reports a target for a tapped native Android view. The view must contain the screen coordinate,
 * be clickable and be visible. For such a view it packs the class name, resource or hex id, simple
 * tag, Button text and an ancestor class chain into a ViewTargetInfo. Otherwise it returns null.
 */
package app.matching

import android.content.res.Resources
import android.view.View
import android.widget.Button
import app.viewsearch.ViewTargetInfo

/**
 * Locator for native Android Views that are clickable. This includes Button, ImageButton, any
 * View with an OnClickListener attached, etc. Also supports optional text extraction.
 */
internal class ClickableViewTargetLocator : ViewMatcher {
    /**
     * Scratch array reused by each locate call; getLocationOnScreen overwrites it with the view's
     * screen x and y.
     */
    private val locationBuffer = IntArray(2)

    override fun locate(
        view: View,
        absoluteCoordinate: Pair<Float, Float>,
    ): ViewTargetInfo? {
        // Handle Native Android
        val (tapX, tapY) = absoluteCoordinate
        view.getLocationOnScreen(locationBuffer)
        val left = locationBuffer[0]
        val top = locationBuffer[1]
        val width = view.width
        val height = view.height

        // Both edges are inclusive: a view at left 100 with width 50 accepts tapX from 100 through
        // 150.
        if (!(tapX >= left && tapX <= left + width && tapY >= top && tapY <= top + height)) {
            return null
        }

        if (!(view.isClickable && view.visibility == View.VISIBLE)) {
            return null
        }

        val className = view.javaClass.canonicalName ?: view.javaClass.simpleName
        val testTag =
            try {
                view.id.takeIf { it != View.NO_ID }?.let {
                    // Ids whose top byte is zero but have lower bits set take the catch path
                    // without a resource lookup, so 0x00000005 becomes "0x5", while 0x7f0a0012 is
                    // looked up by name.
                    if ((it and -0x1000000 == 0 && it and 0x00FFFFFF != 0)) {
                        throw Resources.NotFoundException()
                    }
                    // A null Resources gives an empty identifier rather than null.
                    view.context.resources?.getResourceEntryName(it) ?: ""
                }
            } catch (e: Throwable) {
                // Any failure in the lookup falls back to the hex form of the id; NO_ID still
                // yields null.
                view.id.takeIf { it != View.NO_ID }?.let { "0x${it.toString(16)}" }
            }

        val hierarchy =
            buildString {
                var currentView: View? = view
                val types = mutableListOf<String>()
                // Starts at the view itself and climbs while the parent is a View, so the root's
                // non-View parent ends the walk.
                while (currentView != null) {
                    types.add(currentView.javaClass.simpleName)
                    currentView = currentView.parent as? View
                }
                // Produces a chain from the view outward, such as "Button → LinearLayout →
                // FrameLayout".
                append(types.joinToString(" \u2192 "))
            }

        // Only simple value tags are reported
        val tag =
            view.tag
                ?.takeIf { it is String || it is Number || it is Boolean || it is Char }
                ?.toString()

        // Only Buttons have their text extracted
        val text = (view as? Button)?.text?.toString()

        return ViewTargetInfo(
            nativeView = view,
            analyticsClassName = className,
            identifier = testTag,
            sdkIdentifier = tag,
            text = text,
            locatorName = "android_view",
            composeFullHierarchy = hierarchy,
        )
    }
}
