package base

/** The delegate a view model passes its [BaseViewModel] calls to. */
open class BaseViewModelImpl : BaseViewModel
