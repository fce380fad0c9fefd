package categorysource

import androidx.lifecycle.LiveData

/** The logbook categories of the list screen. */
interface CategoriesSource {
    val categoriesLiveData: LiveData<Any?>

    /** Drops the loaded categories. */
    fun clearCategories()
}
