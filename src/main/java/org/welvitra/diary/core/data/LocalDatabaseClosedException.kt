package org.welvitra.diary.core.data

/**
 * Thrown when an operation is performed on a database that has been closed.
 */
object LocalDatabaseClosedException : Throwable("Database is closed")
