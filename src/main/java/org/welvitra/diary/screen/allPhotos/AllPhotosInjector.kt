/*
 * Dagger component for the all-photos screen, scoped to the activity and dependent on the
 * user-scope injector, which the module also calls directly for photo storage.
 */
package org.welvitra.diary.screen.allPhotos

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.PhotosModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(modules = [AllPhotosModule::class, ActivityScopeModule::class, PhotosModule::class],
                        dependencies = [UserScopeInjector::class])
interface AllPhotosInjector: Injector<AllPhotosViewController, AllPhotosCoordinator>
