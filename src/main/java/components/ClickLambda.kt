package components

/**
 * A click callback that takes no argument, such as the settings list's logout click.
 */
typealias ClickLambda = () -> Unit
