/*
 * Turns app log calls into output: error messages go to Timber in debug mode or to the crash
 * reporter otherwise, and exceptions always go to the crash reporter.
 */
package org.welvitra.diary.android

import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.appcore.architecture.Logger
import timber.log.Timber

object LoggerImpl : Logger {

    private val debugMode = false

    override fun e(lazyMessage: () -> Any) {
        // With debugMode fixed at false, messages take the CrashReporter branch, and the lambda is
        // evaluated once in whichever branch runs.
        if (debugMode)
            Timber.e(lazyMessage().toString())
        else
            CrashReporter.log(lazyMessage().toString())
    }

    override fun logException(e: Throwable) {
        CrashReporter.logException(e)
    }
}
