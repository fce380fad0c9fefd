/*
 * Wraps one completion flag; @Parcelize generates the Parcelable code so it can be passed through
 * Android bundles.
 */
package com.melbevan.weldevex.lib.model.checklist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChecklistStatus(
    val completed: Boolean
) : Parcelable
