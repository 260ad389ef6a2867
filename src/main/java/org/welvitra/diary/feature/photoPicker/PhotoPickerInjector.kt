/*
 * Declares the activity-scoped Dagger component for the photo picker. It depends on the user-scope
 * injector and combines three modules, and its Injector type is bound to PhotoPickerViewController
 * and PhotoPickerCoordinator.
 */
package org.welvitra.diary.feature.photoPicker

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.feature.photosPicker.PhotoPickerCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.RecentPhotosPickerModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(dependencies = arrayOf(UserScopeInjector::class), modules = arrayOf(
        PhotoPickerModule::class,
        ActivityScopeModule::class,
        RecentPhotosPickerModule::class
))
interface PhotoPickerInjector: Injector<PhotoPickerViewController, PhotoPickerCoordinator>
