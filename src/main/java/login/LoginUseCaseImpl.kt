package login

import javax.inject.Inject

/** The [LoginUseCase] the main view model is given; the main screen calls nothing on it. */
class LoginUseCaseImpl @Inject constructor() : LoginUseCase
