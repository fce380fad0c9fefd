package app.consent

/** The consent options screen's error mapper, as the view model factory builds it. */
typealias ConsentOptionsErrorMapper = brivitro.DriverHolder
