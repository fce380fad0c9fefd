/*
 * Turns remote command outcomes into analytics events for lock, unlock, climate on and climate
 * off. Started and success events pass only a fixed event name, together with analytics, to c_2.q.
 * Failures go through trackEvent with a reason property that is derived from the failure type.
 */
package app.remote

import analytics.SubscriptionTypeAmplitudeUseCase
import app.analytics3.ProductAnalytics
import analytics3.FordAnalytics
import app.remote.switchmaps.AlreadyOnFailure
import app.remote.switchmaps.CommandStatusConflict
import app.remote.switchmaps.DeepSleepCause
import app.remote.switchmaps.DoorsAjarFailure
import app.remote.switchmaps.ExpiredFailure
import app.remote.switchmaps.RemoteFailureReason
import app.remote.switchmaps.TimeoutFailure
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl

public class RemoteCommandAnalytics2(public val analytics: FordAnalytics) : RemoteCommandAnalytics,
    SubscriptionTypeAmplitudeUseCase {

    /**
     * kind tells which job the app component built the instance for: 0 the remote command events,
     * 1 the vehicle details' fuel type properties, 2 the vehicle subscription source. All of them
     * send through [analytics].
     */
    public constructor(analytics: ProductAnalytics, kind: Int) : this(analytics)

    /**
     * The when is an expression without else, so every RemoteControl value needs a branch; a new
     * control will not compile until it is added here and in the success and failure mappings.
     */
    override fun trackRemoteCommandStarted(control: RemoteControl) {
        com.bumptech.glide.c_2.q(
            analytics,
            when (control) {
                RemoteControl.LOCK -> "remote lock started"
                RemoteControl.UNLOCK -> "remote unlock started"
                RemoteControl.CLIMATE_START -> "remote climate on started"
                RemoteControl.CLIMATE_STOP -> "remote climate off started"
            }
        )
    }

    override fun trackRemoteCommandSuccess(control: RemoteControl) {
        com.bumptech.glide.c_2.q(
            analytics,
            when (control) {
                RemoteControl.LOCK -> "remote lock success"
                RemoteControl.UNLOCK -> "remote unlock success"
                RemoteControl.CLIMATE_START -> "remote climate on success"
                RemoteControl.CLIMATE_STOP -> "remote climate off success"
            }
        )
    }

    /**
     * Failures call trackEvent directly with a reason property.
     */
    override fun trackRemoteCommandFailure(control: RemoteControl, failureReason: RemoteFailureReason) {
        // DoorsAjarFailure is matched by type, so any instance counts, while the other reasons are
        // compared by equality; CommandStatusConflict is reported as MAX TIMES and anything
        // unmatched as OTHER.
        val reason = when {
            failureReason is DoorsAjarFailure -> "FAILURE WITH DOORS AJAR"
            failureReason == DeepSleepCause -> "DEEP SLEEP"
            failureReason == AlreadyOnFailure -> "ALREADY ON"
            failureReason == CommandStatusConflict -> "MAX TIMES"
            failureReason == ExpiredFailure -> "EXPIRED"
            failureReason == TimeoutFailure -> "TIMEOUT"
            else -> "OTHER"
        }
        // For example, UNLOCK with TimeoutFailure sends "remote unlock failure" with reason
        // "TIMEOUT".
        analytics.trackEvent(
            eventName = when (control) {
                RemoteControl.LOCK -> "remote lock failure"
                RemoteControl.UNLOCK -> "remote unlock failure"
                RemoteControl.CLIMATE_START -> "remote climate on failure"
                RemoteControl.CLIMATE_STOP -> "remote climate off failure"
            },
            properties = mapOf(
                "reason" to reason
            )
        )
    }
}
