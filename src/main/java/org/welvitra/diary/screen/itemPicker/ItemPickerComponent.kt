/*
 * Activity-scoped Dagger component for the item picker. It depends on UserComponent, is built from
 * ItemPickerModule and ActivityScopeModule, and is typed to ItemPickerViewController and
 * ItemPickerCoordinator.
 */
package org.welvitra.diary.screen.itemPicker

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(dependencies = [(UserComponent::class)], modules = [(ItemPickerModule::class), (ActivityScopeModule::class)])
interface ItemPickerComponent : org.welvitra.diary.base.architecture.Component<ItemPickerViewController, ItemPickerCoordinator>
