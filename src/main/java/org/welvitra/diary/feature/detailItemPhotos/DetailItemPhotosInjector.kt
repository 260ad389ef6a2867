/*
 * Dagger component for one activity-scoped instance of this screen, building its view controller
 * and coordinator. Repositories and PhotosCoordinator must come from the user-scope component or
 * the listed modules, or Dagger rejects the graph at compile time.
 */
package org.welvitra.diary.feature.detailItemPhotos

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.PhotosModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(dependencies = [(UserScopeInjector::class)],
        modules = [(DetailItemPhotosModule::class), (ActivityScopeModule::class), (PhotosModule::class)])
interface DetailItemPhotosInjector :  Injector<DetailItemPhotosViewController, DetailItemPhotosCoordinator>
