package base

import javax.inject.Inject

/** The splash screen's [BaseViewModel] delegate. */
class SplashDelegate @Inject constructor() : BaseViewModelImpl()
