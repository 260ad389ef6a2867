/*
 * Sends exceptions and breadcrumb messages to Firebase Crashlytics. log swallows any Exception
 * from Crashlytics, while logException catches nothing.
 */
package app.ixbetro.component

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReporter {
    fun logException(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    fun log(message: String) {
        try {
            FirebaseCrashlytics.getInstance().log(message)
        }catch (e: Exception) {

        }
    }
}
