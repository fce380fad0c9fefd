package base

/** The calls common to the settings-era view models, handed to a delegate. */
interface BaseViewModel
