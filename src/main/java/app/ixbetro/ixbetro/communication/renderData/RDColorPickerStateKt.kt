/*
 * Converts the color picker view state into RDColorPickerState, turning each int color into an
 * RDColor through Color.fromAndroidInt and toRD while keeping list order.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerViewState

fun ColorPickerViewState.toRD(): RDColorPickerState {
    // A missing currentColor stays null, while a missing chosenColor gives position -1 and false
    // for the favorite flag; for example, a favorite chosen at position 3 gives 3 and true.
    return RDColorPickerState(
            hasFile = hasFile,
            favoriteColors = favoriteColors.map { Color.fromAndroidInt(it).toRD() },
            currentColor = currentColor?.let { Color.fromAndroidInt(it).toRD() },
            colorsFromCover = colorsFromCover.map { Color.fromAndroidInt(it).toRD() },
            chosenColorPosition = chosenColor?.position ?: -1,
            chosenColorIsFromFavorite = chosenColor?.type == ColorPickerViewState.ChosenColor.Type.FAVORITE,
            renderContent = renderContent,
            finished = finished,
            progressIndicatorShown = progressIndicatorShown,
            progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
            error = error?.toRD()
    )
}
