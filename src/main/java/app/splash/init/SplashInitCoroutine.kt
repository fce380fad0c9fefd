/*
 * Runs splash startup work in order: it registers the device token, then loads terms and
 * conditions.
 */
package app.splash.init

import com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModel

class SplashInitCoroutine(
    private val viewModel: SplashViewModel
) {
    suspend fun run() {
        viewModel.registerDeviceToken()
        viewModel.loadTermsAndConditions()
    }
}
