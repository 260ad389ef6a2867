/*
 * Holds the detail-item screen state as plain fields; a null field means that part is absent, such
 * as an unset item, no cover or no error.
 */
package app.ixbetro.ixbetro.communication.renderData

import presentation.communication.renderData.RDSwatch

/**
 * Filled by DetailItemViewState.toRD, where photo receives the converted cover and canHaveJourneys
 * is derived from the model type.
 */
data class RDDetailItemState(
        val swatch: RDSwatch?,
        val item: RDUIDetailItem?,
        val hasCover: Boolean,
        val hasAvatar: Boolean,
        val photo: RDPhotoFile?,
        val isFavorite: Boolean,
        val timelineIsEmpty: Boolean,
        val writeLaterCount: Int,
        val canHaveJourneys: Boolean,
        val sortDateCreatedDescending: Boolean,
        val renderContent: Boolean,
        val finished: Boolean,
        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?
)
