/*
 * Extends Toolbar with an inflated binding layout whose own text views show the title. The
 * constructor reads two boolean attributes. They choose the main or the alternate title view, and
 * they decide whether to add a back arrow. Callers set the title text, inflate a menu once, and
 * attach a navigation click. That click hides the soft keyboard through hideKeyboardAndGoBack and
 * then runs the caller's action.
 */
package com.melbevan.weldevex.lib.ui.views.toolbar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.melbevan.weldevex.R
import com.melbevan.weldevex.databinding.ToolbarBinding

/**
 * Custom Toolbar wrapper.
 */
class FCSToolbar(context: Context, attrs: AttributeSet?): Toolbar(context, attrs) {

    private val binding = ToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        contentInsetStartWithNavigation = DEFAULT_INSET
        // Copies the title the superclass already read from attrs into the binding's view.
        binding.toolbarTitle.text = title

        val a = context.obtainStyledAttributes(attrs, R.styleable.FCSToolbar, 0, 0)
        // Attribute indices within R.styleable.FCSToolbar
        val showAltTitle = a.getBoolean(1, false)

        // The defaults are alt title off and themed button on. recycle must follow the last read.
        val themedOptionsButton = a.getBoolean(0, true)
        a.recycle()

        if (!showAltTitle) {
            binding.toolbarTitle.visibility = View.VISIBLE
            // A navigation icon that is already set is kept. The arrow is added only when there is
            // none.
            if (themedOptionsButton && navigationIcon == null) {
                navigationIcon = ContextCompat.getDrawable(context, R.drawable.arrow_back)
                navigationContentDescription = resources.getString(R.string.back)
            }
        } else {
            binding.toolbarAltTitle.visibility = View.VISIBLE
        }
    }

    fun setToolbarTitle(toolbarTitle: String) {
        // Changes only the binding's text view, not Toolbar.title.
        binding.toolbarTitle.text = toolbarTitle
    }

    fun setupMenu(menuId: Int, clickListener: (menuItem: MenuItem) -> Boolean) {
        // Runs only while the menu is empty, so repeated calls neither duplicate items nor replace
        // the listener.
        if (menu.size() == 0) {
            inflateMenu(menuId)
            setOnMenuItemClickListener(clickListener)
        }
    }

    /** On a navigation click hides the keyboard, then runs [action]. */
    fun setupDefaultNavigationListener(action: () -> Any?, activity: Activity) {
        setNavigationOnClickListener { hideKeyboardAndGoBack(this, activity) { action() } }
    }

    /** A navigation click that hides the keyboard, then runs [appNavigator]. */
    inner class HideKeyboardAndGoBackListener(
        private val activity: Activity,
        private val appNavigator: () -> Unit
    ) : OnClickListener {
        override fun onClick(view: View) {
            hideKeyboardAndGoBack(this@FCSToolbar, activity, appNavigator)
        }
    }

    companion object {
        @JvmStatic
        fun hideKeyboardAndGoBack(toolbar: FCSToolbar, activity: Activity, action: () -> Unit) {
            // Hide the keyboard if something is focused on.
            val imm = toolbar.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // When nothing has focus, the token passed is null. The action still runs afterwards.
            imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)

            // Do action
            action()
        }

        const val DEFAULT_INSET = 0
    }
}
