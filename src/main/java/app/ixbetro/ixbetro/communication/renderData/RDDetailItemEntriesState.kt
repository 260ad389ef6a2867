/*
 * Render-data snapshot of detail item entries: an optional swatch and photo, cover flags, and a
 * to-writes count with a flag marking its change.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.presentation.communication.renderData.RDFile
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDSwatch

data class RDDetailItemEntriesState(
    val swatch: RDSwatch?,
    val photo: RDFile?,
    val coverOrAvatarUpdated: Boolean,
    val hasCover: Boolean,
    val toWritesSize: Int,
    val toWritesSizeUpdated: Boolean,
): RDState()
