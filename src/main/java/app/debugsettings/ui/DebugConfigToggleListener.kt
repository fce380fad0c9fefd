/*
 * Stores a toggle's new checked value in the shared boolean holder, then reports a new config with
 * the same name and that value.
 */
package app.debugsettings.ui

import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugConfigData
import kotlin.jvm.internal.Ref

class ConfigCheckedHandler(
    private val checkedState: Ref.BooleanRef,
    private val onChange: (DebugConfigData) -> Unit,
    private val config: DebugConfigData
) : Function1<Boolean, Unit> {

    override fun invoke(checked: Boolean) {
        checkedState.element = checked
        onChange(DebugConfigData(config.name, checked))
    }
}
