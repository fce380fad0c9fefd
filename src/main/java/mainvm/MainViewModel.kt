package mainvm

/** The main screen's view model, as the screen declares it. */
interface MainViewModel
