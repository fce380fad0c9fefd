package evtalia.ui

/** What a screen runs when the user asks to load its content again. */
typealias RefreshCallback = () -> Unit
