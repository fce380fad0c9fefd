package com.melbevan.weldevex.feature.checklist.base.viewmodel.model

import android.os.Parcelable
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import kotlinx.parcelize.Parcelize

/**
 * One existing issue as listed on the vehicle issues screen: the question it was reported on, the
 * server id of the issue, its text response and its images.
 */
@Parcelize
data class IssueSummary(
    val questionId: Int,
    val issueId: Int,
    val existingIssueId: Int,
    val textResponse: String,
    val images: List<ImageInfo>
) : Parcelable
