/*
 * Declares the screen-scoped Dagger component for the photo picker, taking user-scope bindings
 * from UserScopeInjector and screen bindings from PhotoPickerModule and RecentPhotosPickerModule,
 * typed by Injector over PhotoPickerViewController and PhotoPickerCoordinator.
 */
package app.ixbetro.ixbetro.screen.photoPicker

import app.ixbetro.ixbetro.di.RecentPhotosPickerModule
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.feature.photoPicker.PhotoPickerCoordinator

@ScreenScope
@Component(dependencies = [UserScopeInjector::class], modules = [PhotoPickerModule::class, RecentPhotosPickerModule::class])
interface PhotoPickerInjector: Injector<PhotoPickerViewController, PhotoPickerCoordinator>
