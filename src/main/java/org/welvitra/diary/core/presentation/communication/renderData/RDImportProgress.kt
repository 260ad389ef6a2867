/*
 * Carries import progress, counted in entries and photos, into render data by copying both fields
 * unchanged.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.backupAndRestore.ImportProgress

data class RDImportProgress(
        val entriesCount: Int,
        val photosCount: Int
)

fun ImportProgress.toRD() = RDImportProgress(entriesCount = entriesCount, photosCount = photosCount)
