/*
 * A TextInputLayout that clears focus when the keyboard's Done action is pressed and draws a red
 * outline on its EditText container once the text length equals the counter maximum, checking
 * again on each focus change and text edit.
 */
package com.melbevan.weldevex.feature.logbook.details.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo

import androidx.core.widget.addTextChangedListener

import com.melbevan.weldevex.R
import com.google.android.material.textfield.TextInputLayout

class TextInput(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs, 0) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        editText?.apply {
            // Only the Done action is consumed (returns true); any other action returns false and
            // keeps its default handling.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Remove focus from the input to end editing
                    clearFocus()
                }
                actionId == EditorInfo.IME_ACTION_DONE
            }

            // Focus changes check the border again with the current text length.
            setOnFocusChangeListener { _, _ ->
                setBorder(text.length)
            }

            addTextChangedListener {
                setBorder(it?.length ?: 0)
            }
        }
    }

    // Red outline once the counter limit is reached
    private fun setBorder(state: Int) {
        // The check uses equality, so with a maximum of 50 a length of 50 is red and a length of
        // 49 gets the normal outline.
        if (state == counterMaxLength) {
            setBackgroundResource(R.drawable.edit_text_red_outline)
        } else {
            setBackgroundResource(R.drawable.edit_text_outline)
        }
    }
}
