/*
 * Throwable wrapping a cause with a message; the cause stays reachable as cause.
 */
package org.welvitra.diary.data

class FailToSyncSingleItemException(message: String, error: Throwable) : Throwable(message, error)
