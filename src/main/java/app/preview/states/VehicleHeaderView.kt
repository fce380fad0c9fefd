/*
 * Lays out the vehicle details header as a row. On the left is a column with an FTE tag chip,
 * range, optional data text and odometer. On the right is a fixed-size vehicle image, and both
 * sides are aligned to the bottom. HeaderSection and VehicleImageView both read the header state's
 * data as VehicleDetailsHeaderUiData. Its subscription type decides whether the chip appears and
 * how much space comes before the odometer.
 */
package app.preview.states

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lights.RangeContent as OdometerContent
import app.lights.RangeContent
import app.lights.VehicleOdometerData
import app.reflect.ChipTag as TagChip
import app.imagerequest.buildRequest as imageRequest
import app.resources.Drawables
import app.resources.StringResources
import app.ui.components.TagData
import app.vehicledetails.VehicleDetailsHeaderUiData
import coil.compose.AsyncImage
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.labelMedium

/**
 * header.data must be a VehicleDetailsHeaderUiData, because it is cast without a check here and in
 * VehicleImageView, and the cast throws for any other value.
 */
@Composable
fun HeaderSection(header: UiState<*, ErrorState>, range: UiState<*, ErrorState>?, odometer: UiState<VehicleOdometerData, ErrorState>, dataText: UiState<String, ErrorState>?, onShowFteInfo: (Boolean) -> Unit){
    Row(modifier = Modifier
        .fillMaxWidth(),
        verticalAlignment = Alignment.Bottom){
        // weight(1f) gives the column all the width the image leaves, so the image keeps its fixed
        // size at the end of the row.
        Column(modifier = Modifier
            .padding(vertical = 8.dp)
            .weight(1f)){
            FteInfoButton(modifier = Modifier
                .padding(start = 16.dp),type = (header.data as VehicleDetailsHeaderUiData).subscriptionType, onShowFteInfo = onShowFteInfo)
            RangeContent(range)
            DataText(dataText = dataText)
            // FTE headers get 8 dp before the odometer, and every other type, null included, gets
            // 16 dp.
            Spacer(modifier = Modifier
                .height(if((header.data as VehicleDetailsHeaderUiData).subscriptionType == SubscriptionType.FTE) 8.dp else 16.dp))
            // OdometerContent is RangeContent under an import alias, so the odometer is drawn by
            // the same function as the range.
            OdometerContent(odometer)
        }
        VehicleImageView(state = header)
    }

}

@Composable
fun FteInfoButton(modifier: Modifier, type: SubscriptionType?, onShowFteInfo: (Boolean) -> Unit) {
    // Only FTE composes the chip, and null or any other type draws nothing. A click always reports
    // true.
    if(type == SubscriptionType.FTE){
        TagChip(tagData = TagData(
            modifier = modifier,
            chipText = stringResource(StringResources.fte),
            chipIcon = Drawables.ic_info_secondary,
            onClick = { onShowFteInfo(true) },
        ))
    }
}

@Composable
fun DataText(dataText: UiState<String, ErrorState>?){
    // A null state draws nothing, and otherwise its data string is shown as it is.
    dataText?.let {
        Text(text = it.data, modifier = Modifier
            .padding(start = 16.dp, top = 2.dp),
            color = FordTheme.colors.textColor,
            style = labelMedium)
    }
}

@Composable
fun VehicleImageView(state: UiState<*, ErrorState>){
    val headerData  = state.data as VehicleDetailsHeaderUiData
    // With no image the request is null, and that null is passed to AsyncImage as its model.
    val request = headerData.image?.let { imageRequest(LocalContext.current, it.url, it.accessToken, it.applicationId) }
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = Modifier
            .size(width = 160.dp, height = 95.dp)
            .graphicsLayer { alpha = 0.99f }
            .padding(start = 8.dp),
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit

    )
}
