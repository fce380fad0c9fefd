/*
 * Packs four loosely typed captures into one composable lambda that renders one of four screens,
 * chosen by branch. Each branch casts the same fields to the types its screen needs, so a caller
 * must pass values that match the branch it picks. The secondary constructor fixes branch 3 for
 * the fleet battery-levels screen.
 */
package app.checklist.ui2

import androidx.compose.material3.Scaffold
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer

import app.battery.status.ScreenContentLambda as BatteryScreenContentLambda
import app.driver.DriverScreenLambda
import app.fleet.compose.ScreenLambda
import app.preview.BatteryLevelsContentLambda
import app.preview.EvThresholdContent
import app.preview.ThresholdData
import java.io.File

import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.FleetManagerBatteryLevelsUiState
import com.melbevan.weldevex.feature.settings.accessibility.viewmodel.AccessibilityViewModel

@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    private val branch: Int,
    private val stateHolder: Any?,
    private val mutableState: Any?,
    private val primaryCallback: Any?,
    private val secondaryCallback: Any?
) : @Composable () -> Unit {

    /**
     * The argument order differs from the primary constructor (primaryCallback, mutableState,
     * stateHolder, secondaryCallback), and branch is always 3.
     */
    constructor(
        primaryCallback: Function0<*>,
        mutableState: MutableState<Boolean>,
        stateHolder: FleetManagerBatteryLevelsUiState,
        secondaryCallback: Function1<*, *>
    ) : this(3, stateHolder, mutableState, primaryCallback, secondaryCallback)

    @Composable
    override fun invoke() {
        when (branch) {
            0 -> {
                // For branch 0, stateHolder is the report-issue view model, mutableState holds the
                // taken photo's Uri and File pair or null, and the two callbacks handle the camera
                // and gallery choices.
                val viewModel = stateHolder as ReportIssueViewModel
                ImagePickerSheet(
                    getUri = viewModel::prepareTempFile,
                    uri = mutableState as MutableState<Pair<Uri, File>?>,
                    onTakeAPictureSelected = primaryCallback as () -> Unit,
                    onChooseFromGallerySelected = secondaryCallback as () -> Unit,
                    hideBottomSheet = { viewModel.hideBottomSheet() }
                )
            }

            1 -> {
                // For branch 1, the three state objects pass through to DriverScreenLambda with
                // code 2, and BatteryScreenContentLambda with code 5 serves as the top bar.
                val viewModel = stateHolder as AccessibilityViewModel
                val topBar = BatteryScreenContentLambda(viewModel, 5)
                val content = DriverScreenLambda(
                    2,
                    viewModel,
                    mutableState as MutableState<*>,
                    primaryCallback as MutableState<*>,
                    secondaryCallback as State<*>
                )
                // Both lambdas are built before Scaffold and called directly with currentComposer
                // and 0 as their composer and flags arguments.
                Scaffold(
                    topBar = {
                        topBar.invoke(currentComposer, 0)
                    },
                    content = {
                        content.invoke(it, currentComposer, 0)
                    }
                )
            }

            // For branch 2, stateHolder and both callbacks are one-argument handlers, and
            // mutableState carries the ThresholdData.
            2 -> EvThresholdContent(
                stateHolder as (Any?) -> Unit,
                mutableState as ThresholdData,
                primaryCallback as (Any?) -> Unit,
                secondaryCallback as (Any?) -> Unit
            )

            else -> {
                // Every branch value other than 0, 1 or 2 ends up here, and this is the shape the
                // secondary constructor builds.
                val uiState = stateHolder as FleetManagerBatteryLevelsUiState
                val topBar = ScreenLambda(
                    primaryCallback as Function0<Unit>,
                    mutableState as MutableState<Boolean>,
                    uiState,
                    14
                )
                val content = BatteryLevelsContentLambda(
                    uiState,
                    secondaryCallback as (Any?) -> Unit
                )
                Scaffold(
                    topBar = {
                        topBar.invoke(currentComposer, 0)
                    },
                    content = {
                        content.invoke(it)
                    }
                )
            }
        }
    }
}
