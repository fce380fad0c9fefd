/*
 * Renders a tyre pressure screen in Jetpack Compose: PelsaVoRoute takes a list of PelsaVo readings
 * from a Hilt-provided PelsaVoViewModel and passes it to PelsaVoContent. PelsaVoContent puts the
 * tyre drawing from PelsaVoList above either a warning block or an all-correct message, and it
 * picks between them by whether any entry has its indicator on. PelsaVoList reads only entries 2
 * and 3 of the list. It places their formatted pressure, unit and lamp-coloured value around two
 * stacked tyre icons, using ConstraintLayout. Every pressure value passes through formatPressure
 * before it is shown.
 */
package app.pelsavo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import app.drawables.DrawableIds
import app.resources.StringResources
import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModel
import com.melbevan.weldevex.lib.model.vehiclehealth.PelsaVo
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import java.text.DecimalFormat

/**
 * Static warning block with no inputs, built as four rows of string resources. The headings use
 * primaryText and the body lines use secondaryText, and a 32dp top gap sets the second heading
 * apart from the first description.
 */
@Composable
fun PelsaVoWarning() {
    Column(verticalArrangement = Arrangement.Top) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painterResource(DrawableIds.ic_tyre_pressure),
                contentDescription = "",
                modifier = Modifier.wrapContentSize(),
                tint = FordTheme.colors.iconTint
            )
            Text(
                stringResource(StringResources.low_tyre_pressure),
                modifier = Modifier.padding(start = 8.dp),
                color = FordTheme.colors.primaryText,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(StringResources.the_tyre_pressure_monitoring_system_has_detected_one_desc),
                modifier = Modifier.padding(top = 8.dp),
                color = FordTheme.colors.secondaryText,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(StringResources.what_should_i_do),
                modifier = Modifier.padding(top = 32.dp),
                color = FordTheme.colors.primaryText,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(StringResources.check_the_tyre_pressure_to_ensure_the_tyres_desc),
                modifier = Modifier.padding(top = 8.dp),
                color = FordTheme.colors.secondaryText,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
fun PelsaVoContent(
    pelsaVoList: List<PelsaVo>,
    modifier: Modifier
) {
    // The Box background ignores the modifier parameter. The caller's modifier goes only on the
    // inner Column, which then fills the space and scrolls vertically.
    Box(modifier = Modifier.background(FordTheme.colors.background)) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Row {
                PelsaVoList(pelsaVoList = pelsaVoList)
            }
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)
            ) {
                // On an empty list, any returns false, so the all-correct message appears even
                // though no readings exist.
                if (pelsaVoList.any { it.isPelsaVoIndicatorOn }) {
                    PelsaVoWarning()
                } else {
                    Text(
                        stringResource(StringResources.the_pressure_on_all_tyres_is_correct),
                        color = FordTheme.colors.secondaryText,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

@Composable
fun PelsaVoRoute(
    model: PelsaVoViewModel = hiltViewModel()
) {
    FordTheme(false) {
        // getPelsaVo is called each time this block recomposes, and its result is not remembered
        // here, so the view model decides what each call returns.
        PelsaVoContent(pelsaVoList = model.getPelsaVo(), modifier = Modifier)
    }
}

@Composable
fun PelsaVoList(pelsaVoList: List<PelsaVo>) {
    Column(
        modifier = Modifier
            .background(color = FordTheme.colors.background),
        verticalArrangement = Arrangement.Top
    ) {
        // The curves, degree marks and text are each placed relative to the two tyre icons or to
        // the guidelines, so moving an icon moves everything tied to it.
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {

            val topWah = createRef()
            val topWahIndicator = createRef()
            val topTpms = createRef()
            val topDegree = createRef()
            val topCurve = createRef()
            val bottomWah = createRef()
            val bottomWahIndicator = createRef()
            val bottomTpms = createRef()
            val bottomDegree = createRef()
            val bottomCurve = createRef()
            // Guidelines sit at 30% of the width from each edge. The value texts end on the right
            // guideline, and the top curve starts from the left one.
            val guidelineLeft = createGuidelineFromStart(0.3f)
            val guidelineRight = createGuidelineFromEnd(0.3f)
            // The chain stacks the two tyre icons vertically, spreading them over the layout
            // height. The icons themselves only set horizontal centring, so their vertical
            // placement comes from this chain alone.
            createVerticalChain(topTpms, bottomTpms)

            // Entry 2 feeds the upper reading. If the entry or its value is missing, the null
            // string goes to orNA instead of formatPressure.
            Text(
                text = pelsaVoList.takeIfValidIndexAt(2)?.pelsaVoValue?.formatPressure()
                    .orNA(), modifier = Modifier
                    .constrainAs(topWah) {
                        end.linkTo(guidelineRight)
                        bottom.linkTo(topTpms.top)
                    }
                    .padding(start = 26.dp),
                style = MaterialTheme.typography.bodySmall,
                color = FordTheme.colors.let {
                    // The lamp colour maps to a text colour: LAMPCOLOUR_YELLOW gives
                    // indicatorYellow, LAMPCOLOUR_RED gives error, and any other colour, or no
                    // entry 2 at all, falls back to primaryText.
                    pelsaVoList.takeIfValidIndexAt(2)?.run {
                        if (pelsaVoIndicatorColor == PelsaVo.LAMPCOLOUR_YELLOW) it.indicatorYellow else if (pelsaVoIndicatorColor == PelsaVo.LAMPCOLOUR_RED) it.error else it.primaryText
                    } ?: it.primaryText
                }
            )
            // The unit text is composed only when formatPelsaVo returns a non-null string. It then
            // sits right after the value text and shares its bottom edge on the top icon.
            pelsaVoList.takeIfValidIndexAt(2)?.pelsaVoUnit?.formatPelsaVo()
                ?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .constrainAs(topWahIndicator) {
                                start.linkTo(topWah.end)
                                bottom.linkTo(topTpms.top)
                            }
                            .padding(start = 2.dp, end = 5.dp),
                        style = MaterialTheme.typography.bodySmall,
                        color = FordTheme.colors.primaryText
                    )
                }
            Icon(
                painterResource(id = DrawableIds.ic_tpms),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(topTpms) {
                        centerHorizontallyTo(parent)
                    }
                    .size(48.dp, 64.dp),
                tint = FordTheme.colors.iconTint
            )
            // The degree mark is attached to the right side of the upper icon and aligned to its
            // bottom edge.
            Image(
                painterResource(id = DrawableIds.ic_tpms_degree),
                contentDescription = "",
                modifier = Modifier.constrainAs(topDegree) {
                    start.linkTo(topTpms.end)
                    bottom.linkTo(topTpms.bottom)
                }
            )
            // Curved line 1
            Image(
                painterResource(id = DrawableIds.tpms_curve_path_top),
                contentDescription = "",
                modifier = Modifier.constrainAs(topCurve) {
                    // The upper curve spans from the left guideline to the upper icon's start,
                    // with its bottom held 18dp above the icon's top.
                    linkTo(start = guidelineLeft, end = topTpms.start)
                    bottom.linkTo(topTpms.top, margin = 18.dp)
                }
            )
            // Curved line 2
            Image(
                painterResource(id = DrawableIds.tpms_curve_path_bottom),
                contentDescription = "",
                modifier = Modifier.constrainAs(bottomCurve) {
                    // The lower curve runs from the start of the upper value text to the lower
                    // icon's end, below the lower icon. Moving the upper value text therefore also
                    // shifts this curve.
                    linkTo(start = topWah.start, end = bottomTpms.end)
                    top.linkTo(bottomTpms.bottom)
                }
            )
            // Entry 3 mirrors the upper reading, but its text hangs from the lower icon's bottom
            // instead of sitting above an icon.
            Text(
                text = pelsaVoList.takeIfValidIndexAt(3)?.pelsaVoValue?.formatPressure()
                    .orNA(), modifier = Modifier
                    .constrainAs(bottomWah) {
                        end.linkTo(guidelineRight)
                        top.linkTo(bottomTpms.bottom)
                    }
                    .padding(start = 26.dp), color = pelsaVoList.takeIfValidIndexAt(3)?.run {
                    // This uses the same yellow, red and other colour mapping as entry 2, read
                    // from FordTheme.colors directly, with primaryText when entry 3 is absent.
                    if (pelsaVoIndicatorColor == PelsaVo.LAMPCOLOUR_YELLOW) FordTheme.colors.indicatorYellow else if (pelsaVoIndicatorColor == PelsaVo.LAMPCOLOUR_RED) FordTheme.colors.error else FordTheme.colors.primaryText
                } ?: FordTheme.colors.primaryText,
                style = MaterialTheme.typography.bodySmall
            )
            // As with entry 2, the unit appears only for a non-null formatPelsaVo result, placed
            // after the value text and topped on the lower icon's bottom.
            pelsaVoList.takeIfValidIndexAt(3)?.pelsaVoUnit?.formatPelsaVo()
                ?.let {
                    Text(
                        text = it, modifier = Modifier.constrainAs(bottomWahIndicator) {
                            start.linkTo(bottomWah.end)
                            top.linkTo(bottomTpms.bottom)
                        }.padding(start = 2.dp, end = 5.dp),
                        color = FordTheme.colors.primaryText,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            Icon(
                painterResource(id = DrawableIds.ic_tpms),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(bottomTpms) {
                        centerHorizontallyTo(parent)
                    }
                    .size(48.dp, 64.dp),
                tint = FordTheme.colors.iconTint
            )
            // The lower degree mark is aligned to the top of the lower icon, whereas the upper one
            // aligns to its icon's bottom.
            Image(
                painterResource(id = DrawableIds.ic_tpms_degree),
                contentDescription = "",
                modifier = Modifier.constrainAs(bottomDegree) {
                    start.linkTo(bottomTpms.end)
                    top.linkTo(bottomTpms.top)
                }
            )
        }

    }
}

/**
 * The pattern keeps at least one integer digit and one or two decimals, so 32.0 gives "32.0", 2.5
 * gives "2.5" and 0.123 gives "0.12". The decimal separator follows the default locale.
 */
fun Double.formatPressure(): String = DecimalFormat("0.0#").format(this)
