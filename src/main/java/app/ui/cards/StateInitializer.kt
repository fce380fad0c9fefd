package app.ui.cards

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

// Kind 0 creates the month state, any other kind the year state, both from the preselected pair
class StateInitializer(
    private val source: MonthYearPickerData,
    private val kind: Int,
) : () -> Any {
    /**
     * The result is typed Any; callers cast it to MutableState<Month> for kind 0, else
     * MutableIntState.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> mutableStateOf(source.preSelected.first)
            else -> mutableIntStateOf(source.preSelected.second)
        }
}
