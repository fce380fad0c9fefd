package categorysource

import androidx.lifecycle.MutableLiveData

import logbookstate.LogbookStateHolderImpl

import javax.inject.Inject

/** Categories kept in the shared logbook state holder. */
class CategoriesSourceImpl @Inject constructor(private val stateHolder: LogbookStateHolderImpl) : CategoriesSource {
    override val categoriesLiveData: MutableLiveData<Any?> = MutableLiveData()

    override fun clearCategories() {
        stateHolder.categories.postValue(null)
        categoriesLiveData.postValue(null)
    }
}
