/*
 * Carries the state shown by the debug settings screen as one immutable value, which is rebuilt
 * with copy() for each change, and whose initial() supplies the empty starting state.
 */
package com.melbevan.weldevex.feature.settings.debugsettings.model

import app.ui.components.DebugDefaults
import app.ui.components.InputStatus

import com.melbevan.weldevex.lib.model.user.UserRole

/**
 * Both environments and debugConfigData hold DebugConfigData entries; userRole is nullable and
 * stays null until a role is known.
 */
data class DebugSettingsViewData(
    val environments: List<DebugConfigData>,
    val isMockEnvironment: Boolean,
    val mockServerUrl: String,
    val mockServerUrlInputStatus: InputStatus,
    val debugConfigData: List<DebugConfigData>,
    val userRole: UserRole?,
    val appVersion: String,
    val impersonationLoginUrl: String
) {
    companion object {
        /**
         * The starting state has no entries, blank strings, mock mode off and the default input
         * status from DebugDefaults.
         */
        fun initial() = DebugSettingsViewData(
            environments = emptyList(),
            isMockEnvironment = false,
            mockServerUrl = "",
            mockServerUrlInputStatus = DebugDefaults.defaultInputStatus,
            debugConfigData = emptyList(),
            userRole = null,
            appVersion = "",
            impersonationLoginUrl = ""
        )
    }
}
