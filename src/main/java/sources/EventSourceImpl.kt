package sources

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class EventSourceImpl @Inject constructor() : EventSource {
    override val sessionLiveData: MutableLiveData<Any?> = MutableLiveData()
}
