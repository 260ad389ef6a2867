/*
 * Drives the color picker screen on top of the base coordinator, which is given the view state and
 * composers. It fires a favorite-color load at start and after each preference change, and, when a
 * cover file exists, fires a result with colors extracted from it.
 */
package org.welvitra.diary.core.presentation.screen.colorPicker

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.PreferencesUpdated
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.repository.PhotoFileHelper

class ColorPickerCoordinator(
    cover: File?,
    viewState: ColorPickerViewState,
    photoFileHelper: PhotoFileHelper,
    eventComposer: ColorPickerEventComposer,
    resultComposer: ColorPickerResultComposer
) : BaseCoordinator<ColorPickerViewState, ColorPickerEvent, ColorPickerEventComposer>(
    "ColorPicker",
    viewState,
    eventComposer,
    resultComposer
) {

    init {
        // Called before the flow below is launched.
        startEventEmission()

        // Load favorites once at start and again whenever preferences change
        EventBus.onEventFlow()
            .filter { it is PreferencesUpdated }
            .debounce(200)
            .onStart<Any> { this.emit(Unit) }
            .onEach {
                // The startup Unit is added after filter and debounce, so the first load is
                // neither dropped nor delayed; preference updates arriving within 200 ms produce
                // one load.
                fireEvent(LoadFavoriteColorsEvent)
            }
            .launchIn(coordinatorScope)


        // With a null cover no extraction runs and no GotColorsFromCover result is fired.
        if (cover != null)
        coordinatorScope.launch {
            // Extraction runs on the Default dispatcher, and the result is fired back in the
            // coordinator scope's context.
            val colors = withContext(Dispatchers.Default) { photoFileHelper.extractColors(cover) }
            fireResult(GotColorsFromCover(colors))
        }
    }
}
