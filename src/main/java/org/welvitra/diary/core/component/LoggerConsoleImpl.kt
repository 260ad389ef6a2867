/*
 * Logger that prints to standard output; e evaluates its message lambda on every call, and
 * exceptions print as stack-trace text.
 */
package org.welvitra.diary.core.component

import common.getStringStackTrace

object LoggerConsoleImpl: Logger {
    override fun e(lazyMessage: () -> Any) {
        println(lazyMessage())
    }

    override fun logException(e: Throwable) {
        println(e.getStringStackTrace())
    }
}
