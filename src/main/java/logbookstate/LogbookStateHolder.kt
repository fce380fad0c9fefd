package logbookstate

import androidx.lifecycle.MutableLiveData

import com.melbevan.weldevex.lib.model.logbook.Category

/** State the logbook screens share: the selected item and the logbook's categories. */
interface LogbookStateHolder {
    val selection: MutableLiveData<Any?>
    val categories: MutableLiveData<List<Category>?>
}
