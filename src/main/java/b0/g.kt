package b0

/** A client of the experiments service. */
interface g {

    /** Makes [user] the user that the client's variants are for. */
    fun a(user: l_2?)
}
