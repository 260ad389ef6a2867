/*
 * Suspending contract for writing a string value at a path measured from the database root.
 */
package org.welvitra.diary.core.data.firebase

interface Firebase {
    suspend fun updateValueForPathFromDatabaseRoot(path: String, value: String)
}
