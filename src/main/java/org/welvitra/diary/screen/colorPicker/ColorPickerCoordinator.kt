/*
 * Builds the color picker's coordinator from its view state, composers, Realm and schedulers,
 * supplying a new UseCaseActionComposer. When created, it starts the event stream and, if a cover
 * file was given, extracts colors from that cover and feeds them in as a result.
 */
package org.welvitra.diary.screen.colorPicker

import io.realm.Realm
import java.io.File
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.UseCaseActionComposer
import org.welvitra.diary.entity.SwatchExtractor

class ColorPickerCoordinator(
        cover: File?,
        viewState: ColorPickerViewState,
        eventComposer: ColorPickerEventComposer,
        resultComposer: ColorPickerResultComposer,
        realm: Realm,
        schedulers: Schedulers
) : BaseCoordinator<ColorPickerViewState, ColorPickerEvent, UseCaseActionComposer, ColorPickerEventComposer>(
        viewState,
        UseCaseActionComposer(),
        eventComposer,
        resultComposer,
        realm,
        schedulers
) {

    init {
        coordinateDataStreamAndStartEventEmission()
        // With a null cover no extraction runs, so no GotColorsFromCover result is fired.
        if (cover != null) {
            // Extraction runs on the ios scheduler, and delivery happens on main; the error
            // handler is empty, so a failed extraction fires nothing.
            SwatchExtractor.extractColors(cover)
                    .subscribeOn(schedulers.ios)
                    .observeOn(schedulers.main)
                    .subscribe({
                        fireResult(GotColorsFromCover(it))
                    }, { })
        }
    }

}
