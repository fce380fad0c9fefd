package logbookdetails

import com.melbevan.weldevex.lib.model.logbook.Category
import com.melbevan.weldevex.lib.model.logbook.Trip
import logbookinput.InputItem

/** A save or delete request of the logbook details screen has ended. */
object LoadingFinished

/** Deleting the entry failed. */
object DeleteFailed

/** Saving the entry failed. */
object SaveFailed

/** The entry is to be saved under another [category] than the stored one; the driver confirms first. */
data class CategoryChangeRequested(val category: Category)

/** The entry's details are shown: the screen [title], the category's [inputs] and the [trips]. */
data class DetailsLoaded(val title: String, val inputs: List<InputItem>, val trips: List<Trip>)
