package app.checklist.flow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.bottomsheet.BottomSheetController

/**
 * Holds the service or use case that the suspend calls around it cast and invoke, set at
 * construction or later through delegate. kind tells which job the instance was built for; the
 * registry's instance fills entries, which keeps insertion order.
 */
class DriverDataAdapter(val kind: Int) : BottomSheetController {
    var delegate: Any? = null

    /** Whether the bottom sheet is shown, for the instance a view model shows and hides its sheet through (kind 25). */
    private val sheetVisible: MutableState<Boolean> by lazy { mutableStateOf(false) }

    @JvmField
    val entries: MutableMap<Any?, Any?> = LinkedHashMap()

    constructor() : this(0)

    constructor(delegate: Any?) : this(0) {
        this.delegate = delegate
    }

    override fun showBottomSheet() {
        sheetVisible.value = true
    }

    override fun hideBottomSheet() {
        sheetVisible.value = false
    }

    override fun getShouldShowBottomSheet(): State<*> = sheetVisible
}
