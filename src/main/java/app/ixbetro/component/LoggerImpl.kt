/*
 * Sends error messages and exceptions to CrashReporter, or messages to Timber when isDebug is set,
 * behind the Logger interface.
 */
package app.ixbetro.component

import org.welvitra.diary.core.component.Logger
import timber.log.Timber

object LoggerImpl : Logger {

  private val isDebug = false

  override fun e(lazyMessage: () -> Any) {
    if (isDebug) Timber.e(lazyMessage().toString())
    else CrashReporter.log(lazyMessage().toString())
  }

  override fun logException(e: Throwable) {
    CrashReporter.logException(e)
  }
}
