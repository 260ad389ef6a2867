/*
 * Dagger component for the items picker, scoped to the activity. It draws dependencies from
 * UserScopeInjector and bindings from ItemsPickerModule and ActivityScopeModule. It exposes them
 * through Injector typed on ItemsPickerViewController and ItemsPickerCoordinator.
 */
package org.welvitra.diary.screen.itemPicker

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.ItemsPickerCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Component(
        dependencies = [UserScopeInjector::class],
        modules = [ItemsPickerModule::class, ActivityScopeModule::class])
@ActivityScope
interface ItemsPickerInjector: Injector<ItemsPickerViewController, ItemsPickerCoordinator> {
}
