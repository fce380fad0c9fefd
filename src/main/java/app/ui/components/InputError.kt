/*
 * Input status that carries an error message and an optional icon resource.
 */
package app.ui.components

data class InputError(
    val errorText: String,
    val errorIconRes: Int?
) : InputStatus()
