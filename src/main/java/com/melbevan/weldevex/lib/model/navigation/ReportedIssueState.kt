/*
 * Holds one checklist question's reported-issue details and images as a Parcelable value that
 * Android can write into a Parcel.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcelable
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import kotlinx.parcelize.Parcelize

/**
 * Only images lacks a default and must always be passed; templateId alone may be null.
 */
@Parcelize
data class ReportedIssueState(
	val templateId: Int? = null,
	val questionId: Int = 0,
	val position: Int = 0,
	val questionText: String = "",
	val answerType: String = "",
	val answer: String = "",
	val images: List<ImageInfo>
) : Parcelable
