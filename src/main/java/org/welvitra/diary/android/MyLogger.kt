/*
 * Logs errors through Timber, building the message lazily so that nothing is computed while
 * logging is off.
 */
package org.welvitra.diary.android

import org.welvitra.diary.base.architecture.LoggerInterface

import timber.log.Timber

object MyLogger: LoggerInterface {
    /**
     * Fixed at false, so e() never logs and never runs the message lambda.
     */
    private val enabled = false

    override fun e(lazyMessage: () -> Any?) {
        if (enabled) Timber.e("${lazyMessage()}")
    }
}
