package logbookstate

import androidx.lifecycle.MutableLiveData

import com.melbevan.weldevex.lib.model.logbook.Category

import javax.inject.Inject
import javax.inject.Singleton

/** One holder for all logbook screens, so a selection or categories set on one reach the others. */
@Singleton
class LogbookStateHolderImpl @Inject constructor() : LogbookStateHolder {
    override val selection: MutableLiveData<Any?> = MutableLiveData()
    override val categories: MutableLiveData<List<Category>?> = MutableLiveData()
}
