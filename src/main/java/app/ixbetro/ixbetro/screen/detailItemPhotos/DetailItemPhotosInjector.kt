/*
 * Declares the Dagger component for the detail item photos screen. It combines three modules and
 * reads user-scope bindings from a UserScopeInjector dependency.
 */
package app.ixbetro.ixbetro.screen.detailItemPhotos

import app.ixbetro.ixbetro.di.PhotosModule
import app.ixbetro.ixbetro.di.ProgressCardsModule
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.feature.detailItemPhotos.DetailItemPhotosCoordinator

@Component(
        modules = [
            DetailItemPhotosModule::class,
            PhotosModule::class,
            ProgressCardsModule::class
        ],
        dependencies = [
            UserScopeInjector::class
        ]
)
@ScreenScope
interface DetailItemPhotosInjector: Injector<DetailItemPhotosViewController, DetailItemPhotosCoordinator>
