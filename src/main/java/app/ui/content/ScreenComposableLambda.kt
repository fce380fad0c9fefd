/*
 * Renders one of many Compose screens or screen parts, or serializes a batch of trace spans, from
 * a single two-argument function object chosen by an integer kind. Each instance captures two
 * untyped values, primary and secondary, and invoke casts them to the types that its kind expects.
 * The composable branches pass their two call arguments, a Composer and an int of change flags, to
 * runComposable. Kind 25 instead reads them as a context and a batch writer. A caller must build
 * the instance with a kind whose cast types match the captured values, or invoke throws
 * ClassCastException when it runs.
 */
package app.ui.content

import app.camera.CameraProviderHolder as VinScannerActionsPlaceholder
import androidx.activity.compose.BackHandler
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import jalrerel.details2.JalreRelDetailsUiState
import jalrerel.details.JalreRelDetailsContent
import app.callbacks.SelectionCallback
import app.checklist.ui.ScreenContent as MessageScreenContent
import consent.introduction.ui.ConsentIntroductionContentLambda as ConsentIntroductionContent
import consent.ui.ConsentContentLambda as ConsentOptionsContent
import app.lambdas2.SwitchLambda as ViewModelMethodReference
import app.fleet.compose.BatteryLevelsStatusClickAction
import app.fleet.compose.EvThresholdOptionsClickAction
import app.fleet.compose.FleetChargersClickAction
import app.fleet.compose.AlveRioCategoryClickAction
import app.fleet.compose.FleetManagerContent
import app.fleet.compose.LearnMoreClickAction
import app.fleet.compose.NoIssuesCardClickHandler
import app.ui.compose.DetailsContentSlot as FleetManagerIssueDetailsContent
import app.issues.compose.IssuesContentLambda as EvmeTecContent
import app.listeners.VinScannerContentLambda
import app.listitem.ClearTextIcon
import app.listitem.ListItemControlTextFieldData
import app.compose3.AddressEventHandler
import app.compose3.AddressFinderContent as AddressFinderScreen
import logbook.addressfinder.AddressFinderUiState
import app.logbook.edit3.TripDetailsContent as LogbookDetailsContent
import app.logbook.edit3.LogbookEditScreenContent as LogbookEditDetailsContent
import app.logbook.edit3.TripDetailsTopBar as LogbookTopBar
import app.productivity.ProductivityActionLambda
import app.checklist.loading.ProductivityUiState
import app.resources.R
import ui.dialog.LogbookDetailsState
import privacysettings.ui.PrivacySettingsContent
import app.errors.mapping2.TermsPrivacyCallback
import app.vehicledetails.VehicleDetailsHeaderUiData as SubscriptionDetails
import app.feature.lambdas.ViewModelMethodReference as SubscriptionSelectHandler
import vehicle.details.compose.SubscriptionTag as SubscriptionTypeItem
import app.termsconditions.ui.TermsConditionsContentLambda as TermsConditionsContent
import app.pelsavo.PelsaVoContentLambda
import app.logbook.edit.DispatchLambda as LogoutConfirmAction
import app.ui.components.ContentLambda
import app.ui.components.IconOrTitleContent
import app.ui.components.PlaceholderLambda
import app.ui.components.TabItem
import app.ui.components.TabSelectAction
import app.ui.components.TitleActionRow
import app.ui.content.CallbackInvoker as CallbackAction
import app.ui.content.SettingsLinkRow as DialogStateTopBar
import app.ui.content.StateSetter as DialogStateAction
import app.ui.content.VehicleHistoryContent as VehicleHistoryScaffoldContent
import app.ui.dialog.ConfirmDialog
import app.debugsettings.ui.LabelValueRow
import app.battery.status.ScreenContentLambda as ScreenTopBar
import app.vehiclehealth.MimeDexContentLambda
import com.datadog.android.trace.model.SpanEvent
import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModel
import com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModel
import com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModel
import com.melbevan.weldevex.feature.existing.issues.viewmodel.EvmeTecViewModel
import com.melbevan.weldevex.feature.fleet.manager.issue.details.model.FleetManagerIssueDetailsUiState
import com.melbevan.weldevex.feature.fleet.manager.issue.details.viewmodel.FleetManagerIssueDetailsViewModel
import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiState
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel
import com.melbevan.weldevex.feature.logbook.address.finder.viewmodel.LogbookAddressFinderViewModel
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookDetailsViewModel
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookEditDetailsViewModel
import com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsMapViewModel
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsViewModel
import com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModel
import com.melbevan.weldevex.feature.privacy.consent.base.ConsentOptionsViewModel
import com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel.ConsentIntroductionViewModel
import com.melbevan.weldevex.feature.productivity.viewmodel.ProductivityViewModel
import com.melbevan.weldevex.feature.settings.privacysettings.viewmodel.PrivacySettingsViewModel
import com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel.TermsPrivacyViewModel
import com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModel
import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda

