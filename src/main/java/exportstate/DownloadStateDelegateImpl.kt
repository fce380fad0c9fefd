package exportstate

import androidx.lifecycle.MutableLiveData

/** The delegate a view model passes its [DownloadStateDelegate] calls to. */
open class DownloadStateDelegateImpl : DownloadStateDelegate {
    private val downloadState = MutableLiveData<Boolean>()

    override fun getDownloadState(): MutableLiveData<Boolean> = downloadState
}
