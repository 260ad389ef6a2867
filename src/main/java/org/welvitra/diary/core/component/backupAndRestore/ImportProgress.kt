/*
 * Immutable value holding two counts, entries and photos, with data-class equality and copy.
 */
package org.welvitra.diary.core.component.backupAndRestore

data class ImportProgress(val entriesCount: Int, val photosCount: Int)
