package bindingholder

/** The data binding a screen keeps for its current view. */
typealias BindingHolder = androidx.databinding.ViewDataBinding
