/*
 * Pairs a nullable command id with a nullable failure reason for one issued remote command.
 */
package com.melbevan.weldevex.feature.vehicle.remote.commands.model

import app.remote.switchmaps.RemoteFailureReason

data class RemoteCommandIssued(val commandId: String?, val failureReason: RemoteFailureReason?)
