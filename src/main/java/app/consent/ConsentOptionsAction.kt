/*
 * Runs as a no-argument callback: action 0 logs out through the view model, and any other action
 * starts the role check and navigation.
 */
package app.consent

import com.melbevan.weldevex.feature.privacy.consent.base.ConsentOptionsViewModel

// ── Lambdas : () -> Unit  (viewModel.logout / viewModel.checkUserTypeAndNavigate) ──
class ConsentOptionsAction(
        private val viewModel: ConsentOptionsViewModel,
        private val action: Int
          ): () -> Unit{
           override fun invoke() {
               // Only 0 is special, so every other value, negatives included, goes to the role
               // check.
               when (action){
                 0 -> viewModel.logout()

                 else -> viewModel.checkUserTypeAndNavigate()
               }
          }
}
