/*
 * Wraps ConsentIntroductionContent as a composable function of PaddingValues, so a caller can pass
 * its padding in while the view model stays captured in the instance.
 */
package consent.introduction.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lambdas.ViewModelActionFunction
import com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel.ConsentIntroductionViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Padded, themed body of the Consent Introduction screen.
 */
public class ConsentIntroductionContentLambda(
  private val viewModel: ConsentIntroductionViewModel,
) : @Composable (PaddingValues) -> Unit {
  @Composable
  public override fun invoke(
    it: PaddingValues,
  ) {
    // Padding comes before background, so the highlight colour fills only the area inside the
    // given padding. The continue click is routed to the view model through
    // ViewModelActionFunction.
    ConsentIntroductionContent(
        modifier = Modifier
            .padding(it)
            .background(FordTheme.colors.backgroundColorHighlightNormal),
        onContinueClicked = ViewModelActionFunction(viewModel, 11)
    )
  }
}
