/*
 * Holds mutable counts of imported entries and photos.
 */
package org.welvitra.diary.business.importAndBackup.foreignImport

data class ImportProgress(var entriesCount: Int, var photosCount: Int)
