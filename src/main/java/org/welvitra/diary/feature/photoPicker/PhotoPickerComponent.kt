/*
 * Dagger component for the photo picker at activity scope. It takes user-level bindings from
 * UserComponent and screen bindings from the picker, activity-scope and recent-photos modules, and
 * supplies the picker's controller and coordinator.
 */
package org.welvitra.diary.feature.photoPicker

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.RecentPhotosPickerModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(dependencies = [UserComponent::class], modules = [
    PhotoPickerModule::class,
    ActivityScopeModule::class,
    (RecentPhotosPickerModule::class)
    ])
interface PhotoPickerComponent: org.welvitra.diary.base.architecture.Component<PhotoPickerViewController, PhotoPickerCoordinator>
