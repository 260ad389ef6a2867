/*
 * Builds a per-view dependency container for the color picker screen. It extends the shared
 * views-scope container and adds singletons for the view state, coordinator and view controller.
 * The controller gets this same container so it can resolve the other two.
 */
package app.ixbetro.ixbetro.screen.colorPicker

import java.io.File

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerCoordinator
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerEventComposer
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerResultComposer
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerViewState
import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.component.getFavoriteColors
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class ColorPickerKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        val cover: File?,
        val currentColor: Color?
) {
    val kodein: DirectDI = DI.direct {
        extend(viewsScopeInjector)

        // hasFile is true only when a cover file was passed in. Favorite colors are read from the
        // preference editor when this singleton is first created.
        bind<ColorPickerViewState>() with singleton { ColorPickerViewState(hasFile = cover != null,
                favoriteColors = instance<PreferenceEditor>().getFavoriteColors(),
                currentColor = currentColor) }

        bind<ColorPickerCoordinator>() with singleton { ColorPickerCoordinator(cover,
                instance(),
                instance(),
                ColorPickerEventComposer(instance(), instance(), instance()),
                ColorPickerResultComposer(instance())) }

        // directDI is this container, so the controller resolves the state and coordinator bound
        // above.
        bind<ColorPickerViewController>() with singleton { ColorPickerViewController(viewId, directDI) }
    }

}
