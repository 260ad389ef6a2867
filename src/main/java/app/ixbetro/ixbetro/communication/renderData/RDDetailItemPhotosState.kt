/*
 * Carries the photo-detail view state as render data, pairing values such as the swatch and photo
 * count with Boolean flags telling whether they changed. The item, swatch and error are nullable.
 */
package app.ixbetro.ixbetro.communication.renderData

import presentation.communication.renderData.RDSwatch

data class RDDetailItemPhotosState(
        val progressesViewState: RDProgressCardsState,
        val swatchUpdated: Boolean,
        val swatch: RDSwatch?,
        val photosCount: Int,
        val photosCountUpdated: Boolean,
        val habits: List<RDUIHabit>,
        val templates: List<RDUITemplate>,
        val item: RDEntity?,
        val canHaveJourneys: Boolean,
        val renderContent: Boolean,
        val finished: Boolean,
        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?
)
