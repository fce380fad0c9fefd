package status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The delegate a view model passes its [StatusProvider] calls to. */
open class StatusProviderImpl : StatusProvider {
    val status = MutableLiveData<Any>()

    override fun getStatus(): LiveData<Any> = status
}
