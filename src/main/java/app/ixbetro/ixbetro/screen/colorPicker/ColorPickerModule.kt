/*
 * Supplies the color picker screen's view state and coordinator from the cover file and current
 * color passed in at construction, plus user-scope services. A single ScreenScope view state is
 * built first and handed to the coordinator and both composers. The user DAO, preference editor
 * and swatch extractor come from the wrapped user-scope injector through delegation.
 */
package app.ixbetro.ixbetro.screen.colorPicker

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import java.io.File

import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerCoordinator
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerEventComposer
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerResultComposer
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerViewState

@Module
class ColorPickerModule(val injector: UserScopeInjector, val cover: File?,  val currentColor: Color?) : UserScopeInjector by injector {

    @ScreenScope
    @Provides
    fun viewState(): ColorPickerViewState {
        // hasFile is true only when a cover file was passed. Favorite colors are read when
        // the scoped view state is first built.
        return ColorPickerViewState(hasFile = cover != null, favoriteColors = injector.preferenceEditor().favoriteColors, currentColor = currentColor)
    }

    @ScreenScope
    @Provides
    fun coordinator(viewState: ColorPickerViewState, repositories: Repositories): ColorPickerCoordinator {
        // The coordinator and both composers get the same scoped viewState instance. Because the
        // method is ScreenScope, Dagger builds them only once per component.
        return ColorPickerCoordinator(
                cover = cover, 
                viewState = viewState, 
                eventComposer = ColorPickerEventComposer(viewState, 
                                                         userDAO(),
                                                         preferenceEditor()
                ), 
                resultComposer = ColorPickerResultComposer(viewState),
                swatchExtractor = swatchExtractor()
        )
    }
}
