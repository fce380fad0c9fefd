/*
 * Opens a mail app when a click lands on an "Email" annotation in styled text, and shows a toast
 * if no app can take it.
 */
package app.contact

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.ui.text.AnnotatedString

/**
 * Serves as an (Int) -> Unit click handler, where the int is a character offset into
 * annotatedText.
 */
class EmailLinkClickListener(val annotatedText: AnnotatedString, val context: Context, val email: String) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        // Check if the clicked position is within an "Email" annotation
        annotatedText.getStringAnnotations("Email", position, position)
            .firstOrNull()?.let {
                // Open a mail app addressed to the email
                try {
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        // The address comes from the email field, not from the annotation's own
                        // value.
                        data = Uri.parse("mailto:$email")
                    }
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, "No email App available", Toast.LENGTH_LONG).show()
                } catch (e: Throwable) {
                    Toast.makeText(context, "An error occurred", Toast.LENGTH_LONG).show()
                }
            }
    }
}
