/*
 * Implements one two-argument callable whose integer `kind` picks what it does: most kinds draw a
 * piece of Compose UI, kind 1 uploads a stored batch, and kind 13 turns a telemetry event into an
 * SDK event and writes it. The four fields `primary`, `secondary`, `kind` and `extra` hold
 * captured values, and each branch casts them to the types it needs. The secondary constructors
 * only move arguments into those slots. Composable kinds are called with a Composer and an Int of
 * change flags. Each applies the same skip test and then runs its body through `composeContent`.
 * Kind 1 is called with a batch id and a reader, and kind 13 with a context and a writer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fleet.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.compose.currentBackStackEntryAsState
import com.datadog.android.telemetry.model.TelemetryConfigurationEvent
import com.datadog.android.telemetry.model.TelemetryDebugEvent
import com.weldevex.feature.browse.vehicles.manager.model.ManagerMiteNexState
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerMiteNexViewModel
import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModel
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverMiteNexViewModel
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.FleetManagerBatteryLevelsUiState
import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiState
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel
import com.melbevan.weldevex.feature.notification.settings.viewmodel.NotificationSettingsViewModel
import com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel.TermsPrivacyViewModel
import com.melbevan.weldevex.lib.model.vehiclehealth.TyrePosition
import com.melbevan.weldevex.lib.model.vehiclehealth.PelsaVo
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.main.view.MainActivity
import java.io.File
import java.net.Proxy
import java.util.Locale
import java.util.concurrent.CountDownLatch
import app.ui.components.PullRefreshContainer
import app.ui.components.SearchTopBar
import app.ui.components.CategoryEffectLambda as ResetAction
import app.ui.content.ScreenComposableLambda
import app.ui.content.ActionLambda
import app.ui.buttons.DateButtonContent
import app.ui.badge.RenderBadge
import app.ui.sheet.CameraIconContent
import app.ui.topbar.TopBarHelper
import app.pelsavo.formatPressure
import app.vehicledetails.VehicleDetailsHeaderUiData
import app.resources.StringResources
import app.drawables.DrawableIds
import app.ui.vinfilter.MiteNexContent as MiteNexBottomSheet
import app.driver.ui.ListComposables
import app.telemetry.DataUploadTask
import app.telemetry.DispatchLambda
import app.upload.BatchWriter
import app.upload.LogLevel
import app.upload.LogCategory
import app.batch.BatchId
import app.batch.BatchReader
import persistence.BatchDataWriter as EventWriter
import app.internal.EventsFileReader
import app.storage.MetadataFileReader
import app.util.canReadSafe
import app.logging2.TelemetryEvent
import app.feature.lambdas.ViewModelMethodReference
import app.issues.compose.ViewModelFunctionReference
import app.lambdas.ViewModelFunctionReference as ViewModelActionReference
import app.checklist.ui2.ViewModelActionReference as FilterActionReference
import app.main.NavBarState
import app.main.showNavigationBar
import app.navigation5.NavigationRoutes as NavRoutes
import app.errors.mapping2.TermsPrivacyContent
import app.terms.mapping.TermsPrivacyState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import navigation.action.MiteNexState
import jalrerel.details2.JalreRelDetailsUiState
import notification.settings.ui.ViewModelActionReference as JalreRelRefreshCallback
import app.preview.SortMenuOrAppBarContent
import app.core.DatadogContext
import app.logging2.TelemetryErrorEventHandler
import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy
import com.datadog.android.rum.tracking.FragmentViewTrackingStrategy
import com.datadog.android.rum.tracking.MixedViewTrackingStrategy
import app.logging.LoggerHolder

/**
 * Composable content and telemetry callbacks, selected by [kind].
 */
