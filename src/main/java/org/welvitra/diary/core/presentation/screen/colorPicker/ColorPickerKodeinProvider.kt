/*
 * Builds a per-view Kodein container that inherits the views-scope bindings and adds singletons
 * for the color picker's view state, coordinator and view controller. One ColorPickerViewState
 * instance is shared by the coordinator and both composers, so each of them reads and changes the
 * same state. Each singleton is created on first request.
 */
package org.welvitra.diary.core.presentation.screen.colorPicker

import java.io.File
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.favoriteColors
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.welvitra.diary.core.data.repository.UserDAO
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class ColorPickerKodeinProvider(val viewId: String, val viewsScopeInjector: DirectDI, val cover: File?, val currentColor: Color?) {
    /**
     * This runs when the provider is constructed, and every provider instance gets its own
     * container, so the singletons live per provider.
     */
    val kodein = DI.direct {
        extend(viewsScopeInjector)

        // The first argument is true only when a cover file was given; favorite colors are read
        // from Preferences when the state is first resolved.
        bind<ColorPickerViewState>() with singleton { ColorPickerViewState(
            cover != null,
            instance<Preferences>().favoriteColors
        ) }

        bind<ColorPickerCoordinator>() with singleton { ColorPickerCoordinator(
            cover,
            instance<ColorPickerViewState>(),
            instance<PhotoFileHelper>(),
            ColorPickerEventComposer(
                instance<ColorPickerViewState>(),
                instance<UserDAO>(),
                instance<Preferences>()
            ),
            ColorPickerResultComposer(
                instance<ColorPickerViewState>()
            )
        ) }

        // Here directDI is the container being built, so the controller can resolve the bindings
        // above.
        bind<ColorPickerViewController>() with singleton { ColorPickerViewController(ViewControllerId("ColorPicker", viewId), null, directDI) }
    }
}
