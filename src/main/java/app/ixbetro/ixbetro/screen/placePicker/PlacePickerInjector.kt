/*
 * Declares the Dagger component for the place-picker screen, built from PlacePickerModule and a
 * UserScopeInjector dependency, with screen-scoped bindings held once per component instance.
 */
package app.ixbetro.ixbetro.screen.placePicker

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerCoordinator

@ScreenScope
@Component(
        modules = [
            PlacePickerModule::class
        ],
        dependencies = [
            UserScopeInjector::class
        ]
)
interface PlacePickerInjector: Injector<PlacePickerViewController, PlacePickerCoordinator>
