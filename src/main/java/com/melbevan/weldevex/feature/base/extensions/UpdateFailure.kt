package com.melbevan.weldevex.feature.base.extensions

import update.UpdateState

/** An update flow that did not finish, so the check runs again. */
object UpdateFailure : UpdateState