class ScreenLambda(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Places the view model in `primary`, `state1` in `secondary` and `state` in `extra`, with
     * kind 11, which is the layout that the kind 11 branch casts back.
     */
    constructor(
        state: MutableState<*>,
        model: NotificationSettingsViewModel,
        state1: MutableState<*>,
    ) : this(model, state1, 11, state)

    /**
     * Places the State in `primary`, the view model in `secondary` and the MutableState in
     * `extra`, with kind 5, which is the layout that the kind 5 branch reads.
     */
    constructor(
        model: DriverMiteNexViewModel,
        state: State<*>,
        state1: MutableState<*>,
    ) : this(state, model, 5, state1)

    /**
     * Moves the MutableState argument into `extra` and keeps the other arguments in their order,
     * for kinds that read a MutableState from `extra`.
     */
    constructor(
        primary: Any?,
        state: MutableState<*>,
        secondary: Any?,
        kind: Int,
    ) : this(primary, secondary, kind, state)

    /**
     * Moves the State argument into `primary`, so branches that read `primary` as a State get it
     * there, and places `secondary` and `extra` after it.
     */
    constructor(
        secondary: Any?,
        extra: Any?,
        state: State<*>,
        kind: Int,
    ) : this(state, secondary, kind, extra)

    /**
     * Chooses a branch by `kind` and casts the arguments and fields to that branch's types. A cast
     * throws ClassCastException when the callable was built for a different layout. Every branch
     * returns Unit, and kinds 0 to 13 each have their own branch. Any other value, negative or
     * larger, falls through to the last branch, which draws the battery-levels app bar.
     */
    @Suppress("UNCHECKED_CAST", "LongMethod")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Pull-to-refresh fleet overview: `primary` is the UI state, `secondary` is the view model
        // and `extra` is a MutableState that holds a State<Boolean>.
        0 -> {
            val composer = p1 as Composer
            // Runs the body unless the flags masked with 0xB equal 2 while the composer is
            // skipping; in that case the whole group is skipped. For example, flags 2 or 6 give 2
            // and skip when `skipping` is true, while 3 gives 3 and always composes. All
            // composable branches repeat this test.
            if (((p2 as Int) and 0x0000_000B) != 2 || !composer.skipping) composeContent(composer, p2) {
                val state = primary as State<FleetManagerUiState>
                val isRefreshing = state.value.isRefreshing
                val viewModel = secondary as FleetManagerOverviewViewModel
                // A new RefreshLambda is built on every run of this body, unlike the remembered
                // click actions in other kinds.
                val refreshCallback = RefreshLambda(viewModel)
                // The nested State is passed unchanged to the content composable; this branch
                // never reads its value.
                val mutableState2 = extra as MutableState<State<Boolean>>
                // The content lambda creates a FleetManagerContent from the same view model and
                // state on each call and invokes it at once.
                PullRefreshContainer(
                    isRefreshing,
                    refreshCallback,
                    { FleetManagerContent(viewModel, state, mutableState2)() }
                )
            } else composer.skipToGroupEnd()
            Unit
        }
        // Batch upload: `p1` is the batch id, `p2` is the reader, `primary` is the upload task,
        // `secondary` is the SDK context and `extra` is the latch that a waiting caller blocks on.
        1 -> {
            var array: ByteArray? = null
            val batchId = p1 as BatchId
            val reader = p2 as BatchReader
            val countDownLatch = extra as CountDownLatch
            try {
                // The storage's events reader must be an EventsFileReader or this cast throws. The
                // batch data comes from the reader's batch file.
                val batch = (reader.storage.eventsReader as EventsFileReader).readData(reader.batchFile)
                val file: File? = reader.metadataFile
                // Metadata is optional. `array` stays null when there is no metadata file or when
                // canReadSafe returns false, and the upload still goes ahead with null metadata.
                if (file != null) {
                    if (file.canReadSafe()) {
                        array = (reader.storage.metadataReader as MetadataFileReader).readData(file)
                    }
                }
                val ctx = primary as DataUploadTask
                val datadogContext = secondary as DatadogContext
                // The upload status is wrapped with the task in a DispatchLambda.
                // `confirmBatchRead` receives it together with the batch id.
                val status = ctx.dataUploader.upload(datadogContext, batch, array)
                val disp = DispatchLambda(status, ctx)
                ctx.storage.confirmBatchRead(batchId, disp)
            } finally {
                // Counting down in `finally` releases the waiting thread even when reading,
                // uploading or confirming throws. The exception still propagates after the
                // countdown.
                countDownLatch.countDown()
            }

            Unit
        }
        // Date-picker text button. The click action is remembered and is rebuilt only when the
        // callback, the picker state or the dismiss lambda changes.
        2 -> {
            val composer = p1 as Composer
            if (((p2 as Int) and 0x0000_000B) != 2 || !composer.skipping) composeContent(composer, p2) {
                // The replaceable group brackets the remember logic, so its slots stay grouped
                // apart from the TextButton emitted after the group closes.
                composer.startReplaceableGroup(1949476182)
                val p0 = primary as Function1<*, *>
                val changed = composer.changed(p0)
                val state = secondary as DatePickerState
                // Non-short-circuit `or` calls `composer.changed` for all three inputs on every
                // run. Each call stores its value in a slot, so skipping one would shift the slots
                // of later calls.
                val z = changed or composer.changed(state)
                val p1 = extra as () -> Unit
                val z1 = z or composer.changed(p1)
                var onClick = composer.rememberedValue()
                // `Composer.Empty` means nothing has been remembered yet, as on first composition,
                // so the action is built then as well as after a change.
                if (z1 || onClick === Composer.Empty) {
                    onClick = ActionLambda(p0, state, 3, p1)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                // The button always uses the shared DateButtonContent content; only the click
                // action varies.
                TextButton(onClick as () -> Unit, content = DateButtonContent.content)
            } else composer.skipToGroupEnd()
            Unit
        }
        // Tyre-pressure diagram inside a ConstraintLayout scope: `primary` is the scope,
        // `secondary` is a callback and `extra` is the list of tyre readings.
        3 -> {
            val composer = p1 as Composer
            if (((p2 as Int) and 0x0000_000B) != 2 || !composer.skipping) composeContent(composer, p2) {
                val scope = primary as ConstraintLayoutScope
                val list = extra as List<PelsaVo>
                val p4 = secondary as () -> Unit
                // The helpers hash is captured before `reset` so it can be compared after all
                // constraints are declared (see the check at the end of this branch).
                val id = scope.helpersHashCode
                scope.reset()
                composer.startReplaceableGroup(-88632404)
                // Fourteen references. `reference` is the car outline. Pairs 2–3, 4–5, 6–7, 8–9,
                // 10–11 and 12–13 are the icon and text for front left, front right, rear outer
                // left, rear inner left, rear outer right and rear inner right. `reference14` is
                // the unit label.
                val (reference, reference2, reference3, reference4, reference5, reference6, reference7, reference8, reference9, reference10, reference11, reference12, reference13, reference14) = scope.createRefs()
                val drawable = painterResource(DrawableIds.ic_car_outline)
                val modifier3 = with(scope) {
                    // The car outline is linked to all four parent edges, so it is centred in the
                    // layout that the other pieces are placed against.
                    Modifier.wrapContentSize().constrainAs(reference) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom, goneMargin = (40.0).dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                }
                Icon(drawable, "", modifier3, FordTheme.colors.iconTint)
                // `firstOrNull` draws only the first reading when several share a position. A
                // missing position draws nothing, although its references were still created.
                val pelsaVo = list.firstOrNull { it.tyrePosition == TyrePosition.FRONT_LEFT }
                // This outer group is opened and closed whether or not a reading exists, so each
                // tyre block has one group and a stable place in the slot table.
                composer.startReplaceableGroup(966990605)
                if (pelsaVo != null) {
                    val color: Color
                    // Each branch of the colour choice opens its own keyed group, and the shared
                    // `endReplaceableGroup` closes whichever one was opened. For example,
                    // indicator on gives warningText here and warningIcon below, and indicator off
                    // gives defaultText and defaultIcon.
                    color = if (pelsaVo.isPelsaVoIndicatorOn) {
                        composer.startReplaceableGroup(2004954146)
                        FordTheme.colors.warningText
                    } else {
                        composer.startReplaceableGroup(2004955203)
                        FordTheme.colors.defaultText
                    }
                    composer.endReplaceableGroup()
                    val color2: Color
                    color2 = if (pelsaVo.isPelsaVoIndicatorOn) {
                        composer.startReplaceableGroup(2004959496)
                        FordTheme.colors.warningIcon
                    } else {
                        composer.startReplaceableGroup(2004960747)
                        FordTheme.colors.defaultIcon
                    }
                    composer.endReplaceableGroup()
                    val painter2 = painterResource(DrawableIds.ic_tyre_pressure_normal)
                    // Constraint blocks are remembered per captured reference
                    composer.startReplaceableGroup(2004971453)
                    // Only `reference` is captured by this block, so only a change to it rebuilds
                    // the remembered constraints.
                    val changed = composer.changed(reference)
                    var iconConstraints = composer.rememberedValue()
                    if (changed || iconConstraints === Composer.Empty) {
                        iconConstraints = fun ConstrainScope.() {
                            top.linkTo(parent.top, margin = 0.dp, goneMargin = (40.0).dp)
                            bottom.linkTo(reference.top, margin = 0.dp, goneMargin = (31.0).dp)
                            // With both horizontal edges linked, the icon is centred between a
                            // 48dp start margin and a 248dp end margin, which keeps it toward the
                            // start side.
                            start.linkTo(parent.start, margin = (48.0).dp)
                            end.linkTo(parent.end, margin = (248.0).dp)
                        }
                        composer.updateRememberedValue(iconConstraints)
                    }
                    composer.endReplaceableGroup()
                    val modifier4 = with(scope) { Modifier.wrapContentSize().constrainAs(reference2, iconConstraints as ConstrainScope.() -> Unit) }
                    Icon(painter2, "", modifier4, color2)
                    // The pressure text uses the text colour chosen first, and the icon uses the
                    // second, icon colour.
                    val text = pelsaVo.value.formatPressure()
                    composer.startReplaceableGroup(2004984228)
                    // The text constraints capture `reference2`, so this block is keyed on the
                    // front-left icon rather than on the car outline.
                    val changed1 = composer.changed(reference2)
                    var textConstraints = composer.rememberedValue()
                    if (changed1 || textConstraints === Composer.Empty) {
                        textConstraints = fun ConstrainScope.() {
                            top.linkTo(parent.top, (45.0).dp, goneMargin = (2.0).dp)
                            // Linking the text's bottom to the icon's top places the text above
                            // its icon.
                            bottom.linkTo(reference2.top, margin = 0.dp, goneMargin = (11.0).dp)
                            start.linkTo(parent.start, margin = (51.0).dp)
                            end.linkTo(parent.end, margin = (251.0).dp)
                        }
                        composer.updateRememberedValue(textConstraints)
                    }
                    composer.endReplaceableGroup()
                    // Unlike the icons, the text modifier has no `wrapContentSize`.
                    val modifier5 = with(scope) { Modifier.constrainAs(reference3, textConstraints as ConstrainScope.() -> Unit) }
                    Text(text, modifier5, color)
                }
                composer.endReplaceableGroup()
                // Front right repeats the front-left pattern with its own group keys and
                // references 4 and 5.
                val pelsaVo2 =
                    list.firstOrNull { it.tyrePosition == TyrePosition.FRONT_RIGHT }
                composer.startReplaceableGroup(967037746)
                if (pelsaVo2 != null) {
                    val color3: Color
                    color3 = if (pelsaVo2.isPelsaVoIndicatorOn) {
                        composer.startReplaceableGroup(2005001282)
                        FordTheme.colors.warningText
                    } else {
                        composer.startReplaceableGroup(2005002339)
                        FordTheme.colors.defaultText
                    }
                    composer.endReplaceableGroup()
                    val color4: Color
                    color4 = if (pelsaVo2.isPelsaVoIndicatorOn) {
                        composer.startReplaceableGroup(2005006632)
                        FordTheme.colors.warningIcon
                    } else {
                        composer.startReplaceableGroup(2005007883)
                        FordTheme.colors.defaultIcon
                    }
                    composer.endReplaceableGroup()
                    val painter3 = painterResource(DrawableIds.ic_tyre_pressure_normal)
                    composer.startReplaceableGroup(2005018651)
                    val changed = composer.changed(reference)
                    var iconConstraints = composer.rememberedValue()
                    if (changed || iconConstraints === Composer.Empty) {
                        iconConstraints = fun ConstrainScope.() {
                            top.linkTo(parent.top, margin = 0.dp, goneMargin = (40.0).dp)
                            bottom.linkTo(reference.top, margin = 0.dp, goneMargin = (31.0).dp)
                            // This icon's start is linked to the car outline's end rather than to
                            // the parent's start, with a 46dp margin from the parent's end.
                            start.linkTo(reference.end, margin = (248.0).dp)
                            end.linkTo(parent.end, margin = (46.0).dp)
                        }
                        composer.updateRememberedValue(iconConstraints)
                    }
                    composer.endReplaceableGroup()
                    val modifier6 = with(scope) { Modifier.wrapContentSize().constrainAs(reference4, iconConstraints as ConstrainScope.() -> Unit) }
                    Icon(painter3, "", modifier6, color4)
                    val text = pelsaVo2.value.formatPressure()
                    composer.startReplaceableGroup(2005031431)
                    val changed1 = composer.changed(reference4)
                    var textConstraints = composer.rememberedValue()
                    if (changed1 || textConstraints === Composer.Empty) {
                        textConstraints = fun ConstrainScope.() {
                            top.linkTo(parent.top, (45.0).dp, goneMargin = (2.0).dp)
                            bottom.linkTo(reference4.top, margin = 0.dp, goneMargin = (11.0).dp)
                            // Both horizontal edges of the text are linked to its icon with 2dp
                            // margins, so the text is centred on the icon.
                            start.linkTo(reference4.start, margin = (2.0).dp)
                            end.linkTo(reference4.end, margin = (2.0).dp)
                        }
                        composer.updateRememberedValue(textConstraints)
                    }
                    composer.endReplaceableGroup()
                    val modifier7 = with(scope) { Modifier.constrainAs(reference5, textConstraints as ConstrainScope.() -> Unit) }
                    Text(text, modifier7, color3)
                }
                composer.endReplaceableGroup()
                // Rear outer left uses references 6 and 7 and is placed below the car outline.
                val pelsaVo3 =
                    list.firstOrNull { it.tyrePosition == TyrePosition.REAR_OUTER_LEFT }
                composer.startReplaceableGroup(967085193)
                if (pelsaVo3 != null) {
                    val color5: Color
                    color5 = if (pelsaVo3.isPelsaVoIndicatorOn) {
                        composer.startReplaceableGroup(2005048706)
                        FordTheme.colors.warningText
                    } else {
                        composer.startReplaceableGroup(2005049763)
                        FordTheme.colors.defaultText
                    }
                    composer.endReplaceableGroup()
                    val color6: Color
                    color6 = if (pelsaVo3.isPelsaVoIndicatorOn) {
                        composer.startReplaceableGroup(2005054056)
                        FordTheme.colors.warningIcon
                    } else {
                        composer.startReplaceableGroup(2005055307)
                        FordTheme.colors.defaultIcon
                    }
                    composer.endReplaceableGroup()
                    val painter4 = painterResource(DrawableIds.ic_tyre_pressure_normal)
                    composer.startReplaceableGroup(2005066179)
                    val changed = composer.changed(reference)
                    var iconConstraints = composer.rememberedValue()
                    if (changed || iconConstraints === Composer.Empty) {
                        iconConstraints = fun ConstrainScope.() {
                            // The icon's top is linked to the car outline's bottom with a 41dp
                            // margin, which puts it below the outline.
                            top.linkTo(reference.bottom, margin = (41.0).dp, goneMargin = (33.0).dp)
                            bottom.linkTo(parent.bottom, margin = 0.dp, goneMargin = (66.0).dp)
                            start.linkTo(parent.start, margin = (48.0).dp)
                            end.linkTo(parent.end, margin = (248.0).dp)
                        }
                        composer.updateRememberedValue(iconConstraints)
                    }
                    composer.endReplaceableGroup()
                    val modifier8 = with(scope) { Modifier.wrapContentSize().constrainAs(reference6, iconConstraints as ConstrainScope.() -> Unit) }
                    Icon(painter4, "", modifier8, color6)
                    val text = pelsaVo3.value.formatPressure()
                    composer.startReplaceableGroup(2005079312)
                    val changed1 = composer.changed(reference6)
                    var textConstraints = composer.rememberedValue()
                    if (changed1 || textConstraints === Composer.Empty) {
                        textConstraints = fun ConstrainScope.() {
                            // The text's top is linked to its icon's bottom with 78dp.
                            top.linkTo(reference6.bottom, (78.0).dp, goneMargin = (35.0).dp)
                            bottom.linkTo(parent.bottom, margin = 0.dp, goneMargin = (54.0).dp)
                            start.linkTo(parent.start, margin = (51.0).dp)
                            end.linkTo(parent.end, margin = (251.0).dp)
                        }
                        composer.updateRememberedValue(textConstraints)
                    }
                    composer.endReplaceableGroup()
                    val modifier9 = with(scope) { Modifier.constrainAs(reference7, textConstraints as ConstrainScope.() -> Unit) }
                    Text(text, modifier9, color5)
                }
                composer.endReplaceableGroup()
                // Rear inner left uses references 8 and 9.
                val pelsaVo4 =
                    list.firstOrNull { it.tyrePosition == TyrePosition.REAR_INNER_LEFT }
                composer.startReplaceableGroup(967133277)
                if (pelsaVo4 != null) {
                    val color7: Color
                    color7 = if (pelsaVo4.isPelsaVoIndicatorOn) {
                        composer.startReplaceableGroup(2005096866)
                        FordTheme.colors.warningText
                    } else {
                        composer.startReplaceableGroup(2005097923)
                        FordTheme.colors.defaultText
                    }
                    composer.endReplaceableGroup()
                    val color8: Color
                    color8 = if (pelsaVo4.isPelsaVoIndicatorOn) {
                        composer.startReplaceableGroup(2005102216)
                        FordTheme.colors.warningIcon
                    } else {
                        composer.startReplaceableGroup(2005103467)
                        FordTheme.colors.defaultIcon
                    }
                    composer.endReplaceableGroup()
                    val painter5 = painterResource(DrawableIds.ic_tyre_pressure_normal)
                    composer.startReplaceableGroup(2005114338)
                    val changed = composer.changed(reference)
                    var iconConstraints = composer.rememberedValue()
                    if (changed || iconConstraints === Composer.Empty) {
                        iconConstraints = fun ConstrainScope.() {
                            // The top and bottom are linked to the car outline's top and bottom,
                            // so the icon is centred vertically on the outline. Horizontally it
                            // sits between 99dp and 197dp margins.
                            top.linkTo(reference.top, margin = 0.dp, goneMargin = 0.dp)
                            bottom.linkTo(reference.bottom, margin = 0.dp, goneMargin = 0.dp)
                            start.linkTo(parent.start, margin = (99.0).dp)
                            end.linkTo(parent.end, margin = (197.0).dp)
                        }
                        composer.updateRememberedValue(iconConstraints)
                    }
                    composer.endReplaceableGroup()
                    val modifier10 = with(scope) { Modifier.wrapContentSize().constrainAs(reference8, iconConstraints as ConstrainScope.() -> Unit) }
                    Icon(painter5, "", modifier10, color8)
                    val text = pelsaVo4.value.formatPressure()
                    composer.startReplaceableGroup(2005127365)
                    // This block captures both `reference` and `reference8`, so both are checked.
                    // `or` makes sure both `changed` calls run every time.
                    val z = composer.changed(reference) or composer.changed(reference8)
                    var textConstraints = composer.rememberedValue()
                    if (z || textConstraints === Composer.Empty) {
                        textConstraints = fun ConstrainScope.() {
                            top.linkTo(
                                reference.top,
                                margin = (1.0).dp,
                                goneMargin = (1.0).dp
                            )
                            // The text is bounded by the car outline's top and the icon's bottom
                            // and edges, each with 1dp margins.
                            bottom.linkTo(
                                reference8.bottom,
                                margin = (1.0).dp,
                                goneMargin = (1.0).dp
                            )
                            start.linkTo(
                                reference8.start,
                                margin = (1.0).dp,
                                goneMargin = (1.0).dp
                            )
                            end.linkTo(reference8.end, margin = (1.0).dp, goneMargin = (1.0).dp)
                        }
                        composer.updateRememberedValue(textConstraints)
                    }
                    composer.endReplaceableGroup()
                    // A text placed on `reference9` completes the rear inner left pair.
                    val modifier11 = with(scope) { Modifier.constrainAs(reference9, textConstraints as ConstrainScope.() -> Unit) }
                    Text(text, modifier11, color7)
                }
                composer.endReplaceableGroup()
                // Rear outer right uses references 10 and 11.
                val pelsaVo5 =
                    list.firstOrNull { it.tyrePosition == TyrePosition.REAR_OUTER_RIGHT }
                composer.startReplaceableGroup(967179116)
                if (pelsaVo5 != null) {
                    val color9: Color
                    color9 = if (pelsaVo5.isPelsaVoIndicatorOn) {
                        composer.startReplaceableGroup(2005142626)
                        FordTheme.colors.warningText
                    } else {
                        composer.startReplaceableGroup(2005143683)
                        FordTheme.colors.defaultText
                    }
                    composer.endReplaceableGroup()
                    val color10: Color
                    color10 = if (pelsaVo5.isPelsaVoIndicatorOn) {
                        composer.startReplaceableGroup(2005147976)
                        FordTheme.colors.warningIcon
                    } else {
                        composer.startReplaceableGroup(2005149227)
                        FordTheme.colors.defaultIcon
                    }
                    composer.endReplaceableGroup()
                    val painter6 = painterResource(DrawableIds.ic_tyre_pressure_normal)
                    composer.startReplaceableGroup(2005160129)
                    val changed = composer.changed(reference)
                    var iconConstraints = composer.rememberedValue()
                    if (changed || iconConstraints === Composer.Empty) {
                        iconConstraints = fun ConstrainScope.() {
                            // The top is linked to the parent and the bottom to the car outline's
                            // top. The horizontal links match the front-right icon.
                            top.linkTo(parent.top, margin = 0.dp, goneMargin = (65.0).dp)
                            bottom.linkTo(
                                reference.top,
                                margin = (0.6667).dp,
                                goneMargin = (26.3333).dp
                            )
                            start.linkTo(reference.end, margin = (248.0).dp)
                            end.linkTo(parent.end, margin = (46.0).dp)
                        }
                        composer.updateRememberedValue(iconConstraints)
                    }
                    composer.endReplaceableGroup()
                    val modifier12 = with(scope) { Modifier.wrapContentSize().constrainAs(reference10, iconConstraints as ConstrainScope.() -> Unit) }
                    Icon(painter6, "", modifier12, color10)
                    val text = pelsaVo5.value.formatPressure()
                    composer.startReplaceableGroup(2005173235)
                    val changed1 = composer.changed(reference10)
                    var textConstraints = composer.rememberedValue()
                    if (changed1 || textConstraints === Composer.Empty) {
                        textConstraints = fun ConstrainScope.() {
                            // The text's top is 20dp from the parent, and its bottom is linked to
                            // the icon's bottom with a 40dp margin.
                            top.linkTo(parent.top, (20.0).dp, goneMargin = (26.0).dp)
                            bottom.linkTo(
                                reference10.bottom,
                                margin = (40.0).dp,
                                goneMargin = (40.0).dp
                            )
                            start.linkTo(reference10.start, margin = (2.0).dp)
                            end.linkTo(reference10.end, margin = (2.0).dp)
                        }
                        composer.updateRememberedValue(textConstraints)
                    }
                    composer.endReplaceableGroup()
                    val modifier13 = with(scope) { Modifier.constrainAs(reference11, textConstraints as ConstrainScope.() -> Unit) }
                    Text(text, modifier13, color9)
                }
                composer.endReplaceableGroup()
                // Rear inner right uses references 12 and 13.
                val pelsaVo6 =
                    list.firstOrNull { it.tyrePosition == TyrePosition.REAR_INNER_RIGHT }
                composer.startReplaceableGroup(967227332)
                if (pelsaVo6 != null) {
                    val color11: Color
                    color11 = if (pelsaVo6.isPelsaVoIndicatorOn) {
                        composer.startReplaceableGroup(2005190914)
                        FordTheme.colors.warningText
                    } else {
                        composer.startReplaceableGroup(2005191971)
                        FordTheme.colors.defaultText
                    }
                    composer.endReplaceableGroup()
                    val color12: Color
                    color12 = if (pelsaVo6.isPelsaVoIndicatorOn) {
                        composer.startReplaceableGroup(2005196264)
                        FordTheme.colors.warningIcon
                    } else {
                        composer.startReplaceableGroup(2005197515)
                        FordTheme.colors.defaultIcon
                    }
                    composer.endReplaceableGroup()
                    val painter7 = painterResource(DrawableIds.ic_tyre_pressure_normal)
                    composer.startReplaceableGroup(2005208418)
                    val changed = composer.changed(reference)
                    var iconConstraints = composer.rememberedValue()
                    if (changed || iconConstraints === Composer.Empty) {
                        iconConstraints = fun ConstrainScope.() {
                            // The top is linked to the car outline's bottom. Start and end are
                            // linked to the outline's start and end with 99dp and 197dp margins.
                            top.linkTo(reference.bottom, margin = 0.dp, goneMargin = 0.dp)
                            bottom.linkTo(parent.bottom, margin = (65.0).dp, goneMargin = (65.0).dp)
                            start.linkTo(reference.start, margin = (99.0).dp)
                            end.linkTo(reference.end, margin = (197.0).dp)
                        }
                        composer.updateRememberedValue(iconConstraints)
                    }
                    composer.endReplaceableGroup()
                    val modifier14 = with(scope) { Modifier.wrapContentSize().constrainAs(reference12, iconConstraints as ConstrainScope.() -> Unit) }
                    Icon(painter7, "", modifier14, color12)
                    val text = pelsaVo6.value.formatPressure()
                    composer.startReplaceableGroup(2005221482)
                    // The text block captures `reference` and `reference12`, so a change to either
                    // rebuilds it.
                    val z = composer.changed(reference) or composer.changed(reference12)
                    var textConstraints = composer.rememberedValue()
                    if (z || textConstraints === Composer.Empty) {
                        textConstraints = fun ConstrainScope.() {
                            top.linkTo(
                                reference.bottom,
                                margin = (1.0).dp,
                                goneMargin = (1.0).dp
                            )
                            bottom.linkTo(
                                reference12.bottom,
                                margin = (1.0).dp,
                                goneMargin = (1.0).dp
                            )
                            start.linkTo(
                                reference12.start,
                                margin = (1.0).dp,
                                goneMargin = (1.0).dp
                            )
                            end.linkTo(
                                reference12.end,
                                margin = (1.0).dp,
                                goneMargin = (1.0).dp
                            )
                        }
                        composer.updateRememberedValue(textConstraints)
                    }
                    composer.endReplaceableGroup()
                    val modifier15 = with(scope) { Modifier.constrainAs(reference13, textConstraints as ConstrainScope.() -> Unit) }
                    Text(text, modifier15, color11)
                }
                composer.endReplaceableGroup()
                // The unit comes from the list's first reading, whatever its position. An empty
                // list or null units skips the label.
                val activeLabelUnitText =
                    list.firstOrNull()?.pelsaVoUnits
                composer.startReplaceableGroup(967271086)
                if (activeLabelUnitText != null) {
                    // The unit text is passed as the format argument of the pressure-in-unit
                    // string resource.
                    val stringResource = stringResource(StringResources.pressure_in_unit, activeLabelUnitText)
                    composer.startReplaceableGroup(2005239637)
                    val changed = composer.changed(reference)
                    var unitConstraints = composer.rememberedValue()
                    if (changed || unitConstraints === Composer.Empty) {
                        unitConstraints = fun ConstrainScope.() {
                            // The label's top is linked to the car outline's bottom, and its
                            // bottom is 54dp from the parent's bottom.
                            top.linkTo(reference.bottom, margin = 0.dp, goneMargin = (78.0).dp)
                            bottom.linkTo(parent.bottom, (54.0).dp, goneMargin = 0.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        composer.updateRememberedValue(unitConstraints)
                    }
                    composer.endReplaceableGroup()
                    // The padding is added after `constrainAs`, so the 32dp top padding applies
                    // inside the constrained bounds.
                    val modifier16 = with(scope) { Modifier.constrainAs(reference14, unitConstraints as ConstrainScope.() -> Unit) }.padding(
                        start = (0.0).dp,
                        top = (32.0).dp,
                        end = (0.0).dp,
                        bottom = (0.0).dp
                    )
                    // The label uses bodyMedium typography in the theme's secondary text colour.
                    val bodyMedium = MaterialTheme.typography.bodyMedium
                    val field = FordTheme.colors.secondaryText
                    Text(stringResource, modifier16, field, style = bodyMedium)
                }
                composer.endReplaceableGroup()
                // Closes the group opened before `createRefs`, which brackets the whole diagram.
                composer.endReplaceableGroup()
                // When declaring the constraints changed the helpers hash, the `secondary`
                // callback runs during this composition.
                if (scope.helpersHashCode != id) {
                    p4()
                }
            } else composer.skipToGroupEnd()
            Unit
        }
        // Badge button: `primary` is a nullable count, `secondary` is a callback and `extra` is a
        // MutableState.
        4 -> {
            val composer = p1 as Composer
            if (((p2 as Int) and 0x0000_000B) != 2 || !composer.skipping) composeContent(composer, p2) {

                // A null count composes nothing, and no remember group is opened either.
                val number = primary as Int?
                if (number != null) {
                    val num = number
                    // The group holds only the remembered click action, which is rebuilt when the
                    // state object or the callback changes.
                    composer.startReplaceableGroup(-1410166108)
                    val p22 = extra as MutableState<*>
                    val changed = composer.changed(p22)
                    val p3 = secondary as () -> Unit
                    val z = changed or composer.changed(p3)
                    var onClick = composer.rememberedValue()
                    if (z || onClick === Composer.Empty) {
                        // ResetAction is created with kind 4, the state and the callback.
                        onClick = ResetAction(4, p22 as MutableState<Any?>, p3)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()
                    // The badge content is created on each run with the count and 1.
                    TextButton(onClick as () -> Unit, content = RenderBadge(num, 1))
                }

            } else composer.skipToGroupEnd()
            Unit
        }
        // VIN bottom sheet: `primary` is a State<MiteNexState>, `secondary` is the view model and
        // `extra` is a MutableState whose value must itself be a State.
        5 -> {
            val composer = p1 as Composer
            if (((p2 as Int) and 0x0000_000B) != 2 || !composer.skipping) composeContent(composer, p2) {
                val state = primary as State<MiteNexState>
                val value = state.value
                val viewModel = secondary as DriverMiteNexViewModel
                MiteNexBottomSheet(value, viewModel)
                // The inner State and a view-model reference tagged 13 go to
                // `ListComposables.mapState`, and the result is passed on.
                com.bumptech.glide.c_2.a(
                    ListComposables.mapState(
                        (extra as MutableState<*>).value as State<*>,
                        ViewModelActionReference(viewModel, 13)
                    )
                )
            } else composer.skipToGroupEnd()
            Unit
        }
        // Driver search bar. Here `primary` is a plain state object, so the search text does not
        // come from a State that recomposition tracks.
        6 -> {
            val composer = p1 as Composer
            if (((p2 as Int) and 0x0000_000B) != 2 || !composer.skipping) composeContent(composer, p2) {
                // Here primary is a plain MiteNexState, not a State wrapper as in kind 5.
                val searchText = (primary as MiteNexState).searchText
                val textFieldHint =
                    stringResource(StringResources.enter_vin_or_vehicle_name)
                composer.startReplaceableGroup(-859052874)
                // The camera icon is always supplied here; in kind 9 it depends on the view model.
                val searchIcon: @Composable () -> Unit = { CameraIconContent() }
                composer.endReplaceableGroup()
                val viewModel = secondary as DriverMiteNexViewModel
                // These references are created on each run. The text-change callback is wrapped
                // again in a new lambda when SearchTopBar is called.
                val onSearchTextChange = ViewModelActionReference(viewModel, 14)
                val filterAction = FilterActionReference(viewModel, 4)
                val clearAction = FilterActionReference(viewModel, 5)
                SearchTopBar(
                    searchText,
                    textFieldHint,
                    { onSearchTextChange(it) },
                    filterAction,
                    searchIcon,
                    extra as () -> Unit,
                    clearAction
                )
            } else composer.skipToGroupEnd()
            Unit
        }
        // Terms and privacy screen: `primary` is the UI state, `secondary` is the title and
        // `extra` is the view model.
        7 -> {
            val p1 = p1 as Composer
            if (((p2 as Int) and 0x0000_000B) != 2 || !p1.skipping) composeContent(p1, p2) {
                val title = secondary as String
                val viewModel = extra as TermsPrivacyViewModel
                // The top bar is a ScreenComposableLambda of kind 19. Inside the Scaffold slot it
                // is invoked with the current composer and change flags 0.
                val topBar = ScreenComposableLambda(19, title, viewModel)
                val state = primary as State<UiState<TermsPrivacyState, ErrorState>>
                // The content receives the view model and the whole State, not its current value.
                Scaffold(
                    topBar = { topBar.invoke(currentComposer, 0) },
                    content = TermsPrivacyContent(
                        viewModel,
                        state
                    )
                )
            } else p1.skipToGroupEnd()
            Unit
        }
        // Vehicle details top bar: `primary` holds the header data, `secondary` is a click
        // callback and `extra` is the scroll behaviour.
        8 -> {
            val composer = p1 as Composer
            if (((p2 as Int) and 0x0000_000B) != 2 || !composer.skipping) composeContent(composer, p2) {
                // Only the header's name is used. The second argument is fixed at 0.
                TopBarHelper.show(
                    (primary as VehicleDetailsHeaderUiData).name,
                    0,
                    secondary as () -> Unit,
                    extra as TopAppBarScrollBehavior
                )
            } else composer.skipToGroupEnd()
            Unit
        }
        // Manager search bar: `primary` is a State<ManagerMiteNexState>, `secondary` is the view
        // model and `extra` is a callback.
        9 -> {
            val composer = p1 as Composer
            if (((p2 as Int) and 0x0000_000B) != 2 || !composer.skipping) composeContent(composer, p2) {
                val state = primary as State<ManagerMiteNexState>
                val query = state.value.searchText
                val textFieldHint =
                    stringResource(StringResources.enter_vin_or_vehicle_name)
                // This outer group encloses both branches of the icon choice, so the slot
                // structure stays paired whether or not an icon is made.
                composer.startReplaceableGroup(2031268123)
                val viewModel = secondary as ManagerMiteNexViewModel
                // During map search the bar gets no icon. Otherwise it gets the camera icon, built
                // inside its own group.
                val searchIcon = if (viewModel.isMapSearch()) {
                    null
                } else {
                    composer.startReplaceableGroup(-859052874)
                    val icon: @Composable () -> Unit = { CameraIconContent() }
                    composer.endReplaceableGroup()
                    icon
                }
                composer.endReplaceableGroup()
                // These callbacks use different reference classes from kind 6, with ids 6, 20 and
                // 21.
                val onSearchTextChange = ViewModelMethodReference(viewModel, 6)
                val filterAction = ViewModelFunctionReference(viewModel, 20)
                val clearAction = ViewModelFunctionReference(viewModel, 21)
                SearchTopBar(
                    query,
                    textFieldHint,
                    { onSearchTextChange(it) },
                    filterAction,
                    searchIcon,
                    extra as () -> Unit,
                    clearAction
                )
            } else composer.skipToGroupEnd()
            Unit
        }
        // Navigation bar: `primary` is a State<Boolean>, `secondary` is the NavBarState and
        // `extra` is the activity.
        10 -> {
            val composer = p1 as Composer
            if (((p2 as Int) and 0x0000_000B) != 2 || !composer.skipping) composeContent(composer, p2) {
                val secondary = secondary as NavBarState
                composer.startReplaceableGroup(1055953093)
                val list = secondary.routes
                val navController = secondary.navController
                // Reading the back stack entry state during composition makes this body run again
                // whenever the back stack changes.
                val backStackEntry =
                    navController.currentBackStackEntryAsState().value
                // A null entry or destination gives a null route, which matches only if the route
                // list contains null.
                val route = backStackEntry?.destination?.route
                // The bar shows when the back stack entry's route is in the listed routes, or when
                // the current destination is the dashboard. The two checks read the
                // route from different sources.
                val contains =
                    list.contains(route) ||
                        navController.currentDestination?.route == NavRoutes.DashboardRoute.route

                composer.endReplaceableGroup()
                // When neither check holds, this composition does not call `showNavigationBar` at
                // all.
                if (contains) {
                    // The Boolean state's current value is passed along with the NavBarState.
                    val primary = primary as State<Boolean>
                    (extra as MainActivity).showNavigationBar(
                        secondary,
                        primary.value
                    )

                }
            } else composer.skipToGroupEnd()
            Unit
        }
        // Notification settings app bar: `primary` is the view model, and `secondary` and `extra`
        // are MutableStates.
        11 -> {
            val composer = p1 as Composer
            if (((p2 as Int) and 0x0000_000B) != 2 || !composer.skipping) composeContent(composer, p2) {
                val stringResource =
                    stringResource(StringResources.notifications_settings)
                // The locals shadow the fields with their cast types for the rest of the body.
                val secondary = secondary as MutableState<*>
                val extra = extra as MutableState<*>
                val viewModel = primary as NotificationSettingsViewModel
                // A new ActionLambda of kind 16 is built on each run from both states and the view
                // model. It serves as the navigation click.
                com.bumptech.glide.d.b(
                    stringResource,
                    onNavigationClick = ActionLambda(extra, viewModel, secondary, 16)
                )
            } else composer.skipToGroupEnd()
            Unit
        }
        // Kind 12 draws the details screen with pull-to-refresh (see `renderJalreRelDetails`).
        12 -> renderJalreRelDetails(p1, p2)
        // Kind 13 is called with a context and a batch writer rather than a Composer.
        13 -> sendTelemetryEvent(p1, p2)
        else -> {
            // Battery-levels app bar: `primary` is the back callback, `secondary` is the UI state
            // and `extra` is a MutableState.
            val composer = p1 as Composer
            if (((p2 as Int) and 0x0000_000B) != 2 || !composer.skipping) composeContent(composer, p2) {
                val title = stringResource(StringResources.electric_vehicles)
                val onBack = primary as () -> Unit
                // The back action is rebuilt only when onBack changes, or on first composition. (A
                // hand-driven replaceable group here broke the slot table: "Unexpected anchor value".)
                val backAction = remember(onBack) { { onBack() } }
                val state = extra as MutableState<*>
                val uiState = secondary as FleetManagerBatteryLevelsUiState
                // The actions slot passes the state, cast to MutableState<Boolean>, and the UI
                // state to the sort-menu content.
                com.bumptech.glide.d.b(
                    title,
                    onNavigationClick = backAction as () -> Unit,
                    actions = { SortMenuOrAppBarContent(state as MutableState<Boolean>, uiState) }
                )
            } else composer.skipToGroupEnd()
            Unit
        }
    }

    /**
     * Draws the details screen for kind 12 behind the usual skip test. The loading flag from the
     * State in `primary` drives the refresh indicator. Refreshing calls the view model through a
     * reference tagged 9. The body is a ScreenComposableLambda of kind 24, built from the view
     * model and the plain UI state in `extra`, and invoked with change flags 0.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderJalreRelDetails(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Int) and 0x0000_000B) != 2 || !composer.skipping) composeContent(composer, p2) {
            // Reading the State's value during composition ties the refresh indicator to later
            // loading changes.
            val container = (primary as State<JalreRelDetailsUiState>).value
            val repository = secondary as JalreRelDetailsViewModel

            val content = ScreenComposableLambda(24, repository, extra as JalreRelDetailsUiState)
            PullRefreshContainer(
                container.isLoading,
                JalreRelRefreshCallback(repository, 9)
            ) { content.invoke(currentComposer, 0) }

        } else composer.skipToGroupEnd()
        return Unit
    }

    /**
     * Builds an SDK event from the TelemetryEvent in `primary`, using the context in `p1`, then
     * writes it to the batch writer in `p2` through the writer in `extra`. The event type's
     * ordinal picks the kind: 0 makes a debug event, 1 an error event and 2 a configuration event.
     * 3 only sets the handler's tracking flag, and any other ordinal throws.
     */
    @Suppress("LongMethod")
    private fun sendTelemetryEvent(p1: Any?, p2: Any?): Any {
        val datadogContext = p1 as DatadogContext
        val writer = p2 as BatchWriter
        val telemetryEvent = primary as TelemetryEvent
        // The event time is shifted by the server offset. For example, a timestamp of 1_000_000
        // with an offset of -250 gives 999_750.
        val l2 = telemetryEvent.eventTime.timestamp + datadogContext.time.serverTimeOffsetMs
        val ordinal = telemetryEvent.type.ordinal
        val category = LogCategory.USER
        val level = LogLevel.ERROR
        val handler = secondary as TelemetryErrorEventHandler
        val source = datadogContext.source
        // USER and ERROR above are used only when logging an unknown source.
        val event: Any? = when (ordinal) {
            0 -> {
                val eventContext = handler.extractRumContext(datadogContext)
                val dd = TelemetryDebugEvent.Dd()
                // An unknown source name throws NoSuchElementException. It is logged with the
                // exception, and the event then falls back to the ANDROID source.
                val eventSource: TelemetryDebugEvent.Source? = try {
                    TelemetryDebugEvent.Source.fromJson(source)
                } catch (e: NoSuchElementException) {
                    val logger = LoggerHolder.logger
                    logger.log(
                        level,
                        category,
                        androidx.compose.animation.b.u(
                            arrayOf<Any?>(source), 1, Locale.US,
                            "You are using an unknown source %s for your events", "format(locale, this, *args)"
                        ),
                        e
                    )
                    null
                }
                val source1 = eventSource ?: TelemetryDebugEvent.Source.ANDROID
                val application = TelemetryDebugEvent.Application(eventContext.applicationId)
                val session = TelemetryDebugEvent.Session(eventContext.sessionId)
                val viewId = eventContext.viewId
                // View and action are added only when the RUM context has their ids; otherwise
                // they stay null.
                val view = if (viewId == null) null else TelemetryDebugEvent.View(viewId)
                val actionId = eventContext.actionId
                val action = if (actionId == null) null else TelemetryDebugEvent.Action(actionId)
                val telemetry = TelemetryDebugEvent.Telemetry(message = telemetryEvent.message)
                TelemetryDebugEvent(
                    dd, l2, "dd-sdk-android", source1, datadogContext.version, application, session, view,
                    action, null, telemetry = telemetry
                )
            }
            // Ordinal 1 leaves building to the handler, passing the message, stack and kind.
            1 -> handler.toTelemetryErrorEvent(
                datadogContext,
                l2,
                telemetryEvent.message,
                errorStack = telemetryEvent.stack,
                errorKind = telemetryEvent.kind
            )
            2 -> {
                val configuration = telemetryEvent.configuration
                // A missing configuration still produces an event: an error event with this
                // message and no stack or kind.
                if (configuration == null) {
                    handler.toTelemetryErrorEvent(
                        datadogContext,
                        l2,
                        "Trying to send configuration event with null config",
                        null,
                        null
                    )
                } else {
                    val featureConfig = configuration.featureConfig
                    val trackingStrategy = featureConfig?.viewTrackingStrategy
                    // Only the three known tracking strategy classes map to a value. Any other
                    // strategy, or no feature config, gives null.
                    val strategy = when (trackingStrategy) {
                        is ActivityViewTrackingStrategy ->
                            TelemetryConfigurationEvent.ViewTrackingStrategy.ACTIVITYVIEWTRACKINGSTRATEGY
                        is FragmentViewTrackingStrategy ->
                            TelemetryConfigurationEvent.ViewTrackingStrategy.FRAGMENTVIEWTRACKINGSTRATEGY
                        is MixedViewTrackingStrategy ->
                            TelemetryConfigurationEvent.ViewTrackingStrategy.MIXEDVIEWTRACKINGSTRATEGY
                        else -> null
                    }
                    val eventContext = handler.extractRumContext(datadogContext)
                    val dd = TelemetryConfigurationEvent.Dd()
                    // The same unknown-source handling as the debug event, here with the
                    // configuration event's Source type.
                    var eventSource: TelemetryConfigurationEvent.Source? = try {
                        TelemetryConfigurationEvent.Source.fromJson(source)
                    } catch (e: NoSuchElementException) {
                        val logger = LoggerHolder.logger
                        logger.log(
                            level,
                            category,
                            androidx.compose.animation.b.u(
                                arrayOf<Any?>(source), 1, Locale.US,
                                "You are using an unknown source %s for your events", "format(locale, this, *args)"
                            ),
                            e
                        )
                        null
                    }
                    if (eventSource == null) {
                        eventSource = TelemetryConfigurationEvent.Source.ANDROID
                    }
                    val application = TelemetryConfigurationEvent.Application(eventContext.applicationId)
                    val session = TelemetryConfigurationEvent.Session(eventContext.sessionId)
                    val viewId = eventContext.viewId
                    val view = if (viewId == null) null else TelemetryConfigurationEvent.View(viewId)
                    val actionId = eventContext.actionId
                    val action = if (actionId == null) null else TelemetryConfigurationEvent.Action(actionId)
                    // Sample rates are truncated to Long, so 12.7 becomes 12. A missing feature
                    // config leaves them null.
                    val sampleRate = featureConfig?.sampleRate?.toLong()
                    val telemetrySampleRate = featureConfig?.telemetrySampleRate?.toLong()
                    val coreConfig = configuration.coreConfig
                    val proxy: Proxy? = coreConfig?.proxy
                    // Only whether a proxy is set is reported, not the proxy itself.
                    val useProxy = proxy != null
                    val trackFrustrations = featureConfig?.trackFrustrations
                    val trackBackgroundEvents = featureConfig?.trackBackgroundEvents
                    val hasUserActionTracking = featureConfig?.userActionTracking != null
                    val hasAdditionalConfig = configuration.additionalConfig != null
                    val hasEventMapper = featureConfig?.eventMapper != null
                    val batchSize = coreConfig?.batchSize?.value
                    val uploadFrequency = coreConfig?.uploadFrequency?.value
                    val longTaskThreshold = featureConfig?.longTaskConfig?.thresholdMs
                    // This flag is true once an ordinal-3 event has gone through the same handler,
                    // so configuration events sent after that report true.
                    val trackingFlag = handler.trackingFlag
                    // `useLocalEncryption` and `useTracing` are always false. The other fields
                    // come from the values gathered above, and null inputs stay null.
                    val configurationData = TelemetryConfigurationEvent.Configuration(
                        sessionSampleRate = sampleRate, telemetrySampleRate = telemetrySampleRate,
                        useProxy = useProxy, trackFrustrations = trackFrustrations,
                        trackInteractions = hasUserActionTracking, useLocalEncryption = false,
                        viewTrackingStrategy = strategy, trackBackgroundEvents = trackBackgroundEvents,
                        mobileVitalsUpdatePeriod = longTaskThreshold, trackErrors = hasAdditionalConfig,
                        trackNetworkRequests = trackingFlag, useTracing = false,
                        trackNativeLongTasks = hasEventMapper, batchSize = batchSize,
                        batchUploadFrequency = uploadFrequency
                    )
                    val telemetry = TelemetryConfigurationEvent.Telemetry(configuration = configurationData)
                    TelemetryConfigurationEvent(
                        dd, l2, "dd-sdk-android", eventSource, datadogContext.version, application, session,
                        view, action, null, telemetry = telemetry
                    )
                }
            }
            // No event is produced, so nothing is written for this ordinal.
            3 -> {
                handler.trackingFlag = true
                null
            }
            else -> throw NoWhenBranchMatchedException()
        }
        if (event != null) {
            (extra as EventWriter).write(writer, event)
        }
        // Unit is returned whether or not an event was written.
        return Unit
    }

    // Runs composable content with the composer and change flags this callback was invoked with.
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    private fun composeContent(composer: Composer, changed: Any?, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, (changed as Number).toInt())
    }
}
