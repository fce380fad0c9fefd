/*
 * Packs the arguments of one of eight screen bodies into a single object whose invoke(Composer,
 * Int) renders that body. Each constructor records a kind from 0 to 7 and spreads its seven
 * arguments over the same seven untyped slots, in an order that differs per kind. invoke switches
 * on kind, casts the slots back to the types that constructor took, and passes them to the
 * matching composable. Kinds 0, 1 and 3 to 7 forward to one screen function, while kind 2 lays out
 * a remote-command button itself in a constraint layout of three boxes. Constructor and branch
 * must agree on slot order, because a mismatch only shows up as a failed cast when the content is
 * composed.
 */
package app.fleet.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.constraintlayout.compose.ConstraintLayoutScope
import animationutil.ConstrainToParentLambda
import animationutil.ConstrainToReferenceEdges
import animationutil.ConstrainToReferenceLayout
import animationutil.RemoteButton
import animationutil.drawAnimatedCircle
import app.checklist.ui.ChecklistStateHandler
import app.checklist.ui2.ReportIssueComposables
import app.checklist.ui2.ViewModelActionReference
import app.issues.compose.EvmeTecScreen
import app.issues.compose.IssuesActionLambda
import app.issues.compose.ViewModelFunctionReference as IssuesViewModelFunctionReference
import app.lambdas.ViewModelFunctionReference
import app.feature.lambdas.ViewModelMethodReference
import app.logbook.edit.EditScreenAction
import app.logbook.edit.LogbookDetailsActionLambda
import app.battery.status.ScreenContentLambda
import app.logbook.edit2.LogbookEditDetailsUiState
import app.logbook.edit3.EditDetailsContent
import app.logbook.edit3.LogbookDetailsScreen
import app.logbook.edit3.ScreenActionHandler
import app.logbook.edit3.ViewModelEventHandler
import app.data.CardItemsBuilder
import app.vehicledetails.VehicleDetailsHeaderUiData
import app.preview.states.VehicleDetailsScaffold
import vehicle.details.compose.FleetScaffold
import issues.ui.EvmeTecUiState
import ui.dialog.LogbookDetailsState
import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiState
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

@Suppress("CyclomaticComplexMethod", "LongMethod")
class ComposeContentLambda : Function2<Composer, Int, Unit> {
	/**
	 * Selects the branch in invoke; the constructors set it to 0 through 7, and any value not
	 * matched by 0 to 6 falls into the else branch, which renders the kind 7 layout.
	 */
	private val kind: Int
	/**
	 * The seven slots from here on have no fixed meaning, and only kind tells what each one holds:
	 * the screen state sits in secondary for kind 1, callbackC for kind 3 and callbackB for kind
	 * 6.
	 */
	private val primary: Any?
	private val secondary: Any?
	private val tertiary: Any?
	private val quaternary: Any?
	private val callbackA: Any?
	private val callbackB: Any?
	private val callbackC: Any?
	private val changedFlags: Int

	/**
	 * Kind 7, rendered by the else branch with EditDetailsContent; its arguments fill the slots in
	 * the order the fields are declared.
	 */
	constructor(
		modifier: Modifier,
		state: LogbookEditDetailsUiState,
		cardItemsBuilder: ScreenContentLambda,
		onDateTimeClick: CardItemsBuilder,
		onDescriptionClick: EditScreenAction,
		onReadingsClick: EditScreenAction,
		onUnitsChange: EditScreenAction,
		changed: Int,
	) {
		kind = 7
		this.primary = modifier
		this.secondary = state
		this.tertiary = cardItemsBuilder
		this.quaternary = onDateTimeClick
		this.callbackA = onDescriptionClick
		this.callbackB = onReadingsClick
		this.callbackC = onUnitsChange
		this.changedFlags = changed
	}

	/**
	 * Kind 1, for ReportIssueComposables.IssueContent; selectionHandler goes to quaternary and
	 * stateHandler to tertiary, the reverse of their order in the parameter list.
	 */
	constructor(
		modifier: Modifier,
		state: UiState<*, ErrorState>,
		selectVehicleHandler: ViewModelActionReference,
		launchCameraHandler: ViewModelActionReference,
		takeImageAction: ViewModelActionReference,
		selectionHandler: ViewModelFunctionReference,
		stateHandler: ChecklistStateHandler,
		changed: Int,
	) {
		kind = 1
		this.primary = modifier
		this.secondary = state
		this.callbackA = selectVehicleHandler
		this.callbackB = launchCameraHandler
		this.callbackC = takeImageAction
		this.quaternary = selectionHandler
		this.tertiary = stateHandler
		this.changedFlags = changed
	}

