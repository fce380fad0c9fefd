/*
 * Shows the learn-more drawable filling all its available space, cropped to cover it without
 * distortion, as a decorative image with no content description.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.resources.Drawables

class LearnMoreImageLambda {
    @Composable
    operator fun invoke() {
        Column {
            Image(
                painter = painterResource(Drawables.ic_learn_more),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }

    /**
     * A single shared instance is enough because the class keeps no state.
     */
    companion object {
        @JvmField val INSTANCE = LearnMoreImageLambda()
    }
}
