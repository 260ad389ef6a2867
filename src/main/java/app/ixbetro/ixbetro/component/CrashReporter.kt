/*
 * Forwards exceptions and messages to Firebase Crashlytics. Only log swallows exceptions raised by
 * the reporter, while logException lets them reach the caller.
 */
package app.ixbetro.ixbetro.component

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReporter {
    fun logException(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    fun log(message: String) {
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: Exception) {

        }
    }
}