	/**
	 * Kind 3, for EvmeTecScreen.issuesScreen; the screen state is kept in callbackC and the three
	 * method references in quaternary, secondary and tertiary.
	 */
	constructor(
		modifier: Modifier,
		screenState: EvmeTecUiState,
		onTextChange: IssuesActionLambda,
		onBackClick: IssuesViewModelFunctionReference,
		onItemClick: ViewModelMethodReference,
		onRefresh: ViewModelMethodReference,
		onViewChecklistClick: ViewModelMethodReference,
		changed: Int,
	) {
		kind = 3
		this.primary = modifier
		this.callbackC = screenState
		this.callbackA = onTextChange
		this.callbackB = onBackClick
		this.quaternary = onItemClick
		this.secondary = onRefresh
		this.tertiary = onViewChecklistClick
		this.changedFlags = changed
	}

	/**
	 * Kind 6, for LogbookDetailsScreen.logbookDetailsContent; the state goes to callbackB and
	 * editLogbookItem to callbackA.
	 */
	constructor(
		modifier: Modifier,
		logbookUiState: LogbookDetailsState,
		onReturnToOverviewScreen: ViewModelEventHandler,
		onLogbookItemClick: ScreenActionHandler,
		onDeleteLogbookItem: ViewModelEventHandler,
		restActionHandler: ScreenActionHandler,
		editLogbookItem: LogbookDetailsActionLambda,
		changed: Int,
	) {
		kind = 6
		this.primary = modifier
		this.callbackB = logbookUiState
		this.quaternary = onReturnToOverviewScreen
		this.callbackC = onLogbookItemClick
		this.secondary = onDeleteLogbookItem
		this.tertiary = restActionHandler
		this.callbackA = editLogbookItem
		this.changedFlags = changed
	}

	/**
	 * Kind 2, the only kind whose branch builds its own layout; primary holds the
	 * ConstraintLayoutScope, and callbackA is called at the end of the branch when the scope's
	 * helper hash has moved.
	 */
	constructor(
		scope: ConstraintLayoutScope,
		onHelpersChanged: () -> Unit,
		uiState: RemoteButtonUiState,
		onLongPress: () -> Unit,
		onFinish: () -> Unit,
		onDismissRippleAnimation: () -> Unit,
		processProgress: InfiniteTransition,
		changed: Int,
	) {
		kind = 2
		this.primary = scope
		this.callbackA = onHelpersChanged
		this.quaternary = uiState
		this.callbackB = onLongPress
		this.callbackC = onFinish
		this.secondary = onDismissRippleAnimation
		this.tertiary = processProgress
		this.changedFlags = changed
	}

	/**
	 * Kind 0, for FleetManagerContent; it takes no modifier, so the state occupies primary and the
	 * (Int) -> Unit callback quaternary.
	 */
	constructor(
		state: FleetManagerUiState,
		onThresholdUpdate: (Int) -> Unit,
		onDismissBottomSheet: () -> Unit,
		onSaveThreshhold: () -> Unit,
		onRetry: () -> Unit,
		refreshAction: () -> Unit,
		onSecondaryAction: () -> Unit,
		changed: Int,
	) {
		kind = 0
		this.primary = state
		this.quaternary = onThresholdUpdate
		this.callbackA = onDismissBottomSheet
		this.callbackB = onSaveThreshhold
		this.callbackC = onRetry
		this.secondary = refreshAction
		this.tertiary = onSecondaryAction
		this.changedFlags = changed
	}

	/**
	 * Kind 5, for VehicleDetailsScaffold; the UiState takes primary and the selectedState State<*>
	 * tertiary.
	 */
	constructor(
		state: UiState<*, ErrorState>,
		selectedState: State<*>,
		onSelectionChange: (Int) -> Unit,
		onBackClick: () -> Unit,
		onRetry: () -> Unit,
		onRefresh: () -> Unit,
		onLogoutClick: () -> Unit,
		changed: Int,
	) {
		kind = 5
		this.primary = state
		this.tertiary = selectedState
		this.quaternary = onSelectionChange
		this.callbackA = onBackClick
		this.callbackB = onRetry
		this.callbackC = onRefresh
		this.secondary = onLogoutClick
		this.changedFlags = changed
	}

