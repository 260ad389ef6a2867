/*
 * Dagger component for the edit-progress screen, taking user-scope bindings from UserScopeInjector
 * and activity-scoped ones from its two modules. EditProgressModule needs constructor values, so
 * an instance of it must be supplied when the component is built.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Component(dependencies = [(UserScopeInjector::class)], modules = [(EditProgressModule::class), (ActivityScopeModule::class)])
@ActivityScope
interface EditProgressInjector : Injector<EditProgressViewController, EditProgressCoordinator>
