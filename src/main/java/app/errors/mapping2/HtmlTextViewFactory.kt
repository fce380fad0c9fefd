/*
 * Supplies a factory lambda that builds a styled TextView with clickable links, which the policy
 * screen's AndroidView uses to show text converted from HTML.
 */
package app.errors.mapping2

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.resources.AppResources

/**
 * Factory for creating native [TextView] instances for rendering HTML policy content.
 */
internal object HtmlTextViewFactory {
    val factory: (Context) -> TextView = { context ->
        TextView(context).apply {
            // Without this movement method, URL spans set later as the text would be displayed but
            // would not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            typeface = ResourcesCompat.getFont(context, AppResources.Fonts.ford_antenna_regular)
            textSize = 14f
            setTextColor(resources.getColor(AppResources.Colors.foreground_primary))
            setLineSpacing(0f, 1.4f)
            setPadding(0, 24, 0, 0)
        }
    }
}
