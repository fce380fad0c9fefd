package categoryview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.standalone.issue.category.view.StandaloneIssueCategoryFragment
import com.melbevan.weldevex.lib.model.checklist.ChecklistSectionQuestion
import mainui.MainScreenFragment
import navargs.NavArgsProvider

/**
 * The base of the issue category screen: its content is the data-bound layout
 * fragment_standalone_issue_category, and [setupViews] runs once the view exists.
 */
abstract class BaseCategoryFragment<B : ViewDataBinding> : MainScreenFragment() {

    lateinit var binding: B

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The provider is unscoped with an empty constructor: each injection gets a new one.
        if (!injected) {
            injected = true
            (this as StandaloneIssueCategoryFragment).navArgsProvider = NavArgsProvider()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_standalone_issue_category, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
