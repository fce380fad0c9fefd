/*
 * Builds the screen that shows where a vehicle's VIN can be found. VinLocationScreen themes the
 * screen and calls VinLocationLambda with kind 1, which builds a Scaffold whose top bar is the
 * kind-0 branch and whose body reaches VinLocationContent through PaddedContentLambda.
 */
package app.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import app.resources.StringResources

import com.melbevan.weldevex.feature.association.vinlocation.view.viewModel.VinLocationViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
public fun VinLocationScreen(viewModel: VinLocationViewModel = hiltViewModel()) {
    // Kind 1 selects the Scaffold branch, while kind 0 would draw only the top bar.
    val content: @Composable () -> Unit = { VinLocationLambda(viewModel, 1) }
    AppTheme(false, content = content)
}

@Composable
internal fun VinLocationContent(modifier: Modifier) {
    // The caller's modifier comes first, so the background and padding apply inside the Scaffold
    // insets, and the background also covers the 16dp side padding.
    Column(
        modifier = modifier.background(color = FordTheme.colors.background)
            .padding(start = 16.dp, end = 16.dp, top = 24.dp).fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Using fillMaxWidth with Start alignment left-aligns the heading even though the outer
        // Column centers its children.
        Column(horizontalAlignment = Alignment.Start, modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
            Text(
                text = stringResource(StringResources.where_to_find_my_vin).uppercase(),
                color = FordTheme.colors.text,
                style = MaterialTheme.typography.headlineMedium
            )
        }
        // The extra 4dp per side places the sections 20dp from the screen edges (16 + 4).
        Column(
            modifier = Modifier.padding(start = 4.dp, end = 4.dp).wrapContentHeight().fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DoorframePage.Content()
            WindshieldPage.Content()
            DocumentsPage.Content()
        }
    }
}
