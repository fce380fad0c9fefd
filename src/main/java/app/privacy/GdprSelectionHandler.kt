package app.privacy

import com.melbevan.weldevex.lib.model.gdpr.GdprType

/** What the privacy mode content calls with a privacy mode: on selecting it and on saving it. */
typealias GdprSelectionHandler = (GdprType) -> Unit
