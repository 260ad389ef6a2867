/*
 * Dagger component for the place picker, scoped to the activity. It draws user-scope bindings from
 * UserScopeInjector and local bindings from PlacePickerModule and ActivityScopeModule, and injects
 * PlacePickerViewController.
 */
package org.welvitra.diary.feature.placePicker

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Component(modules = [PlacePickerModule::class, ActivityScopeModule::class], dependencies = [UserScopeInjector::class])
@ActivityScope
interface PlacePickerInjector: Injector<PlacePickerViewController, PlacePickerCoordinator>
