package productivitymodel

/** The productivity screen's view model as the screen declares it. */
interface ProductivityViewModel