/**
 * Arity 2 in the Lambda base matches Function2. kind selects the branch, while primary and
 * secondary hold that branch's inputs. Both are vals, so an instance always renders from the same
 * captured objects, and new inputs need a new instance.
 */
class ScreenComposableLambda(
  @JvmField val kind: Int,
  @JvmField val primary: Any?,
  @JvmField val secondary: Any?,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
  /**
   * The meaning of p1 and p2 depends on kind. For every branch except 25 they are the Composer and
   * the change flags. For kind 25 they are the trace context and the event batch writer.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?) {
    // Any kind outside 0 to 26, including a negative one, reaches the else branch and renders the
    // logbook edit screen.
    when (kind) {
      // The same MutableState is handed to both the top bar and the content, so both read and can
      // change one dialog flag. The content lambda forwards the Scaffold padding as it.
      0 -> runComposable(p1, p2) {
        val showDialog = primary as MutableState<Boolean>
        val viewModel = secondary as VehicleHistoryViewModel
        Scaffold(
          topBar = { DialogStateTopBar(showDialog, 0)() },
          content = { VehicleHistoryScaffoldContent(viewModel, showDialog)(it) },
        )
      }
      1 -> runComposable(p1, p2) {
        // Reading value during composition subscribes this branch to the state, so a new
        // FleetManagerUiState recomposes the whole content.
        val uiState = (primary as State<FleetManagerUiState>).value
        val viewModel = secondary as FleetManagerOverviewViewModel
        // Each click callback is bound to the same view model. The category callback unwraps the
        // tile and passes only its vehicleHealthCategory.
        FleetManagerContent(
          uiState,
          { tile -> AlveRioCategoryClickAction(viewModel)(tile.vehicleHealthCategory) },
          LearnMoreClickAction(viewModel),
          BatteryLevelsStatusClickAction(viewModel),
          EvThresholdOptionsClickAction(viewModel),
          FleetChargersClickAction(viewModel),
          NoIssuesCardClickHandler(viewModel),
        )
      }
      2 -> runComposable(p1, p2) {
        val viewModel = primary as FleetManagerIssueDetailsViewModel
        // The state is passed on still wrapped, so only the content that reads it recomposes when
        // it changes, not this top bar.
        val state = secondary as State<FleetManagerIssueDetailsUiState>
        // The top bar function is called directly with the current composer and zero change flags,
        // which means nothing is known to be unchanged.
        Scaffold(
          topBar = { ScreenTopBar(viewModel, 1).invoke(currentComposer, 0) },
          content = { FleetManagerIssueDetailsContent(state, viewModel)(it) },
        )
      }
      3 -> runComposable(p1, p2) {
        val showLogoutDialog = primary as MutableState<Boolean>
        val viewModel = secondary as ConsentOptionsViewModel
        Scaffold(
          topBar = { DialogStateTopBar(showLogoutDialog, 1)() },
          content = { ConsentOptionsContent(viewModel).invoke(it, currentComposer, 0) },
        )
        // The dialog stays in composition only while the shared flag is true. Setting the flag to
        // false removes the dialog on the next recomposition.
        if (showLogoutDialog.value) {
          // remember has no keys here, so the first action built at this position is kept across
          // recompositions. A different MutableState passed in later would not replace it.
          val onDismiss = remember { DialogStateAction(showLogoutDialog, 11) }
          // The confirm action is rebuilt on each recomposition, unlike onDismiss. It is bound to
          // both the view model and the flag, and the cast gives it the () -> Unit type that
          // ConfirmDialog takes.
          ConfirmDialog(
            text = R.string.are_you_sure_you_want_to_log_out,
            confirmText = R.string.log_out,
            dismissText = R.string.cancel,
            onDismiss = onDismiss,
            onConfirm = LogoutConfirmAction(6, viewModel, showLogoutDialog) as () -> Unit,
          )
        }
        // BackHandler is registered whether or not the dialog is showing, so every back press on
        // this screen goes to this action.
        val onBack = remember { DialogStateAction(showLogoutDialog, 12) }
        BackHandler(onBack = onBack)
      }
      4 -> runComposable(p1, p2) {
        val showDialog = primary as MutableState<Boolean>
        val viewModel = secondary as TermsConditionsViewModel
        Scaffold(
          topBar = { DialogStateTopBar(showDialog, 2)() },
          content = { TermsConditionsContent(viewModel, showDialog)(it) },
        )
      }
      // Kind 5 has the same structure as kind 3, with the top bar selector 3, the dismiss and back
      // selectors 17 and 18, and the confirm selector 8.
      5 -> runComposable(p1, p2) {
        val showLogoutDialog = primary as MutableState<Boolean>
        val viewModel = secondary as ConsentIntroductionViewModel
        Scaffold(
          topBar = { DialogStateTopBar(showLogoutDialog, 3)() },
          content = { ConsentIntroductionContent(viewModel)(it) },
        )
        if (showLogoutDialog.value) {
          val onDismiss = remember { DialogStateAction(showLogoutDialog, 17) }
          ConfirmDialog(
            text = R.string.are_you_sure_you_want_to_log_out,
            confirmText = R.string.log_out,
            dismissText = R.string.cancel,
            onDismiss = onDismiss,
            onConfirm = LogoutConfirmAction(8, viewModel, showLogoutDialog) as () -> Unit,
          )
        }
        val onBack = remember { DialogStateAction(showLogoutDialog, 18) }
        BackHandler(onBack = onBack)
      }
      6 -> runComposable(p1, p2) {
        // Reading the state here makes the row recompose whenever the selected vehicle's vin changes.
        val title = (primary as State<ProductivityUiState>).value.vin
        // stringResource resolves against the current configuration, so the action text follows a
        // locale change on recomposition.
        val actionText = stringResource(R.string.change)
        val viewModel = secondary as ProductivityViewModel
        // The arguments are positional: title, then three transparent colours around the action
        // text, then the trailing caret drawable, the click action with selector 4, and false as
        // the last flag.
        TitleActionRow(
          title,
          Color.Transparent,
          actionText,
          Color.Transparent,
          Color.Transparent,
          R.drawable.ic_caret_right_primary,
          ProductivityActionLambda(viewModel, 4),
          false,
        )
      }
      7 -> runComposable(p1, p2) {
        val viewModel = primary as PelsaVoViewModel
        // uiState is a plain value, not a State, so it never changes for this instance. A newer
        // state reaches the screen only through a new ScreenComposableLambda.
        val uiState = secondary as UiState<*, ErrorState>
        Scaffold(
          topBar = { ScreenTopBar(viewModel, 3).invoke(currentComposer, 0) },
          content = { PelsaVoContentLambda(uiState, viewModel).invoke(it, currentComposer, 0) },
        )
      }
      8 -> runComposable(p1, p2) {
        val viewModel = primary as VinScannerViewModel
        // The actions object is not used here and goes unchanged to the content lambda.
        val actions = secondary as VinScannerActionsPlaceholder
        Scaffold(
          topBar = { ScreenTopBar(viewModel, 6).invoke(currentComposer, 0) },
          content = { VinScannerContentLambda(viewModel, actions)(it) },
        )
      }
      9 -> runComposable(p1, p2) {
        // A null icon id renders nothing, and secondary is not cast in that case.
        val iconId = primary as Int?
        if (iconId != null) {
          val onTap = secondary as () -> Unit
          // Keying remember on onTap rebuilds the wrapper only when a different callback instance
          // arrives. The same callback keeps the same onClick across recompositions.
          val onIconTap = remember(onTap) { CallbackAction(onTap, 14) }
          IconButton(onClick = onIconTap, content = { IconOrTitleContent(0, iconId)() })
        }
      }
      10 -> runComposable(p1, p2) {
        // A null primary falls back to a shared no-op, so the button always has a click handler.
        val onTap = (primary as (() -> Unit)?) ?: PlaceholderLambda.noOpAction1 as () -> Unit
        // The icon is a raw composable function taking (Composer, Int), and ContentLambda wraps it
        // to act as the button's content.
        val icon = secondary as Function2<Composer, Int, Unit>
        IconButton(onClick = onTap, content = { ContentLambda(icon, 0).invoke(currentComposer, 0) })
      }
      11 -> runComposable(p1, p2) {
        // A null resource id renders no text at all.
        val stringResId = primary as Int?
        if (stringResId != null) {
          val color = FordTheme.colors.textPrimary
          val style = MaterialTheme.typography.bodyMedium
          val stringArgs = secondary
          // A null secondary uses the plain string. Any other value is passed as a single format
          // argument, so a format string with one placeholder and a secondary of 42 shows 42 in
          // that placeholder.
          val text = if (stringArgs == null) {
            stringResource(stringResId)
          } else {
            stringResource(stringResId, stringArgs)
          }
          Text(text = text, color = color, style = style)
        }
      }
      12 -> runComposable(p1, p2) {
        // The clear icon appears only when the State is true and the input is not blank. An input
        // of three spaces counts as blank and shows no icon.
        if ((secondary as State<Boolean>).value) {
          val controlTextFieldData = primary as ListItemControlTextFieldData
          if (controlTextFieldData.textFieldInput.isNotBlank()) {
            ClearTextIcon(controlTextFieldData.onTextFieldTrailingIconClicked)
          }
        }
      }
      13 -> runComposable(p1, p2) {
        val viewModel = primary as EvtaLiaViewModel
        val state = secondary as State<*>
        // This Scaffold has no top bar, only content built with selector 3.
        Scaffold(content = { MessageScreenContent(3, viewModel, state)(it) })
      }
      14 -> runComposable(p1, p2) {
        val viewModel = primary as MessageDetailsMapViewModel
        // Kind 14 passes state before viewModel to MessageScreenContent with selector 4, while
        // kinds 13 and 15 pass viewModel first.
        val state = secondary as State<*>
        Scaffold(
          topBar = { ScreenTopBar(viewModel, 9).invoke(currentComposer, 0) },
          content = { MessageScreenContent(4, state, viewModel)(it) },
        )
      }
      15 -> runComposable(p1, p2) {
        val viewModel = primary as MessageDetailsViewModel
        val state = secondary as State<*>
        Scaffold(
          topBar = { ScreenTopBar(viewModel, 10).invoke(currentComposer, 0) },
          content = { MessageScreenContent(5, viewModel, state)(it) },
        )
      }
      // One TabItem is emitted for each title resource id, in list order, with zero-based indices.
      16 -> runComposable(p1, p2) {
        (primary as List<Int>).forEachIndexed { index, titleRes ->
          val title = stringResource(titleRes)
          // The selected index is shared by all tabs, and a tab is selected only when its index
          // equals intValue. With three titles and intValue 1, only the second tab is selected,
          // and an intValue of 5 selects none.
          val currentSelectedIndex = secondary as MutableIntState
          val selected = currentSelectedIndex.intValue == index
          // The key covers both the state and the index, so each tab keeps its own action until
          // either of them changes.
          val onSelect = remember(currentSelectedIndex, index) {
            TabSelectAction(currentSelectedIndex, index)
          }
          TabItem(text = title, onClick = onSelect, selected = selected)
        }
      }
      17 -> runComposable(p1, p2) {
        val viewModel = primary as PrivacySettingsViewModel
        // As in kind 2, the State is forwarded unread, so changes recompose only inside the
        // content.
        val state = secondary as State<UiState<*, ErrorState>>
        Scaffold(
          topBar = { ScreenTopBar(viewModel, 11).invoke(currentComposer, 0) },
          content = { PrivacySettingsContent(viewModel, state)(it) },
        )
      }
      18 -> runComposable(p1, p2) {
        val viewModel = primary as EvmeTecViewModel
        val state = secondary as State<*>
        Scaffold(
          topBar = { ScreenTopBar(viewModel, 13).invoke(currentComposer, 0) },
          content = { EvmeTecContent(viewModel, state).invoke(it, currentComposer, 0) },
        )
      }
      19 -> runComposable(p1, p2) {
        // The callback is built with selector 0 on each recomposition and goes with the primary
        // string to the call below.
        val viewModel = secondary as TermsPrivacyViewModel
        val callback = TermsPrivacyCallback(viewModel, 0)
        com.bumptech.glide.d.b(primary as String, onNavigationClick = callback)
      }
      20 -> runComposable(p1, p2) {
        // A missing subscription type renders nothing, and secondary is not touched in that case.
        val subscriptionType: SubscriptionType? = (primary as SubscriptionDetails).subscriptionType
        if (subscriptionType != null) {
          val onSelect = secondary as Function1<*, *>
          // Keyed on the incoming handler, the SelectionCallback with selector 8 is rebuilt only
          // when a different handler instance arrives.
          val onSubscriptionSelected = remember(onSelect) {
            SelectionCallback(onSelect as SubscriptionSelectHandler, 8)
          }
          SubscriptionTypeItem(subscriptionType, onSubscriptionSelected)
        }
      }
      21 -> runComposable(p1, p2) {
        // Both values are cast to non-null String, so a null in either one throws when this branch
        // composes.
        LabelValueRow(primary as String, secondary as String)
      }
      22 -> runComposable(p1, p2) {
        // Reading value here subscribes the screen to address finder state changes.
        val uiState = (primary as State<AddressFinderUiState>).value
        val viewModel = secondary as LogbookAddressFinderViewModel
        // The view model is bound three times: two event handlers with selectors 0 and 1, and a
        // method reference with selector 8, cast to () -> Unit.
        AddressFinderScreen(
          uiState,
          AddressEventHandler(viewModel, 0),
          AddressEventHandler(viewModel, 1),
          ViewModelMethodReference(viewModel, 8) as () -> Unit,
        )
      }
      23 -> runComposable(p1, p2) {
        val viewModel = primary as MimeDexViewModel
        val state = secondary as State<UiState<*, ErrorState>>
        Scaffold(
          topBar = { ScreenTopBar(viewModel, 17).invoke(currentComposer, 0) },
          content = { MimeDexContentLambda(viewModel, state).invoke(it) },
        )
      }
      24 -> runComposable(p1, p2) {
        val viewModel = primary as JalreRelDetailsViewModel
        // The details state is a plain value captured at construction, so it does not change for
        // this instance.
        val uiState = secondary as JalreRelDetailsUiState
        Scaffold(
          topBar = { ScreenTopBar(viewModel, 18).invoke(currentComposer, 0) },
          content = { JalreRelDetailsContent(uiState, viewModel, it) },
        )
      }
      // This branch is not composable and never goes through runComposable. It runs synchronously
      // over the whole list passed as primary.
      25 -> {
        // Maps every span to a SpanEvent, lets the event mapper filter it, then writes it to the batch.
        val datadogContext = p1 as B1.a_2
        val eventBatchWriter = p2 as A1.a_2
        val models = primary as List<P1.a_2>
        val writer = secondary as x1.b
        for (traceModel in models) {
          // The offset is read again for each span and is added to the start time further down.
          val timeNsOffset = datadogContext.h.c
          val span = traceModel.a
          // The first metric is 1 only when span.f is 0, and null otherwise. span.f is the same
          // field that becomes parentId below.
          val metrics = SpanEvent.Metrics(if (span.f.toLong() == 0L) 1L else null, span.c())
          val networkInfo = datadogContext.j
          // The carrier is omitted only when both fields are null. If one of them is set, a
          // SimCarrier is built and the missing side stays null.
          val carrier = if (networkInfo.c == null && networkInfo.b_2 == null) {
            null
          } else {
            SpanEvent.SimCarrier(networkInfo.c?.toString(), networkInfo.b_2)
          }
          // The ?.toString() calls keep absent network fields null rather than turning them into
          // the text null. Only networkInfo.a is always converted.
          val client = SpanEvent.Client(
            carrier,
            networkInfo.f?.toString(),
            networkInfo.e?.toString(),
            networkInfo.d_2?.toString(),
            networkInfo.a.toString(),
          )
          val network = SpanEvent.Network(client)
          val userInfo = datadogContext.l
          // toMutableMap copies the user attributes, so later changes to userInfo.d do not reach
          // the built event.
          val usr = SpanEvent.Usr(userInfo.a, userInfo.b, userInfo.c, userInfo.d.toMutableMap())
          val dd = SpanEvent.Dd(datadogContext.f)
          val tracer = SpanEvent.Tracer(datadogContext.g)
          // The span's own tags are added first, then the model entries. A key present in both
          // ends up with the model's value. The first loop's casts throw if a key or value is not
          // a String, while the second loop converts values with toString.
          val metaTags = HashMap<String, String>()
          for ((key, value) in span.c.entries) {
            metaTags[key as String] = value as String
          }
          for ((key, value) in traceModel.d().entries) {
            metaTags[key as String] = value.toString()
          }
          // The last field keeps the text before the first dot: a release of 13.1.2 gives 13, and
          // a release with no dot, such as 14, is kept whole.
          val os = SpanEvent.Os("Android", android.os.Build.VERSION.RELEASE, android.os.Build.ID, android.os.Build.VERSION.RELEASE.substringBefore('.'))
          val meta = SpanEvent.Meta(datadogContext.d, dd, SpanEvent.Span(), tracer, usr, null, network, SpanEvent.Device(), os, metaTags)
          val traceId = Z0.a_2.h(span.d)
          val spanId = Z0.a_2.h(span.e)
          val parentId = Z0.a_2.h(span.f)
          // An empty or null span.i falls back to span.j, which is also passed as the following
          // argument.
          val resourceName = if (span.i != null && span.i.isNotEmpty()) span.i else span.j
          // A start of zero or less falls back to traceModel.b read as microseconds. For example,
          // b equal to 1500 becomes 1 500 000 ns before the offset is added.
          var startNs = traceModel.c
          if (startNs <= 0L) {
            startNs = TimeUnit.MICROSECONDS.toNanos(traceModel.b)
          }
          // The error field is 1 when span.k is true and 0 otherwise. The duration is read from
          // traceModel.d at this moment.
          val spanEvent = SpanEvent(
            traceId,
            spanId,
            parentId,
            resourceName,
            span.j,
            span.h,
            traceModel.d.get(),
            startNs + timeNsOffset,
            if (span.k) 1L else 0L,
            metrics,
            meta,
          )

          // A null from writer.c.p drops the span, and the loop moves on to the next model.
          val modelOrNull = writer.c.p(spanEvent) as SpanEvent?
          if (modelOrNull == null) continue
          try {
            // A null serialization result skips the span silently, without logging.
            val batchItem = writer.d.a(datadogContext, modelOrNull)
            val batchItemBytes = batchItem?.toByteArray(Charsets.UTF_8)
            if (batchItemBytes == null) continue
            // Writes are serialized on the writer object, so invocations sharing one writer cannot
            // interleave their appends to the batch.
            synchronized(writer) {
              eventBatchWriter.a(batchItemBytes)
            }
          } catch (e: Throwable) {
            // Any Throwable during serialization or writing is logged through writer.e and the
            // loop continues, so one bad span does not stop the rest. The message formats to Error
            // serializing SpanEvent model.
            writer.e.q(
              A1.e.ERROR,
              listOf(A1.f.USER, A1.f.TELEMETRY),
              String.format(Locale.US, "Error serializing %s model", "SpanEvent"),
              e,
            )
          }
        }
      }
      26 -> runComposable(p1, p2) {
        val viewModel = primary as LogbookDetailsViewModel
        val state = secondary as State<LogbookDetailsState>
        // Unlike the other screens, the top bar and content are composables called directly, with
        // the state still wrapped and the padding passed first.
        Scaffold(
          topBar = { LogbookTopBar(viewModel) },
          content = { LogbookDetailsContent(it, state, viewModel) },
        )
      }
      else -> runComposable(p1, p2) {
        // The edit screen shares one dialog flag between the top bar, built with selector 5, and
        // the content.
        val showDialog = primary as MutableState<Boolean>
        val viewModel = secondary as LogbookEditDetailsViewModel
        Scaffold(
          topBar = { DialogStateTopBar(showDialog, 5)() },
          content = { LogbookEditDetailsContent(viewModel, showDialog, it) },
        )
      }
    }
  }

  // Runs the composable body with the composer and change flags this lambda was invoked with.
  @Suppress("UNCHECKED_CAST")
  private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, (changed as Number).toInt())
  }
}
