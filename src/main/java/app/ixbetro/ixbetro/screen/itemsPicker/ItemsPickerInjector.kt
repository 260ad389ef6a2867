/*
 * Declares the screen-scoped Dagger component that layers ItemsPickerModule's bindings over a
 * UserScopeInjector dependency, typed as an Injector over ItemsPickerViewController and
 * ItemsPickerCoordinator.
 */
package app.ixbetro.ixbetro.screen.itemsPicker

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.feature.itemsPicker.ItemsPickerCoordinator

@ScreenScope
@Component(dependencies = [(UserScopeInjector::class)], modules = [(ItemsPickerModule::class)])
interface ItemsPickerInjector: Injector<ItemsPickerViewController, ItemsPickerCoordinator>
