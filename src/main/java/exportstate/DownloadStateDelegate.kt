package exportstate

import androidx.lifecycle.MutableLiveData

/** Whether a logbook download is running; a null value counts as idle. */
interface DownloadStateDelegate {
    fun getDownloadState(): MutableLiveData<Boolean>
}
