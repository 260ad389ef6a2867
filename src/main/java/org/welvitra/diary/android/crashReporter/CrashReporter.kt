/*
 * Sends log messages and exceptions to Crashlytics. Before each exception it logs the injector's
 * uid, which is logged as null when there is no injector.
 */
package org.welvitra.diary.android.crashReporter

import com.crashlytics.android.Crashlytics
import org.welvitra.diary.utils.extensionFunction.injectorNullable

object CrashReporter {
    fun logException(e: Throwable) {
        log("UID = ${injectorNullable?.uid()}")
        Crashlytics.logException(e)
    }

    fun log(message: String) {
        Crashlytics.log(message)
    }
}
