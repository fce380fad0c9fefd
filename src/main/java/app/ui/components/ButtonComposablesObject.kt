package app.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp

/**
 * The shared buttons under the name the screens call them by; each draws the top-level button of
 * the same name.
 */
object ButtonComposables {

    @Composable
    fun SelectableButton(buttonArgs: ButtonArgs) = app.ui.components.SelectableButton(buttonArgs)

    @Composable
    fun OutlinedButtonItem(buttonArgs: ButtonArgs) = app.ui.components.OutlinedButtonItem(buttonArgs)

    @Composable
    fun TextButtonItem(buttonArgs: ButtonArgs) = app.ui.components.TextButtonItem(buttonArgs)

    @Composable
    fun ContainedButton(buttonArgs: ButtonArgs) = app.ui.components.ContainedButton(buttonArgs)
}

/** The label a button shows: its text. */
val ButtonArgs.label: String get() = text

/*
 * BadgeSize holds its sizes as packed geometry sizes (width in the high 32 bits, height in the
 * low 32 bits, each as float bits); these read them back.
 */

/** The packed size as a geometry Size. */
internal fun Long.toSize(): Size =
    Size(Float.fromBits((this ushr 32).toInt()), Float.fromBits(this.toInt()))

/** Width of a packed size. */
internal val Long.width: Float get() = toSize().width

/** Height of a packed size. */
internal val Long.height: Float get() = toSize().height

/** Sizes a button icon to a packed size, with the 2 dp top padding the button icons take. */
internal fun Modifier.iconSize(packed: Long): Modifier = this
    .width(packed.width.dp)
    .height(packed.height.dp)
    .padding(top = 2.dp)
