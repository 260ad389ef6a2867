package org.welvitra.diary.core.data

/**
 * Structured exception for save failures.
 */
data class LocalDatabaseSaveException(override val message: String) : Throwable(message)
