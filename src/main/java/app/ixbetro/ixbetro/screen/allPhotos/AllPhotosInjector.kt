/*
 * Declares the Dagger component for the all-photos screen: it depends on the user-scope component,
 * pulls in AllPhotosModule and PhotosModule, and is typed as an Injector over
 * AllPhotosViewController and AllPhotosCoordinator.
 */
package app.ixbetro.ixbetro.screen.allPhotos

import app.ixbetro.ixbetro.di.PhotosModule
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.feature.allPhotos.AllPhotosCoordinator

@ScreenScope
@Component(
    dependencies = [UserScopeInjector::class],
    modules = [AllPhotosModule::class, PhotosModule::class]
)
interface AllPhotosInjector: Injector<AllPhotosViewController, AllPhotosCoordinator>
