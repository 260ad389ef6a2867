/*
 * e takes its message as a lambda, so building the message can be skipped; logException takes a
 * Throwable.
 */
package org.welvitra.diary.appcore.architecture

interface Logger {
    fun e(lazyMessage: () -> Any)
    fun logException(e: Throwable)
}
