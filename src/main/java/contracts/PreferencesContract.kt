package contracts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The error a notifications screen shows, which leaves the screen, and its dismissal. */
interface PreferencesContract {
    fun errorEvents(): LiveData<Boolean>

    fun dismissError()
}

/** The delegate a view model passes its [PreferencesContract] calls to. */
open class PreferencesContractImpl : PreferencesContract {
    val errorEvents = MutableLiveData<Boolean>()

    override fun errorEvents(): LiveData<Boolean> = errorEvents

    override fun dismissError() {
        errorEvents.value = false
    }
}
