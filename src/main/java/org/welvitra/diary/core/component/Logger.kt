/*
 * Logging contract: an error message built lazily from a lambda, plus exception logging.
 */
package org.welvitra.diary.core.component

interface Logger {
    fun e(lazyMessage: () -> Any)
    fun logException(e: Throwable)
}
