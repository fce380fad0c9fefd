package lo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode

/** The consent options calls a view model hands to its delegate. */
interface OptionsDelegate {
    /** The API error of the last submission, for the screen to show. */
    fun getApiError(): LiveData<ApiErrorCode>
}

/** The delegate a view model passes its [OptionsDelegate] calls to. */
open class OptionsDelegateImpl : OptionsDelegate {
    val apiError = MutableLiveData<ApiErrorCode>()

    override fun getApiError(): LiveData<ApiErrorCode> = apiError
}