	/**
	 * Kind 4, for FleetScaffold; scrollBehavior is kept in callbackC and the UiState in secondary.
	 */
	constructor(
		headerUiData: VehicleDetailsHeaderUiData,
		scrollBehavior: TopAppBarScrollBehavior,
		title: ViewModelMethodReference,
		onNavigationClick: IssuesViewModelFunctionReference,
		onLogoutClick: IssuesViewModelFunctionReference,
		uiState: UiState<*, ErrorState>,
		snackbarHostState: SnackbarHostState,
		changed: Int,
	) {
		kind = 4
		this.primary = headerUiData
		this.callbackC = scrollBehavior
		this.quaternary = title
		this.callbackA = onNavigationClick
		this.callbackB = onLogoutClick
		this.secondary = uiState
		this.tertiary = snackbarHostState
		this.changedFlags = changed
	}

	/**
	 * Builds the content lambda on every call and runs it at once with the composer and flags
	 * received here, so anything that must survive recomposition is kept by remember inside the
	 * branches.
	 */
	@Suppress("CyclomaticComplexMethod", "LongMethod")
	override fun invoke(composer: Composer, changed: Int) {
		// The body is a composable lambda, so its composable calls get a composer; it runs on the
		// composer and flags this invoke is given.
		val content: @Composable () -> Unit = {
			when (kind) {
				0 -> {
					val state = primary as FleetManagerUiState
					val onThresholdUpdate = quaternary as (Int) -> Unit
					val onDismissBottomSheet = callbackA as () -> Unit
					val onSaveThreshhold = callbackB as () -> Unit
					val onRetry = callbackC as () -> Unit
					val refreshAction = secondary as () -> Unit
					val onSecondaryAction = tertiary as () -> Unit
					// Each slot is read back from the place kind 0's constructor wrote it, and
					// every branch casts all seven before its single call.
					FleetManagerOverviewContent.FleetManagerContent(
						state,
						onThresholdUpdate,
						onDismissBottomSheet,
						onSaveThreshhold,
						onRetry,
						refreshAction,
						onSecondaryAction,
					)
				}

				1 -> {
					val modifier = primary as Modifier
					val state = secondary as UiState<*, ErrorState>
					val selectVehicleHandler = callbackA as ViewModelActionReference
					val launchCameraHandler = callbackB as ViewModelActionReference
					val takeImageAction = callbackC as ViewModelActionReference
					val selectionHandler = quaternary as ViewModelFunctionReference
					val stateHandler = tertiary as ChecklistStateHandler
					ReportIssueComposables.IssueContent(
						modifier,
						state,
						selectVehicleHandler,
						launchCameraHandler,
						takeImageAction,
						selectionHandler,
						stateHandler,
					)
				}

				2 -> {
					val scope = primary
					val onHelpersChanged = callbackA as () -> Unit
					val uiState = quaternary as RemoteButtonUiState
					val onLongPress = callbackB as () -> Unit
					val onFinish = callbackC as () -> Unit
					val onDismissRippleAnimation = secondary as () -> Unit
					val processProgress = tertiary as InfiniteTransition

					// The cast also smart-casts scope, so the calls below can use
					// ConstraintLayoutScope members; a different type in primary fails here.
					scope as ConstraintLayoutScope

					// Taken before reset so the end of the branch can compare it with the hash
					// left by the constraints declared during this pass.
					val helpersHash = scope.helpersHashCode
					// Clears what the previous composition left in the scope before new references
					// are created.
					scope.reset()
					// layoutReference is for the button box, fillReference for the animated circle
					// and rippleReference for the background box; the ripple and fill boxes are
					// constrained against layoutReference.
					val (layoutReference, fillReference, rippleReference) = scope.createRefs()
					val size = uiState.buttonDimens.buttonSize
					val shape = RoundedCornerShape(uiState.buttonDimens.cornerRadius)
					// Remembered so the fill progress survives recomposition; it starts at 0f, and
					// the same instance goes to drawAnimatedCircle and to RemoteButton, so both
					// work from one progress value.
					val processPercent = remember {
						Animatable(0f)
					}
					with(scope) {
						// Keyed on layoutReference, so the constraint object is rebuilt only when
						// that reference changes.
						val rippleBarrier = remember(layoutReference) {
							ConstrainToReferenceLayout(layoutReference)
						}
						Box(
							modifier = Modifier
								.constrainAs(rippleReference, rippleBarrier)
								.size(size)
								.clip(shape)
								.background(uiState.backgroundColor),
						)
						val fillBarrier =
							remember(layoutReference) { ConstrainToReferenceEdges(layoutReference) }
						Box(modifier = Modifier.constrainAs(fillReference, fillBarrier)) {
							drawAnimatedCircle(
								uiState.foregroundColor,
								uiState.backgroundColor,
								uiState.buttonDimens,
								processPercent,
							)
						}
						// A shared instance, so the button's own constraint needs no remember.
						val centerBarrier = ConstrainToParentLambda.instance
						Box(
							modifier = Modifier
								.constrainAs(layoutReference, centerBarrier)
								.size(size),
						) {
							RemoteButton(
								uiState,
								onLongPress,
								onFinish,
								onDismissRippleAnimation,
								processPercent,
								processProgress,
							)
						}
					}
					// Helper constraints changed while composing, so the layout has to be notified.
					val helpersHashChanged = scope.helpersHashCode != helpersHash
					if (helpersHashChanged) {
						onHelpersChanged()
					}
				}

				3 -> {
					val modifier = primary as Modifier
					// The screen state is read from callbackC, the slot kind 3's constructor
					// stored it in.
					val screenState = callbackC as EvmeTecUiState
					val onTextChange = callbackA as IssuesActionLambda
					val onBackClick = callbackB as IssuesViewModelFunctionReference
					val onItemClick = quaternary as ViewModelMethodReference
					val onRefresh = secondary as ViewModelMethodReference
					val onViewChecklistClick = tertiary as ViewModelMethodReference
					EvmeTecScreen.issuesScreen(
						modifier,
						screenState,
						onTextChange,
						onBackClick,
						onItemClick,
						onRefresh,
						onViewChecklistClick,
					)
				}

				4 -> {
					val headerUiData = primary as VehicleDetailsHeaderUiData
					val scrollBehavior = callbackC as TopAppBarScrollBehavior
					val title = quaternary as ViewModelMethodReference
					val onNavigationClick = callbackA as IssuesViewModelFunctionReference
					val onLogoutClick = callbackB as IssuesViewModelFunctionReference
					val uiState = secondary as UiState<*, ErrorState>
					val snackbarHostState = tertiary as SnackbarHostState
					FleetScaffold(
						headerUiData,
						scrollBehavior,
						title,
						onNavigationClick,
						onLogoutClick,
						uiState,
						snackbarHostState,
					)
				}

				5 -> {
					val state = primary as UiState<*, ErrorState>
					val selectedState = tertiary as State<*>
					val onSelectionChange = quaternary as (Int) -> Unit
					val onBackClick = callbackA as () -> Unit
					val onRetry = callbackB as () -> Unit
					val onRefresh = callbackC as () -> Unit
					val onLogoutClick = secondary as () -> Unit
					VehicleDetailsScaffold(
						state,
						selectedState,
						onSelectionChange,
						onBackClick,
						onRetry,
						onRefresh,
						onLogoutClick,
					)
				}

				6 -> {
					val modifier = primary as Modifier
					// The state is read from callbackB, matching kind 6's constructor.
					val logbookUiState = callbackB as LogbookDetailsState
					val onReturnToOverviewScreen = quaternary as ViewModelEventHandler
					val onLogbookItemClick = callbackC as ScreenActionHandler
					val onDeleteLogbookItem = secondary as ViewModelEventHandler
					val restActionHandler = tertiary as ScreenActionHandler
					val editLogbookItem = callbackA as LogbookDetailsActionLambda
					LogbookDetailsScreen.logbookDetailsContent(
						modifier,
						logbookUiState,
						onReturnToOverviewScreen,
						onLogbookItemClick,
						onDeleteLogbookItem,
						restActionHandler,
						editLogbookItem,
					)
				}

				else -> {
					// Reached by kind 7, the only value outside 0 to 6 that a constructor sets.
					val modifier = primary as Modifier
					val state = secondary as LogbookEditDetailsUiState
					val cardItemsBuilder = tertiary as ScreenContentLambda
					val onDateTimeClick = quaternary as CardItemsBuilder
					val onDescriptionClick = callbackA as EditScreenAction
					val onReadingsClick = callbackB as EditScreenAction
					val onUnitsChange = callbackC as EditScreenAction

					EditDetailsContent(
						modifier,
						state,
						cardItemsBuilder,
						onDateTimeClick,
						onDescriptionClick,
						onReadingsClick,
						onUnitsChange,
					)
				}
			}
		}
		(content as (Composer, Int) -> Unit).invoke(composer, changed)
	}
}
