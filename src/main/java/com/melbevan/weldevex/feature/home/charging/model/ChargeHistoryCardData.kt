package com.melbevan.weldevex.feature.home.charging.model

import app.ui.cards.MonthYearPickerData

/**
 * Represents the state of the charge history card.
 */
data class ChargeHistoryCardData(
    /**
     * Represents the date picker data for the charge history card.
     */
    val datePickerData: MonthYearPickerData,

    /**
     * Represents the date text for the charge history card.
     */
    val dateText: String,

    /**
     * Represents the total number of sessions in the charge history.
     */
    val numberOfSessions: Int,

    /**
     * Represents the total energy delivered in the charge history.
     */
    val energyDelivered: String,

    /**
     * Represents whether the download icon is enabled.
     */
    val isDownloadIconEnabled: Boolean,

    /**
     * Represents whether the download icon is loading.
     */
    val isDownloadIconLoading: Boolean,

    /**
     * Represents whether the charge history data is loading.
     */
    val isLoading: Boolean,

    /**
     * Represents whether an error occurred while fetching charge history data.
     */
    val isError: Boolean
)
