/*
 * One callback serves three places, chosen by kind. Kinds 0 and any unknown value set the text on
 * a TextView, 1 adds it to a lazy list, and 2 stores it as a semantics property. The argument is
 * typed Any and cast at runtime, so a kind paired with the wrong receiver throws
 * ClassCastException.
 */
package app.termsconditions.ui

import android.text.Spanned
import android.widget.TextView
import app.errors.mapping2.TermsPrivacyComposables.formattedText
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Shared action on the formatted terms text; kind selects what it is applied to
public class TermsTextAction(val text: Spanned, val kind: Int) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when(kind) {
            0 -> {
                val termsTextView: TextView = p1 as TextView
                termsTextView.setText(text)
            }
            1 -> {
                val lazyListScope: LazyListScope = p1 as LazyListScope
                // A single item holds the whole text, so the list never splits it into lazily
                // loaded parts.
                lazyListScope.item { TermsTextItem(text) }
            }
            2 -> {
                // toString drops the spans and keeps only the plain characters.
                val formattedText: String = text.toString()
                val semanticsPropertyReceiver: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                semanticsPropertyReceiver.formattedText = formattedText
            }
            else -> {
                val termsTextView: TextView = p1 as TextView
                termsTextView.setText(text)
            }
        }
    }
}
