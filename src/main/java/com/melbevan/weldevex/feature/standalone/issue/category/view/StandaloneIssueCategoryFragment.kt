/*
 * Hilt fragment for the standalone issue flow that shows a checklist's questions grouped by
 * category. onCreate reads the navigation arguments, gives the origin to the view model, and then
 * either groups the checklist it was passed or asks the view model to reload it. onViewCreated
 * stores the NavController. setupViews binds the view model to the layout and connects three
 * view-model streams to the base class handlers. The view model is declared as CategoryState but
 * cast to its implementation to reach members the interface lacks.
 */
package com.melbevan.weldevex.feature.standalone.issue.category.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import categoryview.BaseCategoryFragment
import categoryview.CategoryFragmentArgs
import categoryviewmodel.CategoryState
import com.melbevan.weldevex.feature.standalone.issue.category.viewmodel.StandaloneCategoryViewModelImpl
import dagger.hilt.android.AndroidEntryPoint
import issuecategorybinding.FragmentStandaloneIssueCategoryBinding as CategoryLayoutBinding
import dialogs.prepareScreen
import javax.inject.Inject
import lifecycleutils.observe
import navargs.NavArgsProvider

@AndroidEntryPoint
class StandaloneIssueCategoryFragment : BaseCategoryFragment<CategoryLayoutBinding>() {
    companion object {
        const val REQUEST_CODE = 0
    }

    @Inject
    lateinit var navArgsProvider: NavArgsProvider

    /**
     * Declared as the CategoryState interface but created as StandaloneCategoryViewModelImpl;
     * every cast in this fragment depends on that.
     */
    val viewModel: CategoryState by viewModels<StandaloneCategoryViewModelImpl>()

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was opened without an arguments bundle.
        val args = navArgsProvider.navArgs { CategoryFragmentArgs.fromBundle(requireArguments()) }
        val origin = navArgsProvider.navArgs { CategoryFragmentArgs.fromBundle(requireArguments()) }.origin
        val categoryViewModel = viewModel as StandaloneCategoryViewModelImpl
        // The origin is set before any load or grouping begins, so the view model already has it
        // when that work runs.
        categoryViewModel.origin = origin
        val checklist = args.checklist
        // With no checklist in the arguments, the view model fetches one. A checklist that was
        // passed in is grouped at once, with no load.
        if (checklist == null) {
            categoryViewModel.reloadChecklist()
        } else {
            categoryViewModel.groupQuestions(checklist)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored once the view exists, because findNavController needs a view in the hierarchy.
        // Reading navController earlier would fail on the uninitialised lateinit property.
        navController = requireView().findNavController()
    }

    override fun setupViews() {
        prepareScreen(this)
        // The binding gets the view model before the observers below are attached.
        binding.viewModel = viewModel
        binding.toolbar.setupDefaultNavigationListener({ backPressed() }, requireActivity())
        val categoryViewModel = viewModel as StandaloneCategoryViewModelImpl
        // sectionsLiveData is a one-shot event that goes to category selection. sections and
        // categoryTitles hold the grouped map and its key list, which groupQuestions sets.
        viewLifecycleOwner.observe(categoryViewModel.sectionsLiveData) {
            doOnCategorySelected(it)
        }
        viewLifecycleOwner.observe(categoryViewModel.sections) {
            doOnSectionsChanged(it)
        }
        viewLifecycleOwner.observe(categoryViewModel.categoryTitles) {
            doOnTitlesChanged(it)
        }
    }
}
