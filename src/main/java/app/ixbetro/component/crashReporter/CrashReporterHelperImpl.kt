/*
 * Forwards the given user id to Firebase Crashlytics so that crash reports carry that identifier.
 */
package app.ixbetro.component.crashReporter

import com.google.firebase.crashlytics.FirebaseCrashlytics

import component.crashReporter.CrashReporterHelper

class CrashReporterHelperImpl(
): CrashReporterHelper {


    override fun setUserIdentification(uid: String) {
        FirebaseCrashlytics.getInstance().setUserId(uid)
    }

}
