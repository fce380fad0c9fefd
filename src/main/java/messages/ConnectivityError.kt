package messages

import screenerror.ScreenError

/** The offline error a screen shows, with retry as its retry action; see [ScreenError.connectivityError]. */
fun connectivityError(retry: () -> Unit): ScreenError = ScreenError.connectivityError(retry)
