/*
 * Builds the productivity screen. The view-model entry point collects state, reloads it on every
 * resume, copies badge updates into the badges view model and hands off to a themed body. A
 * stateless overload lays out the checklist tile section and, when charger data exists, a charger
 * section below it. The checklist section shows a shimmer placeholder while its tile is loading.
 */
package app.productivity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.checklist.loading.ProductivityUiState
import app.fleet.compose.SpacerComposables.spacer
import app.productivity.ProductivityActionLambda as ChecklistTileClickListener
import app.resources.AppResources
import app.shimmer.ChecklistShimmerCard
import charging.ui.CylaTiaDetailsCard
import com.melbevan.weldevex.feature.base.bottomnav.BadgesViewModel
import com.melbevan.weldevex.feature.productivity.model.ChecklistTileState
import com.melbevan.weldevex.feature.productivity.viewmodel.ProductivityViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.titleMedium

/**
 * The view model defaults to one supplied by Hilt, while the badges view model must be passed in.
 */
@Composable
fun ProductivityScreen(
    viewModel: ProductivityViewModel = hiltViewModel(),
    badgesViewModel: BadgesViewModel
) {
    val state = viewModel.state.collectAsStateWithLifecycle()

    // initState runs on every resume, not only the first, so returning to the screen reloads its
    // state.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        viewModel.initState()
    }

    // The value stays null until the LiveData emits, and a null value leaves the badge unchanged.
    val updateBadge by viewModel.updateBadge.asFlow().collectAsStateWithLifecycle(initialValue = null)
    updateBadge?.let {
        // The assignment runs during composition, so it is repeated on each recomposition while
        // updateBadge is non-null.
        badgesViewModel._badge.value = it
    }

    FordTheme(false) {
        // The body receives the State holder itself, not its current value.
        ProductivityBodyLambda(state, viewModel, badgesViewModel)
    }
}

/**
 * Stateless overload, where index is forwarded to the checklist card as its badge count.
 */
@Composable
fun ProductivityScreen(
    state: ProductivityUiState,
    onChecklistTileClicked: ChecklistTileClickListener,
    index: Int,
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        ChecklistTileSection(state,onChecklistTileClicked, index)
        Spacer(modifier = Modifier.height(32.dp))
        val cylaTiaTileData = state.cylaTiaTileData
        // The charger title and card are composed only when charger tile data is present.
        if(cylaTiaTileData != null){
            ChargerTitle()
            spacer(height = 8, modifier = Modifier)
            CylaTiaDetailsCard(item = cylaTiaTileData,
                color = null)
        }
    }
}

@Composable
fun ChargerTitle(){
    Text(
        text = stringResource(id = AppResources.StringResources.my_charger),
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp),
        color = FordTheme.colors.text,
        style = titleMedium
    )
}

@Composable
fun ChecklistTileSection(
    state: ProductivityUiState,
    onChecklistTileClicked: ChecklistTileClickListener,
    index: Int
) {
    // Only the Loading tile state shows the shimmer, and every other state is passed to
    // ChecklistCard.
    if (state.checklistTileState is ChecklistTileState.Loading) {
        ChecklistShimmerCard()
    } else {
        ChecklistCard(
            checklistTileState = state.checklistTileState,
            badgeCount = index,
            onChecklistTileClicked = onChecklistTileClicked
        )
    }
}
