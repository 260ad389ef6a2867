/*
 * Error keeping the given Throwable as its cause alongside the message.
 */
package org.welvitra.diary.appcore.component

class FailToSyncSingleItemException (message: String, error: Throwable): Throwable(message, error)
