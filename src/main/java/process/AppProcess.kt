package process

/** The app's process, injected into the main screen. */
interface AppProcess
