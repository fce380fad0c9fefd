/*
 * Builds a TextView for the given Context with a fixed font, size, colours, line spacing and top
 * padding, and makes its link spans respond to taps.
 */
package consent.ui

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.lambdas.ViewModelActionFunction
import app.resources.Fonts

class LinkTextFactory(
    val textColor: Int,
    val linkColor: Int,
    val onLinkClick: () -> Unit
) : Function1<Context, TextView> {
    override fun invoke(context: Context): TextView =
        TextView(context).apply {
            movementMethod = LinkMovementMethod.getInstance()
            typeface = ResourcesCompat.getFont(context, Fonts.ford_antenna_regular)
            textSize = 14f
            setTextColor(textColor)
            setLinkTextColor(linkColor)
            setLineSpacing(0f, 1.3f)
            setPadding(0, 24, 0, 0)
            // ClickHandler mode 0 calls its target as () -> Unit, so a tap anywhere on the view
            // runs onLinkClick.
            setOnClickListener(ClickHandler(onLinkClick, 0))
        }
}
