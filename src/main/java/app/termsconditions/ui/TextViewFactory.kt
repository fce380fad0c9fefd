/*
 * Creates the styled TextView used to show the terms.
 */
package app.termsconditions.ui

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.resources.Colors
import app.resources.Fonts

object TextViewFactory : Function1<Context, TextView> {
    override fun invoke(context: Context): TextView {
        val textView = TextView(context)
        // Needed so that links in the spanned text respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setTypeface(ResourcesCompat.getFont(context, Fonts.ford_antenna_regular))
        // The float textSize setter uses sp units.
        textView.textSize = 14f
        textView.setTextColor(textView.resources.getColor(Colors.foreground_primary))
        // Line spacing is 1.4 times the normal line height, with nothing added.
        textView.setLineSpacing(0f, 1.4f)
        // These are raw pixels, not dp, so the top gap differs with screen density.
        textView.setPadding(0, 24, 0, 0)
        return textView
    }
}
