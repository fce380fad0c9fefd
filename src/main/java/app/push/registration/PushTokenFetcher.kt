package app.push.registration

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PushTokenFetcher(
    internal val firebaseMessaging: FirebaseMessaging,
) {
    /**
     * kind tells which job the app component built the instance for: 0 deleting the device token
     * at logout, 1 reading it for the push registration.
     */
    constructor(firebaseMessaging: FirebaseMessaging, kind: Int) : this(firebaseMessaging)

    /**
     * Suspends until the Firebase token task finishes; a task failure is rethrown here as its
     * exception.
     */
    suspend fun getToken(): String =
        suspendCancellableCoroutine { continuation ->
            firebaseMessaging.token
                .addOnSuccessListener { token -> continuation.resume(token) }
                .addOnFailureListener { e -> continuation.resumeWithException(e) }
        }
}
