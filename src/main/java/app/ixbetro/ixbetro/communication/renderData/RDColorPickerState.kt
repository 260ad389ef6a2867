/*
 * Render-data form of the color picker screen state, produced by ColorPickerViewState.toRD.
 */
package app.ixbetro.ixbetro.communication.renderData

/**
 * chosenColorPosition is -1 rather than null when nothing is chosen, and chosenColorIsFromFavorite
 * is then false.
 */
data class RDColorPickerState(
        val hasFile: Boolean,
        val favoriteColors: List<RDColor>,
        val currentColor: RDColor?,
        val colorsFromCover: List<RDColor>,
        val chosenColorPosition: Int?,
        val chosenColorIsFromFavorite: Boolean,
        val renderContent: Boolean,
        val finished: Boolean,
        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?

)
