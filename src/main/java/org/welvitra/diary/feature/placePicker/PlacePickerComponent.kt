/*
 * Dagger component for the place picker at activity scope, taking bindings from UserComponent and
 * modules PlacePickerModule and ActivityScopeModule, typed by its view controller and coordinator.
 */
package org.welvitra.diary.feature.placePicker

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@Component(dependencies = [(UserComponent::class)], modules = [(PlacePickerModule::class), (ActivityScopeModule::class)])
@ActivityScope
interface PlacePickerComponent: org.welvitra.diary.base.architecture.Component<PlacePickerViewController, PlacePickerCoordinator>
