package categoryview

import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.standalone.issue.category.view.StandaloneIssueCategoryFragment
import com.melbevan.weldevex.lib.model.checklist.ChecklistSectionQuestion
import mainui.DataBoundScreenFragment
import navargs.NavArgsProvider

/**
 * The base of the issue category screen: its content is the data-bound layout
 * fragment_standalone_issue_category, and [setupViews] runs once the view exists.
 */
abstract class BaseCategoryFragment<B : ViewDataBinding> :
    DataBoundScreenFragment<B>(R.layout.fragment_standalone_issue_category, keepsBinding = true) {

    val binding: B
        get() = requireBinding()

    override fun injectFields() {
        // The provider is unscoped with an empty constructor: each injection gets a new one.
        (this as StandaloneIssueCategoryFragment).navArgsProvider = NavArgsProvider()
    }

    override fun onBindingViewCreated() {
        setupViews()
    }

    /** Sets the screen's views up. */
    abstract fun setupViews()

    /** Hands a back press to the activity, as the system back button would. */
    fun backPressed() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /** The questions of the category the user picked. The screen's layout holds no list yet. */
    open fun doOnCategorySelected(questions: List<ChecklistSectionQuestion>) {
    }

    /** The checklist's questions grouped by category. The screen's layout holds no list yet. */
    open fun doOnSectionsChanged(sections: Map<String, List<ChecklistSectionQuestion>>) {
    }

    /** The category titles, in order. The screen's layout holds no list yet. */
    open fun doOnTitlesChanged(titles: List<String>) {
    }
}
