// Stand-in for Fabric Crashlytics' com.crashlytics.android.Crashlytics (the library is not served):
// hands reports to its successor, Firebase Crashlytics (served), and to the device log while
// Firebase is not set up.
package com.crashlytics.android

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

object Crashlytics {
    private const val TAG = "Crashlytics"

    /** Records a caught exception with the next crash report. */
    @JvmStatic
    fun logException(throwable: Throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        } catch (e: IllegalStateException) {
            Log.e(TAG, "exception", throwable)
        }
    }

    /** Adds a line to the log sent with the next crash report. */
    @JvmStatic
    fun log(message: String) {
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            Log.i(TAG, message)
        }
    }
}
