/*
 * An immutable bundle of every value DetailsScreenBody renders, in which only haloSubtitleText may
 * be null.
 */
package jalrerel.details

import app.lights.JalreRelIndicator2

data class JalreRelDetailsScreenData(
    val jalreRelIndicator: JalreRelIndicator2,
    val level: String,
    val title: String,
    val titleDescription: String,
    val shouldShowSubtitle: Boolean,
    val subtitleDescription: String,
    val haloSubtitleText: String?,
)
