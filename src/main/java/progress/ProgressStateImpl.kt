package progress

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class ProgressStateImpl @Inject constructor() : ProgressState {
    override val progressLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun showLoading() {
        progressLiveData.postValue(true)
    }

    override fun resetState() {
        progressLiveData.postValue(false)
    }
}
