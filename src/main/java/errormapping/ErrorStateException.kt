package errormapping

import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/** A failed request carried through a kotlin Result, with the error state it ended in. */
class ErrorStateException(val errorState: ErrorState) : Exception(errorState.toString())
