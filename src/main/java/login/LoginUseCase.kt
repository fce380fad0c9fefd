package login

/** Signs the user in, injected into the main view model. */
interface LoginUseCase
