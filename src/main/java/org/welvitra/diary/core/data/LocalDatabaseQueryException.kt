package org.welvitra.diary.core.data

/**
 * Structured exception for query failures.
 */
data class LocalDatabaseQueryException(override val message: String) : Throwable(message)
