/*
 * Forwards error messages to Timber or CrashReporter based on a debug flag, and always passes
 * exceptions to CrashReporter.
 */
package app.ixbetro.ixbetro.component

import org.welvitra.diary.core.component.Logger
import timber.log.Timber

object LoggerImpl: Logger {
    /**
     * This is hardcoded to false, so e() always reports through CrashReporter.
     */
    private val isDebug = false
    override fun e(lazyMessage: () -> Any) {
        if (isDebug) {
            Timber.e(lazyMessage().toString())
        } else {
            CrashReporter.log(lazyMessage().toString())
        }
    }

    override fun logException(e: Throwable) {
        CrashReporter.logException(e)
    }
}
