package status

import androidx.lifecycle.LiveData

/** The status calls a view model hands to its delegate. */
interface StatusProvider {
    /** The screen's status, for the screen to observe; it has no value until one is set. */
    fun getStatus(): LiveData<Any>
}
