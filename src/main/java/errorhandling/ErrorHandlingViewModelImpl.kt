package errorhandling

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

/** Holds whether the screen's error shows; dismissing it hides it. */
class ErrorHandlingViewModelImpl @Inject constructor() : ErrorHandlingViewModel {

    val errorVisible = MutableLiveData(false)

    override fun dismissError() {
        errorVisible.postValue(false)
    }
}
