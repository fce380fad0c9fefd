package app.gdpr

import com.melbevan.weldevex.lib.model.gdpr.GdprType

/** One choice of the privacy mode selection: the GDPR [type] it stands for. */
data class GdprOption(val type: GdprType)
