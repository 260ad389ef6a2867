package org.welvitra.diary.core.data

/**
 * Structured exception for mapping failures.
 */
data class LocalDatabaseMappingException(override val message: String) : Throwable(message)
