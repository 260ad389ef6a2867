/*
 * Declares the screen-scoped Dagger component for the photos viewer, taking user-scope bindings
 * from UserScopeInjector and its screen bindings from PhotosViewerModule alone.
 */
package app.ixbetro.ixbetro.screen.photosViewer

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.photosViewer.PhotosViewerCoordinator

@ScreenScope
@Component(dependencies = [UserScopeInjector::class], modules = [PhotosViewerModule::class])
interface PhotosViewerInjector: Injector<PhotosViewerViewController, PhotosViewerCoordinator>
