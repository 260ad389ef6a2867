/*
 * Holds one Diaro location row, keyed by its uid, for lookups.
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

data class DiaroPlace(val id: String, val lat: Double, val lon: Double, val title: String, val address: String)
