package sources

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class ErrorSourceImpl @Inject constructor() : ErrorSource {
    override val errorLiveData: MutableLiveData<Any?> = MutableLiveData()
}
