package app.fleet.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.reflect.Placeholder

/**
 * Gaps and loading skeleton bars shared by the screens, and the text joins their data classes use.
 */
object SpacerComposables {

    /** An empty square of size dp; a fixed size already on modifier wins. */
    @Composable
    fun Spacer(size: Int, modifier: Modifier) {
        Spacer(modifier.size(size.dp))
    }

    /** A vertical gap of height dp. */
    @Composable
    fun VerticalSpacer(height: Dp, modifier: Modifier) {
        Spacer(modifier.height(height))
    }

    /** A vertical gap of height dp. */
    @Composable
    fun VerticalSpacer(height: Int, modifier: Modifier) = VerticalSpacer(height.dp, modifier)

    /** A vertical gap of height dp. */
    @Composable
    fun spacer(height: Int, modifier: Modifier) = VerticalSpacer(height.dp, modifier)

    /** A vertical gap of height dp. */
    @Composable
    fun verticalSpace(height: Int, modifier: Modifier) = VerticalSpacer(height.dp, modifier)

    /** A loading skeleton bar: the space of modifier, filled with rounded corners of radius dp. */
    @Composable
    fun SkeletonBar(radius: Float, modifier: Modifier) = Placeholder(modifier, RoundedCornerShape(radius.dp))

    /** A loading skeleton bar, as [SkeletonBar]. */
    @Composable
    fun roundedSpacer(radius: Float, modifier: Modifier) = SkeletonBar(radius, modifier)

    /** A loading skeleton box, as [SkeletonBar] with a whole-dp radius. */
    @Composable
    fun LoadingBox(radius: Int, modifier: Modifier) = SkeletonBar(radius.toFloat(), modifier)

    /** The parts' texts joined in order. */
    @JvmStatic
    fun concat(vararg parts: Any?): String {
        val builder = StringBuilder()
        for (part in parts) {
            builder.append(part)
        }
        return builder.toString()
    }

    /** Appends value then suffix to builder and returns the whole text. */
    @JvmStatic
    fun appendInt(builder: StringBuilder, suffix: String, value: Int): String =
        builder.append(value).append(suffix).toString()

    /** Appends value then suffix to builder and returns the whole text. */
    @JvmStatic
    fun appendBoolean(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
