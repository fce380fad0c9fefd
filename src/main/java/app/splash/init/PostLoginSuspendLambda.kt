package app.splash.init

import com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModel
import kotlinx.coroutines.CoroutineScope

/** Once the user is logged in: registers the device for push messages, then loads the terms. */
internal class PostLoginSuspendLambda(private val viewModel: SplashViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.registerDeviceToken()
        viewModel.loadTermsAndConditions()
    }
}
