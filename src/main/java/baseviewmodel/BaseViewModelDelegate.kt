package baseviewmodel

import javax.inject.Inject

/** The part every view model of the fragment screens shares. */
interface BaseViewModelDelegate

class BaseViewModelDelegateImpl @Inject constructor() : BaseViewModelDelegate
