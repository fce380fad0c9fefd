package app.ui.components

import androidx.compose.runtime.Composable

/**
 * Sheet contents of the two bottom sheet previews: the example texts and the learn-more image.
 */
internal object ImageSingletons {
    val icon: @Composable () -> Unit = { ExampleTextsLambda.INSTANCE() }
    val secondIcon: @Composable () -> Unit = { LearnMoreImageLambda.INSTANCE() }
}
