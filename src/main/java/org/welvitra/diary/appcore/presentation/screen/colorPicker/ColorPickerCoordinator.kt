/*
 * Builds the colour picker's coordinator from the view state, the event and result composers, and
 * a swatch extractor. During construction it wires the event stream, then sends colours taken from
 * the cover, if one is given, as a GotColorsFromCover result. If fewer than four favourites are
 * stored, it also sends a SetFavoriteColorsEvent.
 */
package org.welvitra.diary.appcore.presentation.screen.colorPicker

import io.reactivex.functions.Consumer
import java.io.File
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.SwatchExtractor

class ColorPickerCoordinator (
        cover: File?,
        viewState: ColorPickerViewState,
        eventComposer: ColorPickerEventComposer,
        resultComposer: ColorPickerResultComposer,
        swatchExtractor: SwatchExtractor
): BaseCoordinator<ColorPickerViewState, ColorPickerEvent, ColorPickerEventComposer>(
        viewState,
        eventComposer,
        resultComposer
) {

    init {

        // Called before any fireResult or fireEvent later in this init block.
        coordinateDataStreamAndStartEventEmission()

        // With a null cover nothing is extracted, and no GotColorsFromCover result is ever fired.
        if (cover != null) {
            // Extraction runs on DI.schedulers.ios, and its colours are delivered on
            // DI.schedulers.main before being fired as a result.
            swatchExtractor.extractColors(cover)
                    .subscribeOn(DI.schedulers.ios)
                    .observeOn(DI.schedulers.main)
                    .subscribe(Consumer { colors ->
                        fireResult(GotColorsFromCover(colors))
                    }, Consumer<Throwable> {
                        // No colours from the cover; the picker keeps its other colours.
                    })
        }

    // Too few favorites: put the default palette in front of the existing ones
    if (viewState.favoriteColors.size < 4) {
        // The eleven fixed values come first. With 3 stored favourites, for example, the event
        // carries 14 colours, the fixed ones followed by the 3 existing ones in their order.
        val list = mutableListOf(-328966, -30080, -11904, -115, -3342448, -5767189, -8333057, -8211969, -5011201, -2634552, -3155748)
        list.addAll(viewState.favoriteColors)
        fireEvent(SetFavoriteColorsEvent(list))
    }
    }
}
